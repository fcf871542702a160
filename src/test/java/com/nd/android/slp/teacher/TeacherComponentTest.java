/*
 * Exercises the teacher component through the AppFactory host under Robolectric: its tabs, routes,
 * host events and a few of its classes built directly. A DocumentServer started once for the class
 * is filled from the /d/teacher.json resource, each top-level key a request path and its value the
 * body served there; tests that need other answers change paths with server.put and mostly restore
 * them in finally blocks, since the server outlives each test. Before every test signIn fakes an
 * active Wi-Fi network, logs in, resets the course cache to SX and waits for the knowledge tree.
 * The static helpers at the end open pages, follow started intents into built activities, search
 * view trees and poll conditions while idling the main looper.
 */
package com.nd.android.slp.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.android.meui.Screens;
import com.nd.android.slp.teacher.activity.AbilityReportActivity;
import com.nd.android.slp.teacher.activity.ClassImproveResourceStudentActivity;
import com.nd.android.slp.teacher.activity.CommonBlankActivity;
import com.nd.android.slp.teacher.activity.CommonWebActivity;
import com.nd.android.slp.teacher.activity.EnhanResourceActivity;
import com.nd.android.slp.teacher.activity.ExamOverviewActivity;
import com.nd.android.slp.teacher.activity.HelpActivity;
import com.nd.android.slp.teacher.activity.HistoryRecommendResActivity;
import com.nd.android.slp.teacher.activity.ImproveResourceActivity;
import com.nd.android.slp.teacher.activity.MicrocourseFaqAnswersActivity;
import com.nd.android.slp.teacher.activity.MineActivity;
import com.nd.android.slp.teacher.activity.NewKnowledgeMapResourceActivity;
import com.nd.android.slp.teacher.activity.PaperActivity;
import com.nd.android.slp.teacher.activity.PictureExplorerActivity;
import com.nd.android.slp.teacher.activity.QuestionnaireActivity;
import com.nd.android.slp.teacher.activity.SlpHomeActivity;
import com.nd.android.slp.teacher.activity.StudentInfoActivity;
import com.nd.android.slp.teacher.activity.SwitchCourseActivity;
import com.nd.android.slp.teacher.activity.demo.AllTestActivity;
import com.nd.android.slp.teacher.adapter.KnowledgeMapPersonalAdapter;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.PropertyDataBiz;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.fragment.PaperMarkFragment;
import com.nd.android.slp.teacher.module.favorites.FavoritesActivity;
import com.nd.android.slp.teacher.module.knowlegemap.KnowledgeMapGroupActivity;
import com.nd.android.slp.teacher.module.knowlegemap.KnowledgeMapPersonalActivity;
import com.nd.android.slp.teacher.module.subscribe.MasterSubscribeHomeFragment;
import com.nd.android.slp.teacher.module.subscribe.ReservationRecordActivity;
import com.nd.android.slp.teacher.module.subscribe.SetMasterSubscribeTimeActivity;
import com.nd.android.slp.teacher.net.js.JsCommonBridge;
import com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayout;
import com.nd.android.slp.teacher.widget.toast.ToastManager;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.slp.exam.teacher.entity.params.QuestionParams;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.BadgetStatus;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher component through the host: its tabs, routes and events, on data of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeacherComponentTest {
    /**
     * Route prefix of this component; helpers and tests append a page name and query to it.
     */
    static final String CMP = "cmp://com.nd.slp.teacher-phone/";
    /**
     * Package-private and static: the BeforeClass hook creates it and the static helpers such as
     * requested and waitFor read its request log.
     */
    static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // resource as one token for the JSONObject to parse.
        JSONObject data = new JSONObject(new Scanner(TeacherComponentTest.class.getResourceAsStream("/d/teacher.json"), "UTF-8")
                .useDelimiter("\\A").next());
        // Each value is stored as its toString: nested objects and arrays become JSON text, plain
        // strings go in unchanged.
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String path = keys.next();
            server.put(path, data.get(path).toString());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A teacher of SX and YW on a Wi-Fi network, with the user info and the knowledge tree that slp_init loads. */
    @Before
    public void signIn() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments: connected detailed state, Wi-Fi type, subtype 0, available, connected.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        // newInstance leaves the type name unset, so it is written by reflection for getTypeName
        // to return "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Cleared first so a network added by an earlier test does not remain beside this one.
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
        UCManager.getInstance().login("20001", "secret");
        UserInfoBiz.getInstance().reloadUserInfo();
        // The user cache is emptied and the course then switched to SX, so each test starts on SX
        // whatever an earlier test switched to.
        UserInfoCacheBiz.instance().clear();
        UserInfoCacheBiz.instance().getCurCourse();
        UserInfoCacheBiz.instance().switchCourse("SX");
        // The knowledge tree arrives in the background; tests that read it would race its load
        // without this wait.
        waitFor(() -> KnowledgeCache.getKnowledge("SX", "P2", "2011") != null);
    }

    @Test
    public void homeTabShowsTheBestMastersAndTheBadge() throws Exception {
        // tab builds the page class that the component maps to "home", with no intent extras.
        final Activity home = tab("home");
        assertTrue(home instanceof SlpHomeActivity);
        waitFor(() -> "李名师".equals(text(home.findViewById(R.id.iv_master_name))));
        assertEquals("SX", text(home.findViewById(R.id.tv_course)));
        waitFor(() -> requested("/v1/banners?banner_type=TEACHER"));
        // The leading space matches the separator that fragments puts before each name, so only a
        // class name starting with that package counts, at any nesting depth.
        assertTrue(fragments(((FragmentActivity) home).getSupportFragmentManager()).contains(" com.nd.slp.res.")); // the resource list

        // Badge messages are strings: "5" shows 5, the string "null" leaves the cached count at 5,
        // and "0" hides the badge view.
        badge("5");
        waitFor(() -> "5".equals(text(home.findViewById(R.id.tv_badget))));
        badge("null");
        assertEquals("5", UserInfoCacheBiz.instance().getBadgetCount());
        badge("0");
        waitFor(() -> home.findViewById(R.id.tv_badget).getVisibility() == View.GONE);
    }

    @Test
    public void homeTabOutlivesAFailedBannerRequest() throws Exception {
        // The banner body is kept so the finally block can put it back for later tests.
        String banners = "/v1/banners", stored = server.get(banners);
        HttpURLConnection delete = (HttpURLConnection) new URL(server.url() + banners).openConnection();
        delete.setRequestMethod("DELETE");
        assertEquals(200, delete.getResponseCode()); // the banners now answer 404
        final List<Throwable> crashes = new ArrayList<>();
        // The main thread's handler is swapped for one that collects crashes, and restored in
        // finally so later tests keep the normal one.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // what ends the app on a device
        try {
            // Only requests after this count are searched, so a banner request from an earlier
            // test cannot satisfy the wait.
            final int before = server.requests().size();
            tab("home");
            waitFor(() -> server.requests().subList(before, server.requests().size()).stream()
                    .anyMatch(r -> r[1].startsWith(banners)));
            // At most 50 rounds of 20 ms, about one second of idling, stopping at the first
            // collected crash.
            for (int i = 0; i < 50 && crashes.isEmpty(); i++) { // the 404 reaches the main thread
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            main.setUncaughtExceptionHandler(handler);
            server.put(banners, stored);
        }
    }

    @Test
    public void analysisTabListsTheClassesStudentsAndOpensTheirAbilityReport() throws Exception {
        // analysisTab warms the student cache first; without it the three lists would be grouped
        // from a cache cleared under them.
        final Activity analysis = analysisTab();
        final List<View> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            find(analysis.getWindow().getDecorView(), R.id.student_name, names);
            // find counts only shown views, so exactly five visible names are expected, in tree
            // order.
            return names.size() == 5;
        });
        assertEquals("班级知识图谱", text(names.get(0)));
        assertEquals("张三", text(names.get(1)));
        assertEquals("全部班级", text(names.get(2)));
        List<View> lists = new ArrayList<>();
        find(analysis.getWindow().getDecorView(), R.id.expandable_listview, lists);
        showPage(analysis, "学生报告");
        // The second expandable list is only shown after its tab page is scrolled in, hence
        // showPage before the tap; the report URL must point at the server and carry the student's
        // id 40001.
        tapItem((AdapterView<?>) lists.get(1), 2); // its student
        Activity report = next();
        assertTrue(report instanceof AbilityReportActivity);
        String url = shadowOf((WebView) report.findViewById(R.id.wv_report)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url()) && url.contains("40001"));
    }

    @Test
    public void urgeCheckOfAStudentsCoreConceptUrgesOnce() throws Exception {
        final Activity analysis = analysisTab();
        final List<View> lists = new ArrayList<>();
        waitFor(() -> {
            lists.clear();
            find(analysis.getWindow().getDecorView(), R.id.expandable_listview, lists);
            // Waits for all three lists and for the third to hold its two rows; tapping earlier
            // would hit an empty adapter.
            return lists.size() == 3 && ((AdapterView<?>) lists.get(2)).getCount() == 2;
        });
        showPage(analysis, "督学");
        tapItem((AdapterView<?>) lists.get(2), 1);
        final Activity concepts = next();
        final AdapterView<?> list = (AdapterView<?>) concepts.findViewById(R.id.lv_coreconcept);
        waitFor(() -> list.getCount() == 1 && list.getChildCount() == 1);
        assertEquals("配方", text(list.getChildAt(0).findViewById(R.id.tv_coreconcept_name)));
        tapItem(list, 0);
        final Activity resources = next();
        final TextView button = (TextView) resources.findViewById(R.id.btn_func1);
        waitFor(() -> button.isShown() && button.isEnabled()); // never urged
        assertEquals("一键督学", text(button));
        tap(button);
        waitFor(() -> requested("/v1/precision_teaching/coreconcepts/K11/actions/urging"));
        // After the urging request the same button must change its text and disable itself,
        // without reopening the page.
        waitFor(() -> "已督学".equals(text(button)) && !button.isEnabled());
        // The server now reports an earlier urge, so a freshly opened resource page must start in
        // the urged state from the server's answer alone.
        server.put("/v1/precision_teaching/coreconcepts/K11/actions/last_urged_date", "{\"has_urges\": true}");
        tapItem(list, 0);
        final TextView urged = (TextView) next().findViewById(R.id.btn_func1);
        waitFor(() -> urged.isShown() && "已督学".equals(text(urged)) && !urged.isEnabled());
    }

    @Test
    public void doubleTeacherTabShowsTheLiveClassroomAndTheMicroCourses() throws Exception {
        final Activity tab = doubleTeacherPage(1);
        waitFor(() -> requested("/v1/master/live_lessons"));
        final List<View> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            find(tab.getWindow().getDecorView(), R.id.tv_micro_course_name, names);
            return names.size() == 1;
        });
        assertTrue(text(names.get(0)).contains("配方法"));
        View row = names.get(0);
        // Climbs from the name view to the RecyclerView's direct child, the row that carries the
        // click listener.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent preview = started();
        assertTrue(preview.getComponent().getClassName().startsWith("com.nd.slp.res."));
        // The micro course route must start the same component as tapping the row.
        AppFactory.instance().goPage(caller(), CMP + "teacher.microcourse?microcourse_id=M1");
        assertEquals(preview.getComponent(), started().getComponent());
    }

    @Test
    public void batchManagementDeletesTheTwoCheckedMicroCourses() throws Exception {
        String courses = "/v1/micro_courses", plain = server.get(courses);
        // The list is rewritten by plain text replacement: "total" goes from 1 to 2 and a second
        // offline course M2 is spliced in before the closing "}}]", so this depends on the exact
        // text of teacher.json.
        server.put(courses, plain.replace("\"total\": 1", "\"total\": 2").replace("}}]", "}}, {\"id\": \"M2\", \"title\": \"换元法\", \"status\": \"offline\", \"content\": {\"asset_id\": \"V2\"}}]"));
        try {
            final Activity tab = doubleTeacherPage(1);
            final List<View> names = new ArrayList<>();
            waitFor(() -> {
                names.clear();
                find(tab.getWindow().getDecorView(), R.id.tv_micro_course_name, names);
                return names.size() == 2;
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a user's first tap comes after the repeat-click guard's half second
            tap(tab, R.id.micro_course_manager_layout); // 批量管理
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); // the bar slides in
            // Each row is climbed to its RecyclerView child before tapping, as in the
            // single-course test, and both rows get checked.
            for (View row : names) {
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // taps half a second apart, as the repeat-click guards want
                tap(tab, row);
            }
            tap(tab, R.id.btn_delete);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
            waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
            // The expected body lists M1 and M2 in display order, as sent to the batch delete path
            // and read back from the server.
            assertEquals("{\"micro_course_ids\":[\"M1\",\"M2\"]}", server.get("/v1/micro_courses/actions/batch/delete"));
            Screens.settle(); // the list's reload after the delete
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            tap(tab, R.id.btn_complete_manager); // the foot bar's 完成 ends batch mode
            // Ending batch mode must put the manager label back to its starting text.
            assertEquals("批量管理", text(tab.findViewById(R.id.tv_micro_course_manager)));
        } finally {
            server.put(courses, plain);
        }
    }

    @Test
    public void microCourseRowBelowADeletedOneOpensItsOwnCourse() throws Exception {
        // more is the JSON of course M2; more.replace('2','3') turns it into M3 with asset V3,
        // since its only 2s are in those ids, and its title is swapped, giving three courses.
        String courses = "/v1/micro_courses", plain = server.get(courses), more = ", {\"id\": \"M2\", \"title\": \"换元法\", \"status\": \"normal\", \"content\": {\"asset_id\": \"V2\"}}";
        server.put(courses, plain.replace("}}]", "}}" + more + more.replace('2', '3').replace("换元法", "消元法") + "]"));
        try {
            final Activity tab = doubleTeacherPage(1);
            final List<View> names = new ArrayList<>();
            waitFor(() -> {
                names.clear();
                find(tab.getWindow().getDecorView(), R.id.tv_micro_course_name, names);
                return names.size() == 3;
            });
            // The second row, showing M2, is kept as a view so the same view can be tapped after
            // it moves up.
            View row = names.get(1);
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            BaseSwipePullAdapter<?> adapter = (BaseSwipePullAdapter<?>) ((RecyclerView) row.getParent()).getAdapter();
            // The first entry is removed from the adapter's own list by reflection and the removal
            // announced, as a delete does, without reloading from the server.
            ReflectionHelpers.<List<?>>getField(adapter, "mList").remove(0); // 配方法 is deleted
            adapter.notifyItemDelete(0);
            Screens.layOut(tab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the rows move up
            tap(tab, row); // 换元法
            // The moved row must open M2, its own course, not the course bound to its earlier
            // position.
            assertEquals("M2", started().getStringExtra("resource_id"));
        } finally {
            server.put(courses, plain);
        }
    }

    @Test
    public void toastManagerShowsEachToastOnTheMainThreadAndTheNextOneCancelsIt() throws Exception {
        ToastManager.getInstance().showToast(app(), "第一条");
        waitFor(() -> "第一条".equals(ShadowToast.getTextOfLatestToast()));
        Toast first = ShadowToast.getLatestToast();
        // The second toast must cancel the first one still showing.
        ToastManager.getInstance().showToast(app(), "第二条");
        waitFor(() -> "第二条".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(first).isCancelled());
        // No looper thread's stack may still run ToastManager code after both toasts are shown.
        for (Looper looper : ShadowLooper.getAllLoopers()) { // no thread is left looping for a toast
            assertFalse(Arrays.toString(looper.getThread().getStackTrace()).contains("ToastManager"));
        }
    }

    @Test
    public void paperMarkingShowsOneListAfterItsScreenIsRecreated() throws Exception {
        final AdapterView<?> exams = (AdapterView<?>) route("diagnosis").findViewById(R.id.lv_exam);
        waitFor(() -> exams.getCount() == 3);
        tapItem(exams, 1); // 单元测验
        // The paper page is built from the intent the exam tap started, then recreated.
        ActivityController<PaperActivity> paper = Robolectric.buildActivity(PaperActivity.class, started()).setup();
        paper.recreate(); // as turning the device does
        Screens.settle();
        // After recreation exactly one PaperMarkFragment is added, not one from before the
        // recreation plus a new one.
        assertEquals(1, paper.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PaperMarkFragment && fragment.isAdded()).count());
    }

    @Test
    public void teacherGrowthShowsThePerformanceOfATeacherOfAListedDistrict() throws Exception {
        final Activity tab = doubleTeacherPage(2);
        // The growth page loads asynchronously; once its first count appears the second is
        // asserted directly.
        waitFor(() -> shows(tab.getWindow().getDecorView(), "微课数：5"));
        assertTrue(shows(tab.getWindow().getDecorView(), "辅导次数：3"));
    }

    @Test
    public void subscriptionsListTheNextSevenDaysAndOpenTheirSetting() throws Exception {
        final Activity tab = doubleTeacherPage(3);
        final View page = subscriptions(tab);
        final List<View> lists = new ArrayList<>();
        waitFor(() -> {
            lists.clear();
            findType(page, RecyclerView.class, lists);
            // At least seven rows, one per day of the listed week, must arrive before the page is
            // checked.
            return lists.size() == 1 && ((RecyclerView) lists.get(0)).getAdapter().getItemCount() >= 7;
        });
        // The district list answers separately; the notice must stay hidden only once both answers
        // are in.
        Screens.settle(); // the district list has answered too
        assertFalse(page.findViewById(R.id.nosupport_view).isShown()); // 福建 厦门 is listed
        List<View> set = new ArrayList<>();
        findType(page, TextView.class, set);
        // Every TextView with this exact text is tapped; the assertion then expects the slot
        // setting page as the next started activity.
        for (View view : set) {
            if ("设置预约时间".equals(text(view))) {
                tap(view);
            }
        }
        assertEquals(SetMasterSubscribeTimeActivity.class.getName(), started().getComponent().getClassName());
        // Throws if no view carries the record label, which fails the test as well.
        tap(set.stream().filter(view -> "预约记录".equals(text(view))).findFirst().get()); // a day's 预约记录
        assertEquals(ReservationRecordActivity.class.getName(), started().getComponent().getClassName());
        IntentHelp.toReservationRecord(tab, "2024-05-01"); // a day's record
        assertTrue(next() instanceof ReservationRecordActivity);
        waitFor(() -> requested("/v1/master_infos/actions/subscribe_range_history"));
        String districts = "/v1/configs/master_white_district_list", listed = server.get(districts);
        // One city name in the district list is replaced, so the teacher's district is no longer
        // listed and the notice must show.
        server.put(districts, listed.replace("厦门", "福州"));
        try {
            final View unlisted = subscriptions(doubleTeacherPage(3));
            Screens.settle(); // both answers in, in either order
            View notice = Screens.shown(unlisted.findViewById(R.id.nosupport_view));
            int[] at = new int[2];
            // The tap lands one pixel inside the notice's top-left corner, where the header lies
            // beneath it, so a tap passing through the notice would open the slot page.
            notice.getLocationInWindow(at); // a tap on the notice's top, where the header that opens the slot page lies under it
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Down and up are both sent through the root view, as a real touch travels, with
                // event times of 0 and no modifier keys.
                notice.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(peek()); // opens nothing
        } finally {
            server.put(districts, listed);
        }
    }

    @Test
    public void learningResourceEventOpensThePackageOfItsType() throws Exception {
        // The edu period is set first because the opened resource pages read it from the cache.
        EduPeriodCacheBiz.getInstance().setCurrentEduPeriod("P2"); // as the exam report sets it
        learningResource("openLearningResourcePackageByQuota",
                "{\"course\": \"SX\", \"user_id\": \"40001\", \"title\": \"单元一\", \"code\": \"K11\", \"uts_status\": \"not_up\", \"quota_code\": \"Q1\"}");
        final Activity improve = next();
        assertTrue(improve instanceof ImproveResourceActivity);
        final AdapterView<?> list = (AdapterView<?>) improve.findViewById(R.id.lv_resources);
        waitFor(() -> list.getCount() == 1);
        // The unit title is shown with a leading "-".
        assertEquals("-单元一", text(improve.findViewById(R.id.tv_unittest_name)));
        server.put("/v1/users/actions/get_realnames?user_id=40001", "[{\"id\": \"40001\", \"real_name\": \"张三\"}]");
        // K12 is made to report an earlier urge, so the student page opened from the class package
        // must show its urge button disabled.
        server.put("/v1/precision_teaching/coreconcepts/K12/actions/last_urged_date", "{\"has_urges\": true}");
        learningResource("openClassLearningResourcePackageByQuota", "{\"course\": \"SX\", \"class_name\": \"一班\", \"code\": \"K12\", \"quota_code\": \"Q1\", \"user_ids\": [\"40001\"], \"uts_rates\": [0.5]}");
        final Activity students = next();
        assertTrue(students instanceof ClassImproveResourceStudentActivity);
        final AdapterView<?> names = (AdapterView<?>) students.findViewById(R.id.lv_student);
        waitFor(() -> names.getCount() == 1);
        tapItem(names, 0);
        final View urge = next().findViewById(R.id.btn_onekey_urge);
        waitFor(() -> !urge.isEnabled()); // urged already: shown done, not offered again
        learningResource("openEnhanceResourcePackage", "{\"course\": \"SX\", \"code\": \"K11\"}");
        assertEquals(EnhanResourceActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void relatedUnitTestRouteOpensTheExamsQuestionPreview() throws Exception {
        // The dispatcher route must open the exam component's question preview with E1 in its
        // serializable QuestionParams.
        AppFactory.instance().goPage(caller(), CMP + "exam_dispatcher?exam_id=E1&paper_id=P1&exam_title=T1");
        Intent preview = started();
        assertEquals(com.nd.slp.exam.teacher.activity.QuestionPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("E1", ((QuestionParams) preview.getSerializableExtra("web_param")).getExam_id());
    }

    @Test
    public void examForwarderStartsTheExamScreenOfItsTypeWithItsExtras() throws Exception {
        Activity forwarder = Robolectric.buildActivity(ExamOverviewActivity.class,
                new Intent(app(), ExamOverviewActivity.class).putExtra("exam_id", "E1")).create().get();
        Intent exam = started();
        assertEquals(com.nd.slp.exam.teacher.activity.ExamOverviewActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("E1", exam.getStringExtra("exam_id"));
        assertTrue(forwarder.isFinishing());
    }

    @Test
    public void onInitKeepsThePropertiesAndTheSubmittedExamEventReachesTheBus() throws Exception {
        // The property comes from the component's init, which the host ran before the test.
        assertEquals("cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab", PropertyDataBiz.instance().getVerifySuccessGoPage());
        final List<Object> submitted = new ArrayList<>();
        EventReceiver<Object> receiver = (name, data) -> submitted.add(data);
        EventBus.registerReceiver(receiver, "student_submit_exam");
        MapScriptable param = new MapScriptable();
        param.put("content", "{\"exam_id\": \"E1\"}");
        // The host event's content string must reach bus receivers of "student_submit_exam"
        // unchanged.
        AppFactory.instance().getIApfEvent().triggerEvent(app(), "com.nd.fep_student_submit_exam", param);
        waitFor(() -> submitted.size() == 1);
        // Unregistered once the event has arrived, so later tests' submit events do not land in
        // this list.
        EventBus.unregisterReceiver(receiver);
        assertEquals("{\"exam_id\": \"E1\"}", submitted.get(0));
    }

    @Test
    public void knowledgeMapsOfTheClassAndOfAStudentShowTheTreeAndOpenAPointsResources() throws Exception {
        final Activity analysis = analysisTab();
        final List<View> lists = new ArrayList<>();
        waitFor(() -> {
            lists.clear();
            find(analysis.getWindow().getDecorView(), R.id.expandable_listview, lists);
            // All three lists loaded, and the first with its three rows: the label row, the class
            // map row and one student.
            return lists.size() == 3 && ((AdapterView<?>) lists.get(0)).getCount() == 3;
        });
        AdapterView<?> knowledge = (AdapterView<?>) lists.get(0);
        tapItem(knowledge, 1); // the class's map
        final Activity group = next();
        assertTrue(group instanceof KnowledgeMapGroupActivity);
        waitFor(() -> shows(group.getWindow().getDecorView(), "配方"));
        tapItem(knowledge, 2); // its student
        final Activity map = next();
        assertTrue(map instanceof KnowledgeMapPersonalActivity);
        final List<View> items = new ArrayList<>();
        waitFor(() -> {
            items.clear();
            find(map.getWindow().getDecorView(), R.id.knowledge_item_layout, items);
            return items.size() == 2;
        });
        assertTrue(text(items.get(0).findViewById(R.id.knowledge_name)).contains("二次函数"));
        // The second knowledge row opens its point's resource page.
        tap(items.get(1));
        Intent resources = started();
        assertEquals(NewKnowledgeMapResourceActivity.class.getName(), resources.getComponent().getClassName());
    }

    @Test
    public void knowledgeMapRowReusedForAChildWithoutPointsShowsNoTags() throws Exception {
        KnowledgeMapPersonalAdapter adapter = new KnowledgeMapPersonalAdapter(caller(), KnowledgeMapPersonalAdapter.KNOWLEDGE_MAP_TYPE_PERSONAL);
        // One root with two children: the first nests one point, the second nests none, so its
        // children are null.
        adapter.setTagList(Arrays.asList(knowledge("数学", knowledge("二次函数", knowledge("配方")), knowledge("一次函数"))));
        // No convertView is passed, so the adapter inflates a new row holding one tag for the
        // nested point.
        View row = adapter.getChildView(0, 0, false, null, null);
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.fl_child)).getChildCount());
        // Reusing the first child's row for a child without points must leave no tag from the
        // first child behind.
        row = adapter.getChildView(0, 1, true, row, null); // the list hands the row on to the next child
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.fl_child)).getChildCount());
    }

    @Test
    public void favoritesTabsHoldTheExamAndResourceFavoritesOfTheirComponents() throws Exception {
        FragmentActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // The fragment list serves as the failure message so a wrong tab is visible in the report.
        assertTrue(fragments(favorites.getSupportFragmentManager()), fragments(favorites.getSupportFragmentManager()).contains(" com.nd.slp.exam."));
        tap(((ViewGroup) favorites.findViewById(R.id.tabs)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments(favorites.getSupportFragmentManager()), fragments(favorites.getSupportFragmentManager()).contains(" com.nd.slp.favorites."));
    }

    @Test
    public void favoritesShowOnlyTheChosenTabAfterTheScreenIsRecreated() throws Exception {
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        // Recreation restores the fragments already added; the tab switch afterwards must not
        // leave a restored one showing beside the chosen one.
        controller.recreate(); // as turning the device does
        FragmentActivity favorites = controller.get();
        tap(((ViewGroup) favorites.findViewById(R.id.tabs)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : favorites.getSupportFragmentManager().getFragments()) {
            // Counts only added, unhidden fragments of the container; exactly one, the trigger
            // container, may remain.
            if (fragment.getId() == R.id.fragment_container && fragment.isAdded() && !fragment.isHidden()) {
                shown.add(fragment.getClass().getName());
            }
        }
        assertEquals(Arrays.asList("com.nd.android.slp.teacher.module.favorites.fragment.TriggerContainerFragment"), shown);
    }

    @Test
    public void commonWebPageLoadsItsAddressAndItsBridgeOpensANewTab() throws Exception {
        IntentHelp.toCommonWebActivity(caller(), "资源", server.url() + "/web/r1");
        final Activity web = next();
        assertTrue(web instanceof CommonWebActivity);
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.wv_third_resource));
        assertEquals(server.url() + "/web/r1", view.getLastLoadedUrl());
        JsCommonBridge bridge = (JsCommonBridge) view.getJavascriptInterface("slp_api");
        // true here because signIn made Wi-Fi the active network.
        assertTrue(bridge.checkNetwork());
        // The openNewTab call, with a title and an href, must load the new address in the same
        // WebView once the main looper runs.
        bridge.callNative("openNewTab", "{\"title\": \"第二页\", \"href\": \"" + server.url() + "/web/r2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.url() + "/web/r2", view.getLastLoadedUrl());
    }

    @Test
    public void logoutClearsTheTeachersCaches() throws Exception {
        EduPeriodCacheBiz.getInstance().setCurrentEduPeriod("P2");
        badge("3");
        UserInfoCacheBiz.instance().setAnalysisTabIndex(2);
        // Logging out through the sign-in component's route must reset all three caches: period
        // and badge to null, tab index to 0.
        AppFactory.instance().goPage(caller(), "cmp://com.nd.sdp.uc_component/logout");
        assertNull(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
        assertNull(UserInfoCacheBiz.instance().getBadgetCount());
        assertEquals(0, UserInfoCacheBiz.instance().getAnalysisTabIndex());
    }

    @Test
    public void mineTabShowsTheProfileAndAnswerCountsAndOpensItsPages() throws Exception {
        final Activity mine = tab("mine");
        assertTrue(mine instanceof MineActivity);
        // The counts load asynchronously; once the answer count is shown, school and adoption rate
        // are read directly.
        waitFor(() -> "回答 7".equals(text(mine.findViewById(R.id.tv_teacher_answers))));
        assertEquals("一中", text(mine.findViewById(R.id.tv_tea_school)));
        assertEquals("采纳率 42%", text(mine.findViewById(R.id.tv_teacher_adopts)));
        tap(mine.findViewById(R.id.favorites));
        assertEquals(FavoritesActivity.class.getName(), started().getComponent().getClassName());
        List<View> rows = new ArrayList<>();
        findType(mine.getWindow().getDecorView(), TextView.class, rows);
        // The questionnaire row is found by its string resource rather than a literal, and throws
        // if none matches.
        tap(rows.stream().filter(view -> mine.getString(R.string.title_teacher_questionnaire).equals(text(view))).findFirst().get());
        // The questionnaire page starts only after an asynchronous step, so the intent is polled
        // with peek, which leaves it in place for started.
        waitFor(() -> peek() != null);
        Intent questionnaire = started();
        assertEquals(QuestionnaireActivity.class.getName(), questionnaire.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(QuestionnaireActivity.class, questionnaire).setup().get();
        // The loaded address must be exactly the fixed one the questionnaire is given.
        assertEquals("http://127.0.0.1:1/questionnaire", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void microCourseQuestionRouteShowsTheQuestionItsAnswersAndTheirAuthors() throws Exception {
        final Activity faq = route("micro_course.question?question_id=Q1");
        assertTrue(faq instanceof MicrocourseFaqAnswersActivity);
        final List<View> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            find(faq.getWindow().getDecorView(), R.id.tv_name, found);
            // Exactly one author name is expected, for the single answer.
            return found.size() == 1;
        });
        assertEquals("二次函数怎么解", text(faq.findViewById(R.id.vg_question_detail).findViewById(R.id.tv_title)));
        tap(found.get(0));
        final Activity student = next();
        assertTrue(student instanceof StudentInfoActivity);
        waitFor(() -> "张三".equals(text(student.findViewById(R.id.tv_name))));
        AdapterView<?> pictures = (AdapterView<?>) faq.findViewById(R.id.gv_annex);
        tapItem(pictures, 0);
        // Storage permissions are granted before the picture viewer is built from the started
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity viewer = next();
        assertTrue(viewer instanceof PictureExplorerActivity);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        // The right-hand button must be hidden, so the back arrow tap below reaches it.
        assertFalse(faq.findViewById(R.id.btn_left_func).isShown()); // nothing lies over the back arrow
        tap(faq, R.id.ibtn_back);
        assertTrue(faq.isFinishing());
    }

    @Test
    public void aStudentPageClosedBeforeItsLoadFailsTakesTheFailureQuietly() throws Exception {
        // A body of "[" cannot be parsed, so the page's statistics load fails.
        server.put("/v1/students/40009/actions/statistics", "[");
        synchronized (server) { // the server answers once the page is gone
            Robolectric.buildActivity(StudentInfoActivity.class, new Intent().putExtra("student_uid", "40009")).setup().destroy();
        }
        waitFor(() -> server.requests().stream().anyMatch(r -> r[1].contains("40009")));
        // About a second of idling lets the failure reach the destroyed page; the test passes only
        // if nothing is thrown.
        for (int i = 0; i < 50; i++) { // its failure reaches the main thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void microCourseAnswersPulledDownDuringALoadMoreShowTheFirstPageOnce() throws Exception {
        String answers = "/v1/micro_courses/questions/Q1/answers", plain = server.get(answers);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            items.append(i == 0 ? "" : ",").append("{\"answer_id\": \"N").append(i)
                    .append("\", \"answer_user_id\": 40001, \"answer_user_name\": \"张三\", \"content\": \"配方\", \"create_date\": \"2024-05-01 08:00:00\"}");
        }
        // Each page returns these ten items, so a duplicated first page would show twenty.
        server.put(answers, "{\"total\": 20, \"items\": [" + items + "]}"); // 20 answers, ten a page
        try {
            final Activity faq = route("micro_course.question?question_id=Q1");
            // The presenter's answer list is read by reflection and watched as the list the page
            // shows.
            final List<?> shown = ReflectionHelpers.getField(ReflectionHelpers.getField(faq, "mPresenter"), "mQuestionAnswers");
            waitFor(() -> shown.size() == 10);
            // Counts the answer requests sent so far, so the wait below can tell when both the
            // load-more and the refresh have gone out.
            final long sent = server.requests().stream().filter(request -> request[1].startsWith(answers)).count();
            SwipePullLayout.OnSwipePullListener list = ReflectionHelpers.getField(faq, "onSwipePullListener");
            list.onLoad(); // the end of the list is reached
            list.onRefresh(); // and the list is pulled down before the next page answers
            waitFor(() -> server.requests().stream().filter(request -> request[1].startsWith(answers)).count() == sent + 2);
            Screens.settle();
            // The refresh must win: ten answers, not the first page plus the late next page.
            assertEquals(10, shown.size());
        } finally {
            server.put(answers, plain);
        }
    }

    @Test
    public void examReportOfTheCurrentCourseOpensTheExamOverviewOfItsClass() throws Exception {
        // The report of SX, the course signIn switched to, opens the exam overview directly.
        AppFactory.instance().goPage(caller(), CMP + "teacher.report?exam_id=E1&key_class_id=C1&course=SX");
        Intent intent = started();
        ActivityController<com.nd.slp.exam.teacher.activity.ExamOverviewActivity> overview =
                Robolectric.buildActivity(com.nd.slp.exam.teacher.activity.ExamOverviewActivity.class, intent).setup();
        // The marks request must carry class C1 from the route's key_class_id.
        waitFor(() -> server.requests().stream().anyMatch(r -> r[1].startsWith("/v1/marks/actions/get?") && r[1].contains("class_id=C1")));
        overview.destroy(); // its receivers of the exam events leave with it
    }

    @Test
    public void examReportOfAnotherCourseAsksToSwitchCourseFirst() throws Exception {
        // YW is not the current course, so a dialog is expected and no page may have been started
        // yet.
        AppFactory.instance().goPage(caller(), CMP + "teacher.report?exam_id=E1&key_class_id=C1&course=YW");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNull(peek());
        tap(dialog.findViewById(R.id.btn_positive));
        Activity switcher = next();
        assertTrue(switcher instanceof SwitchCourseActivity);
    }

    @Test
    public void helpFallbackAndDebugPages() throws Exception {
        Activity help = route("help");
        assertTrue(help instanceof HelpActivity);
        // The hotline text comes from the help page's configuration.
        assertEquals("400-000-0000", text(help.findViewById(R.id.tv_service_hotline)));
        // A page name the component does not know falls back to the blank page.
        assertTrue(tab("anything") instanceof CommonBlankActivity);
        assertTrue(tab("debug") instanceof AllTestActivity);
    }

    @Test
    public void historyRecommendationOfAPointShowsItsPastUnitTest() throws Exception {
        String quotas = "/v1/m/actions/knowledge_test_quota_datas", recommended = "/v1/m/recommend_resources", plain = server.get(recommended);
        // The teacher id and name are spliced after "id":"R1", written without spaces, so this
        // relies on the exact text of the recommendation body.
        server.put(recommended, plain.replace("\"id\":\"R1\"", "\"id\":\"R1\",\"teacher_id\":\"20001\",\"teacher_name\":\"王老师\"")); // a teacher's recommendation
        server.put(quotas, "[{\"id\": \"E1\", \"title\": \"单元一测验\", \"quota_datas\": [{\"code\": \"Q1\"}]}]");
        try {
            EduPeriodCacheBiz.getInstance().setCurrentEduPeriod("P2"); // as the student list of an exam report sets it
            BaseKnowledgeParams params = new BaseKnowledgeParams();
            params.setCourse("SX");
            params.setUser_id("40001");
            params.setCode("K11");
            params.setValidity("valid");
            IntentHelp.toNewMapKnowledgeResourceActivity(caller(), params);
            final Activity resources = next();
            waitFor(() -> resources.findViewById(R.id.tv_to_history_recommend) != null
                    && resources.findViewById(R.id.tv_to_history_recommend).isShown());
            tap(resources.findViewById(R.id.tv_to_history_recommend));
            waitFor(() -> peek() != null);
            final Activity history = next();
            assertTrue(history instanceof HistoryRecommendResActivity);
            waitFor(() -> "单元一测验".equals(text(history.findViewById(R.id.tv_exam_name))));
            waitFor(() -> shows(history.getWindow().getDecorView(), "配方法微课"));
            tap(history.findViewById(R.id.tv_study_target)); // the history by study target
            assertTrue(history.findViewById(R.id.llyt_quota_resource).isShown());
            final Dialog loading = ShadowDialog.getLatestDialog();
            // Polls until the loading dialog is gone, or until none was shown.
            waitFor(() -> loading == null || !loading.isShowing()); // its resources have answered before the next test
        } finally {
            // The quotas path is set back to an empty array rather than to a stored body.
            server.put(quotas, "[]");
            server.put(recommended, plain);
        }
    }

    /** Taps the tab of the title and lets its page scroll onto the screen. */
    static void showPage(Activity tab, String title) {
        // Searches all TextViews, hidden ones included; throws if no text equals the title.
        List<View> texts = new ArrayList<>();
        findType(tab.getWindow().getDecorView(), TextView.class, texts);
        View view = texts.stream().filter(found -> title.equals(text(found))).findFirst().get();
        // Climbs to the first clickable ancestor, the tab itself, since the label view may not
        // take the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
        // A second of looper time lets the pager's scroll to the tapped page finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void badge(String message) {
        // The message is a string on a BadgetStatus, sent under the key the badge handler reads,
        // as a host event.
        MapScriptable param = new MapScriptable();
        BadgetStatus status = new BadgetStatus();
        status.setMessage(message);
        param.put("key_handler_badget_change_event_param", status);
        AppFactory.instance().getIApfEvent().triggerEvent(app(), "handler_badget_change_event", param);
    }

    /** A node of a knowledge map; a name alone nests nothing. */
    static KnowledgeMapPersonalAdapter.TagItemInfoShow knowledge(String name, KnowledgeMapPersonalAdapter.TagItemInfoShow... children) {
        KnowledgeMapPersonalAdapter.TagItemInfoShow node = new KnowledgeMapPersonalAdapter.TagItemInfoShow();
        node.setName(name);
        // No children means null, not an empty list, which is the case the row reuse test checks.
        node.setChildren(children.length == 0 ? null : Arrays.asList(children));
        return node;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Activity caller() {
        // Each call builds a fresh, fully set-up blank Activity, used as the starting context for
        // routes and events.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Activity tab(String page) throws Exception {
        // Asks the component which class serves the page and builds that class with no intent, so
        // no route query reaches it.
        String type = AppFactory.instance().getComponent("com.nd.slp.teacher-phone").getPage(app(), new PageUri(CMP + page)).getClassName();
        return Robolectric.buildActivity(Class.forName(type).asSubclass(Activity.class)).setup().get();
    }

    /**
     * The analysis tab once the students of the teacher's classes are cached: its three lists group that one
     * cache off the main thread, and a second load of it, which a cold cache gives, clears it under them.
     */
    static Activity analysisTab() throws Exception {
        // Starts the students load with no callback and waits until the cache holds students, so
        // the tab reads a warm cache.
        UserInfoCacheBiz.instance().getAllStudentsAsync(null);
        waitFor(() -> !UserInfoCacheBiz.instance().getAllStudents().isEmpty());
        return tab("learning.analysis");
    }

    static Activity route(String page) throws Exception {
        AppFactory.instance().goPage(caller(), CMP + page);
        // Follows the intent the route started into a built activity.
        return next();
    }

    static Intent peek() {
        // Looks at the next started intent without taking it, so a later started or next still
        // sees it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static Intent started() {
        // Takes the intent off the queue; a test fails here when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        return intent;
    }

    static Activity next() throws Exception {
        Intent intent = started();
        // Builds whatever class the intent names, with the intent itself, through setup.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    static boolean requested(String pathAndQuery) {
        for (String[] request : server.requests()) {
            // Matches the exact path and query or that string followed by "?", so "/v1/banners"
            // matches "/v1/banners?banner_type=TEACHER" but not "/v1/banners2".
            if (request[1].equals(pathAndQuery) || request[1].startsWith(pathAndQuery + "?")) {
                return true;
            }
        }
        return false;
    }

    static String text(View view) {
        // A null view gives null text; a view that is no TextView throws ClassCastException.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    static void find(View root, int id, List<View> found) {
        // Only shown views are collected, so hidden copies of an id in other pages or collapsed
        // groups are skipped; the walk is depth-first, in tree order.
        if (root.getId() == id && root.isShown()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }

    static Activity doubleTeacherPage(int index) throws Exception {
        Activity tab = tab("double.teacher.service");
        // The tab's own label text is passed to showPage, which looks the tab up by that text.
        showPage(tab, ((TabLayout) tab.findViewById(R.id.double_teacher_tab)).getTabAt(index).getText().toString());
        return tab;
    }

    static View subscriptions(Activity tab) {
        for (Fragment fragment : ((FragmentActivity) tab).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MasterSubscribeHomeFragment) {
                // Returns the first subscription fragment's view, or null below when the page
                // holds none.
                return fragment.getView();
            }
        }
        return null;
    }

    static void learningResource(String type, String json) {
        MapScriptable param = new MapScriptable();
        param.put("type", type);
        param.put("json", json);
        // Sent synchronously, so the resource page's intent is already started when the call
        // returns.
        AppFactory.instance().getIApfEvent().triggerEventSync(caller(), "onLearningResourceJSCallBack", param);
    }

    static boolean shows(View root, String text) {
        List<View> texts = new ArrayList<>();
        findType(root, TextView.class, texts);
        for (View view : texts) {
            // Counts a text only when its view is shown and the text matches exactly.
            if (view.isShown() && text.equals(text(view))) {
                return true;
            }
        }
        return false;
    }

    static void findType(View root, Class<?> type, List<View> found) {
        // Unlike find, keeps views whatever their visibility and includes subclasses of the type.
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findType(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    static String fragments(FragmentManager manager) {
        StringBuilder names = new StringBuilder();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                // Each added fragment's name is preceded by a space and followed by its children's
                // names, so a parent A with child B gives " A B".
                names.append(' ').append(fragment.getClass().getName()).append(fragments(fragment.getChildFragmentManager()));
            }
        }
        return names.toString();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of 20 ms plus a looper idle, about four seconds, ending as soon as the
        // condition holds.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the last round; the failure lists every request the server saw
        // to show which load never came.
        if (!condition.call()) {
            StringBuilder paths = new StringBuilder("condition not met in time; requests:");
            for (String[] request : server.requests()) {
                paths.append(' ').append(request[0]).append(' ').append(request[1]);
            }
            throw new AssertionError(paths);
        }
    }
}
