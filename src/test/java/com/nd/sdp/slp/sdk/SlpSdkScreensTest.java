/*
 * Runs the sdk's pages in Robolectric against a local DocumentServer whose answers each test sets
 * with put(path, body). The server starts once per class and publishes its URL through the
 * "appfactory.server" property. Before every test signIn logs in and seeds the user, codes, tag
 * tree and course-image config, and after each one forget clears the cached user. A page is
 * reached with goPage, which routes a PAGE-prefixed address from a login activity, and is opened
 * with next() or awaitPage(). Both take the intents the shadow application records, build the
 * activity and let the main looper run through frame(). find and texts walk a view tree
 * depth-first, and index picks such as get(0) rely on that order.
 */
package com.nd.sdp.slp.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.component.MainActivity;
import com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity;
import com.nd.sdp.slp.sdk.binding.HasBindPhoneActivity;
import com.nd.sdp.slp.sdk.binding.SlpInitActivity;
import com.nd.sdp.slp.sdk.binding.TeacherSwitchCourseActivity;
import com.nd.sdp.slp.sdk.binding.report.CommonReportFragment;
import com.nd.sdp.slp.sdk.binding.view.MultiDatePickerActivity;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.view.LatexPreviewActivity;
import com.nd.sdp.uc.LoginActivity;
import com.nd.sdp.uc.ModifyPasswordActivity;
import com.nd.slp.student.exam.ExamDispatcherActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.DocumentServer;
import start.Device;

import static com.nd.android.meui.Screens.layOut;
import static com.nd.android.meui.Screens.tap;
import static com.nd.sdp.slp.sdk.SlpSdkTest.TEACHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The slp-sdk pages: slp_init after login, phone binding, course switch, learning-plan report, heartbeat, LaTeX preview, date range. */
@RunWith(RobolectricTestRunner.class)
public class SlpSdkScreensTest {
    /**
     * goPage appends the page name to this prefix, for example PAGE + "slp_init".
     */
    static final String PAGE = "cmp://com.nd.sdp.component.slp-sdk/";
    /**
     * Two visible course codes (MATH, CHINESE) and one edu_period code (P2). The course-pick test
     * expects exactly two rows on its list.
     */
    static final String CODES = "[{\"code_type\":\"course\",\"items\":[{\"code\":\"MATH\",\"name\":\"数学\",\"hidden\":\"false\"},"
            + "{\"code\":\"CHINESE\",\"name\":\"语文\",\"hidden\":\"false\"}]},"
            + "{\"code_type\":\"edu_period\",\"items\":[{\"code\":\"P2\",\"name\":\"初中\",\"hidden\":\"false\"}]}]";
    static DocumentServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new DocumentServer();
        // The URL is published once, before any test of the class runs.
        System.setProperty("appfactory.server", server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        UCManager.getInstance().login("20001", "secret");
        // Replacing the leading {"id" inserts "modify_count":1 as the first field. The password
        // test uses 0 instead and expects the password page, so 1 lets slp_init go past that step.
        server.put("/v1/users/actions/get_user_info", TEACHER.replace("{\"id\"", "{\"modify_count\":1,\"id\""));
        server.put("/v1/commonapi/get_codes", CODES);
        server.put("/v1/tags/action/get", "{\"id\":\"k1\",\"tag_type\":\"knowledge\",\"children\":[]}");
        // The config value is itself a JSON string, so its quotes are escaped twice. The
        // ${course}, ${state} and ${size} placeholders stay literal in the URL.
        server.put("/v1/configs/course_image_common", "{\"config_key\":\"course_image_common\",\"value\":"
                + "\"{\\\"url\\\":\\\"" + server.url() + "/img/${course}_${state}_${size}.png\\\"}\"}");
        Device.prepare();
        // a fresh process: no teacher cached by an earlier test
        ReflectionHelpers.setStaticField(UserInfoCacheBiz.class, "biz", null);
    }

    /** Leaves no teacher cached for the tests that follow. */
    @After
    public void forget() {
        ReflectionHelpers.setStaticField(UserInfoCacheBiz.class, "biz", null);
        UserInfoBiz.evictAll();
    }

    /** Opens a page from the login page, as the host does after a login. */
    static void goPage(String page) {
        // The login activity only serves as the context from which the page is started. next() or
        // awaitPage() then picks up the recorded intent.
        AppFactory.instance().goPage(Robolectric.buildActivity(LoginActivity.class).setup().get(), PAGE + page);
    }

    @Test
    public void slpInitLoadsTheTeacherLetsHimPickACourseThenOpensTheTabPage() throws Exception {
        // nanoTime gives the teacher a fresh id, for example "id":"734512987654", so it is not the
        // 21001 user loaded in other tests.
        String teacher = TEACHER.replace("\"id\":\"21001\"", "\"id\":\"" + System.nanoTime() + "\"");
        server.put("/v1/users/actions/get_user_info", teacher.replace("{\"id\"", "{\"modify_count\":1,\"id\""));
        goPage("slp_init");
        // next() consumes the first recorded intent, which must be the slp_init page.
        Activity init = next();
        assertTrue(init instanceof SlpInitActivity);
        // awaitPage consumes recorded intents until one targets the course-switch page.
        Activity pick = awaitPage(TeacherSwitchCourseActivity.class);
        RecyclerView list = (RecyclerView) find(pick.getWindow().getDecorView(), RecyclerView.class).get(0);
        // The adapter is set asynchronously, so the test waits for it before layout and counting.
        SlpSdkTest.await(() -> list.getAdapter() != null);
        layOut(pick);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 must be the row showing 语文, and picking it is expected to make CHINESE the
        // current course and close the pick page.
        click(list.findViewHolderForAdapterPosition(1).itemView, "语文");
        assertEquals("CHINESE", UserInfoCacheBiz.instance().getCurCourse());
        assertTrue(pick.isFinishing());
        // Delivers RESULT_OK for the request that init started, as the pick page would, after
        // which init is expected to open MainActivity.
        shadowOf(init).receiveResult(shadowOf(init).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(awaitPage(MainActivity.class) != null);
    }

    @Test
    public void switchingCourseKeepsTheNewPickButNotTheCurrentOne() throws Exception {
        // Loads the user so that the teacher's courses exist before switchCourse runs.
        UserInfoBiz.init();
        UserInfoCacheBiz.instance().switchCourse("MATH");
        goPage("teacher_switch_course");
        Activity page = next();
        RecyclerView list = (RecyclerView) find(page.getWindow().getDecorView(), RecyclerView.class).get(0);
        SlpSdkTest.await(() -> list.getAdapter() != null);
        layOut(page);
        // The title bar, inflated through a wrap_content stub, keeps its 48dp.
        assertEquals(Math.round(48 * page.getResources().getDisplayMetrics().density), page.findViewById(R.id.layout_root).getHeight());
        // Picking MATH, the current course, must leave it in place and show the same-course toast.
        // Picking 语文 then switches the course and shows the success toast, and the page stays
        // open.
        click(list.findViewHolderForAdapterPosition(0).itemView, "数学");
        assertEquals(page.getString(R.string.slp_sdk_switch_course_select_same_course), ShadowToast.getTextOfLatestToast());
        click(list.findViewHolderForAdapterPosition(1).itemView, "语文");
        assertEquals(page.getString(R.string.slp_sdk_switch_course_select_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("CHINESE", UserInfoCacheBiz.instance().getCurCourse());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void slpInitMakesAMasterTeacherBindHisPhoneBeforeTheCoursePick() {
        String teacher = TEACHER.replace("\"id\":\"21001\"", "\"id\":\"" + System.nanoTime() + "\"");
        // One replacement turns "isbind_mobile":1 into an unbound user who is a master and has
        // modify_count 1, so slp_init skips the password step and goes to binding.
        server.put("/v1/users/actions/get_user_info", teacher.replace("\"isbind_mobile\":1", "\"isbind_mobile\":0,\"is_master\":true,\"modify_count\":1"));
        goPage("slp_init");
        Activity init = next();
        Activity bind = awaitPage(BindUnbindPhoneActivity.class);
        // Kept so that Device.returnResult can deliver the bind page's result to init under the
        // intent init asked with.
        Intent asked = shadowOf(init).getNextStartedActivityForResult().intent;
        // a master may not give up binding (the title bar offers no 放弃), nor go back
        assertTrue(texts(bind).toString(), !texts(bind).contains(bind.getString(R.string.slp_sdk_view_give_up)));
        bind.onBackPressed();
        // For a master, back must not close the bind page.
        assertTrue(!bind.isFinishing());
        submitPhone(bind);
        SlpSdkTest.await(bind::isFinishing);
        Device.returnResult(bind, init, asked);
        // Once the bind result reaches init, the course pick is expected next.
        awaitPage(TeacherSwitchCourseActivity.class);
    }

    @Test
    public void slpInitSendsAUserOfAnotherRoleBackToLogin() {
        // A user whose only role is STUDENT is expected to be sent back to the login page and
        // logged out.
        server.put("/v1/users/actions/get_user_info", "{\"id\":\"20001\",\"modify_count\":1,\"roles\":[\"STUDENT\"],\"isbind_mobile\":1,"
                + "\"teacher_info\":{\"teach_infos\":[]}}");
        goPage("slp_init");
        next();
        awaitPage(LoginActivity.class);
        assertEquals(null, UCManager.getInstance().getCurrentUser());
    }

    @Test
    public void slpInitHasAFirstTimeUserChangeThePasswordThenLogsHimOut() {
        // modify_count 0 marks a first-time user, and slp_init is expected to open the password
        // page for a result.
        server.put("/v1/users/actions/get_user_info", TEACHER.replace("{\"id\"", "{\"modify_count\":0,\"id\""));
        goPage("slp_init");
        Activity init = next();
        Activity password = awaitPage(ModifyPasswordActivity.class);
        Intent asked = shadowOf(init).getNextStartedActivityForResult().intent;
        ((EditText) find(password.getWindow().getDecorView(), EditText.class).get(1)).setText("new-secret");
        tap(find(password.getWindow().getDecorView(), Button.class).get(0));
        Device.returnResult(password, init, asked);
        awaitPage(LoginActivity.class);
        // Element 0 of a request record is its HTTP method.
        assertEquals("POST", SlpSdkTest.last(server, "/v1/users/password/actions/record_modify")[0]);
        assertEquals(null, UCManager.getInstance().getCurrentUser());
    }

    @Test
    public void bindingAPhoneTellsTheServerAndUnbindingItLogsOut() throws Exception {
        // The user starts unbound, and evictAll makes init load this answer instead of a cached
        // user.
        server.put("/v1/users/actions/get_user_info", TEACHER.replace("\"isbind_mobile\":1", "\"isbind_mobile\":0"));
        UserInfoBiz.evictAll();
        UserInfoBiz.init();
        goPage("phone_binding");
        Activity bind = next();
        assertTrue(bind instanceof BindUnbindPhoneActivity);
        submitPhone(bind);
        SlpSdkTest.await(bind::isFinishing);
        // Events are posted in the background after the page closes, so the test waits for the
        // count. The unbind step below waits for a second one.
        SlpSdkTest.await(() -> events() >= 1);
        // Element 2 of a request record is its body, which here must name the BIND_MOBILE event.
        assertTrue(SlpSdkTest.last(server, "/v1/users/21001/events")[2].contains("BIND_MOBILE"));
        // the server's answer to the event counts as success
        SlpSdkTest.await(() -> ShadowLog.getLogsForTag("BindUnbindPhoneActivity.kt").stream()
                .anyMatch(item -> item.msg.endsWith("postUserEvent successful")));
        // After a successful event, the cached user is expected to show the phone as bound.
        assertEquals(1, UserInfoBiz.getInstance().getUserInfo().getIsbind_mobile());

        goPage("manually_bind_phone");
        Activity has = next();
        assertTrue(has instanceof HasBindPhoneActivity);
        // 138******34 keeps the first three and last two digits of 13800001234, the number
        // submitted above.
        assertTrue(texts(has).toString(), texts(has).contains("138******34"));
        // The second Button asks for the unbind page for a result. The asked intent is then used
        // to build BindUnbindPhoneActivity directly.
        tap(find(has.getWindow().getDecorView(), Button.class).get(1));
        Intent asked = shadowOf(has).getNextStartedActivityForResult().intent;
        Activity unbind = frame(Robolectric.buildActivity(BindUnbindPhoneActivity.class, asked).setup().get());
        submitPhone(unbind);
        SlpSdkTest.await(unbind::isFinishing);
        SlpSdkTest.await(() -> events() >= 2);
        assertTrue(SlpSdkTest.last(server, "/v1/users/21001/events")[2].contains("UN_BIND_MOBILE"));
        // Returning the unbind result to the HasBind page must finish that page, log the user out
        // and open the login page.
        Device.returnResult(unbind, has, asked);
        // the unbound user is logged out
        assertTrue(has.isFinishing());
        assertEquals(null, UCManager.getInstance().getCurrentUser());
        awaitPage(LoginActivity.class);
    }

    /** The events told to the server so far (sent in the background, after the page closes). */
    static long events() {
        // Request records are read as [method, path, body]. Counts those whose path starts with
        // user 21001's events path.
        return server.requests().stream().filter(r -> r[1].startsWith("/v1/users/21001/events")).count();
    }

    /** Types a phone number and its SMS code and sends them. */
    static void submitPhone(Activity page) {
        // The fields come in depth-first order: the phone number first, then the SMS code.
        List<View> fields = find(page.getWindow().getDecorView(), EditText.class);
        ((EditText) fields.get(0)).setText("13800001234");
        ((EditText) fields.get(1)).setText("1234");
        // One frame lets the page react to the typed text before the button's enabled state is
        // checked.
        frame(page);
        Button button = (Button) find(page.getWindow().getDecorView(), Button.class).get(0);
        assertTrue(button.isEnabled());
        tap(button);
    }

    @Test
    public void learningPlanReportOpensTheReportSignedInAndFollowsThePagesCalls() throws Exception {
        // Turns the teacher into a student of period P3, and the report's own-period behaviour
        // below depends on that P3.
        server.put("/v1/users/actions/get_user_info", TEACHER.replace("\"roles\":[\"TEACHER\"]", "\"roles\":[\"STUDENT\"],\"student_info\":{\"edu_period\":\"P3\"}"));
        UserInfoBiz.evictAll();
        UserInfoBiz.init();
        goPage("report_learning_plan");
        Activity report = next();
        WebView web = (WebView) find(report.getWindow().getDecorView(), WebView.class).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        // The report is loaded through the server's autologin URL, with the page passed in
        // fromway.
        assertTrue(url, url.startsWith(server.url() + "/web/autologin?fromway="));
        assertTrue(url, android.net.Uri.parse(url).getQueryParameter("fromway").contains("learningplan"));
        // a picture of the page that fails to load leaves the report shown
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(server.url() + "/img/chart.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // the page's exam link without a period opens the exam of the student's own period
        CommonReportFragment.NativeJsInterface bridge = (CommonReportFragment.NativeJsInterface) shadowOf(web).getJavascriptInterface("slp_api");
        // An empty edu_period is passed on purpose, and the started exam intent must still target
        // the dispatcher with exam_id e1.
        bridge.callNative("openAnswerExam", "{\"exam_id\":\"e1\",\"edu_period\":\"\"}");
        Intent exam = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamDispatcherActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("e1", exam.getStringExtra("exam_id"));
        // closeNewTab must finish the report page.
        bridge.callNative("closeNewTab", "{}");
        assertTrue(report.isFinishing());
    }

    @Test
    public void heartbeatBeatsFromLoginUntilLogout() throws Exception {
        // Only requests made after this count are checked for an early heartbeat.
        int before = server.requests().size();
        Thread.sleep(1500); // the heartbeat's first beat comes 1 s after its service is bound
        // Without a login, no heartbeat request appears within the 1.5 s window.
        assertFalse(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r[1].equals("/v1/commonapi/heartbeat")));
        UserInfoBiz.init();
        AppFactory.instance().onLogin(new com.nd.smartcan.appfactory.nativejs.util.MapScriptable());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<ServiceConnection> bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        // The newest bound connection is expected to be the heartbeat's.
        ServiceConnection heartbeat = bound.get(bound.size() - 1);
        assertEquals("HeartbeatServiceConnection", heartbeat.getClass().getSimpleName());
        SlpSdkTest.await(() -> server.requests().stream().anyMatch(r -> r[0].equals("POST") && r[1].equals("/v1/commonapi/heartbeat")));
        AppFactory.instance().onLogout(new com.nd.smartcan.appfactory.nativejs.util.MapScriptable());
        // Logout must unbind that same connection.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(heartbeat));
    }

    @Test
    public void latexPreviewLoadsTheEscapedFormulaAndShowsLoadingWhenThePageAsks() {
        // The formula " a#b&c " is expected in the URL as a\%23b%26c: the spaces are dropped, #
        // becomes \%23 and & becomes %26.
        Activity page = frame(Robolectric.buildActivity(LatexPreviewActivity.class,
                LatexPreviewActivity.getIntent(RuntimeEnvironment.getApplication(), " a#b&c ", "放大")).setup().get());
        WebView web = (WebView) find(page.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("file:///android_asset/latex.html?my_latex=a\\%23b%26c", shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(page).contains("放大"));
        View loading = page.findViewById(R.id.slp_latex_loading);
        Object bridge = shadowOf(web).getJavascriptInterface("slpNative");
        // The bridge methods are called by reflection, and each call is followed by a frame so the
        // posted UI change is applied before visibility is read.
        ReflectionHelpers.callInstanceMethod(bridge, "showLoading");
        frame(page);
        assertEquals(View.VISIBLE, loading.getVisibility());
        ReflectionHelpers.callInstanceMethod(bridge, "invisibleLoading");
        frame(page);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void dateRangePickerHandsBackTheRangeButRefusesAnEndBeforeTheStart() {
        // A start before the end is a valid range. Tapping text_view is expected to finish the
        // picker with both dates in the result intent.
        Activity page = datePicker("2017-03-05", "2017-12-01");
        tap(page.findViewById(R.id.text_view));
        assertTrue(page.isFinishing());
        Intent range = shadowOf(page).getResultIntent();
        assertEquals("2017-03-05", range.getStringExtra(MultiDatePickerActivity.INTENT_KEY_START_DATE));
        assertEquals("2017-12-01", range.getStringExtra(MultiDatePickerActivity.INTENT_KEY_END_DATE));

        // With the end before the start, the picker must stay open and show the date tip toast.
        page = datePicker("2017-12-01", "2017-03-05");
        tap(page.findViewById(R.id.text_view));
        assertTrue(!page.isFinishing());
        assertEquals(page.getString(R.string.slp_sdk_binding_date_picker_tip), ShadowToast.getTextOfLatestToast());
    }

    static Activity datePicker(String start, String end) {
        // The picker reads its initial range from the start and end date extras.
        return frame(Robolectric.buildActivity(MultiDatePickerActivity.class, new Intent(RuntimeEnvironment.getApplication(), MultiDatePickerActivity.class)
                .putExtra(MultiDatePickerActivity.INTENT_KEY_START_DATE, start)
                .putExtra(MultiDatePickerActivity.INTENT_KEY_END_DATE, end)).setup().get());
    }

    static Activity next() {
        // Consumes the next recorded intent and fails with "no page was opened" if none exists.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        try {
            // The class is resolved from the intent's component so that any page type can be
            // built. A ClassNotFoundException becomes an AssertionError.
            return frame(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a frame pass, so that the page's bindings are executed. */
    static Activity frame(Activity activity) {
        // Advances the main looper 100 ms and returns the same activity, so callers can wrap a
        // build in it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return activity;
    }

    /** Waits until the given page is opened (by startActivity or startActivityForResult) and opens it. */
    static Activity awaitPage(Class<? extends Activity> type) {
        // A one-slot array lets the lambda hand the found intent out.
        final Intent[] found = new Intent[1];
        SlpSdkTest.await(() -> {
            // Peeks and then consumes each intent, matching or not, so pages opened before the
            // wanted one are dropped unbuilt. The wait gives up after await's 500 rounds.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (intent != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        // The page is built with the found intent so that its extras arrive.
        return frame(Robolectric.buildActivity(type, found[0]).setup().get());
    }

    static void click(View item, String text) {
        // Checks that the row shows the text before tapping, and on failure the message lists the
        // row's texts.
        assertTrue(texts(item).toString(), texts(item).contains(text));
        // Taps the row's first child, not the row itself.
        tap(((ViewGroup) item).getChildAt(0));
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        // isInstance also matches subclasses such as Button and EditText, so their texts are
        // included.
        for (View view : find(root, TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Pre-order: the root comes before its children, and the children follow in index order. A
     * view of the wanted type is still descended into.
     */
    static List<View> find(View root, Class<? extends View> type) {
        List<View> found = new ArrayList<View>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
