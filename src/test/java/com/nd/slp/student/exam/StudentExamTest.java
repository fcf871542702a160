/*
 * Robolectric tests that drive the student exam component through its routes, its handler methods
 * and some of its views. They check which screens open, what text they show, and which requests
 * reach the server object they share. Each test opens a screen by route, by Intent or by a
 * handler, waits for loaded text, acts through taps or WebViewClient callbacks, and then checks
 * the started activity, an Intent, or the server's recorded requests and stored bodies. Setup runs
 * in a fixed order: serve once for the class, then a sign-in and a user-info reload before every
 * test, then drain after it. The test that replaces a server body puts the old one back in a
 * finally block, so later tests see the original data.
 */
package com.nd.slp.student.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;

import com.google.gson.Gson;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.IStoreLoadBack;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCode;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.FilterConditions;
import com.nd.slp.student.exam.fragment.WrongCenterDetailFragment;
import com.nd.slp.student.exam.network.data.SpokenUserAnswerData;
import com.nd.slp.student.exam.service.ExamPostAnswerService;
import com.nd.slp.student.exam.service.PostAnswerManager;
import com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding;
import com.nd.slp.student.exam.vm.ExamPrepareModel;
import com.nd.slp.faq.FaqScreensTest;
import com.nd.slp.student.exam.widget.view.PhotoPickerView;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.slp.student.qualityexam.GuideStepActivity;
import com.nd.slp.student.qualityexam.QualityDoExamH5Activity;
import com.nd.slp.student.qualityexam.WebViewActivity;
import com.nd.slp.student.qualityexam.adapter.RvEmotionAdapter;
import com.nd.slp.student.qualityexam.model.MyExamsModel;
import com.nd.slp.student.qualityexam.question.EmotionQuestion;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.nd.android.meui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam component for a student: the routes and handlers of the student side, on data of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudentExamTest extends ExamTestBase {

    /**
     * JUnit requires this to be static because it runs once before any test, so every test in the
     * class reads the same served file.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        serve("/e/student.json");
    }

    /**
     * The reload comes after signIn so that UserInfoBiz holds user 30001 before any screen asks
     * for it; the physical report test later expects user_id=30001 in its URL.
     */
    @Before
    public void signInAsStudent() throws Exception {
        signIn("30001");
        UserInfoBiz.getInstance().reloadUserInfo();
    }

    /**
     * Runs after every test, pass or fail, so no queued work from one test reaches the next.
     */
    @After
    public void settle() throws Exception {
        drain();
    }

    @Test
    public void examCentreListsTheStudentsExamsOfEachKind() throws Exception {
        // table=0 selects the first kind of exam, and the route returns the activity it opened.
        Activity centre = route("exam_list?table=0");
        assertTrue(centre instanceof ExamCenterActivity);
        // The next kind's page, beside it off the screen, loads the same list on its own: wait for the shown first page's.
        android.view.ViewGroup pages = (android.view.ViewGroup) centre.findViewById(R.id.exam_center_viewpager);
        waitFor(() -> text(pages.getChildAt(0), "期中测试") != null && text(pages.getChildAt(0), "期末测试") != null);
        // Each row takes its own height: the second exam is on the screen too, and opens.
        click(pages.getChildAt(0), "期末测试");
        // Clicking an exam row starts the dispatcher, which then picks the exam's own screen.
        assertEquals(ExamDispatcherActivity.class.getName(), startedScreen());
    }

    @Test
    public void theExamListAsksForItsNextPageOnceWhileItIsOnItsWay() throws Exception {
        Activity centre = route("exam_list?table=0");
        android.view.ViewGroup pages = (android.view.ViewGroup) centre.findViewById(R.id.exam_center_viewpager);
        waitFor(() -> text(pages.getChildAt(0), "期中测试") != null);
        // The count is taken only after the first page has shown, so only requests caused by the
        // two calls below are counted.
        long asked = nextPages();
        // The listener is read from the private field mExtScrollListener of the first
        // RecyclerViewExt under page 0, so the test can signal the end of the list without
        // scrolling.
        RecyclerViewExt.OnExtScrollListener list = ReflectionHelpers.getField(find(pages.getChildAt(0), RecyclerViewExt.class).get(0), "mExtScrollListener");
        list.onLastItemVisible(1); // the end of the list comes into view
        list.onLastItemVisible(1); // and again before the next page answers
        drain();
        // Two end-of-list signals must produce exactly one request for the next page.
        assertEquals(asked + 1, nextPages());
    }

    /** The exam list's requests for the page after its two exams. */
    static long nextPages() {
        // Each recorded request is an array whose element 1 is the path with its query. offset=2
        // matches a first page that holds two exams.
        return server.requests().stream().filter(r -> r[1].startsWith("/v1.1/exams/actions/my_exams?") && r[1].contains("offset=2")).count();
    }

    @Test
    public void recommendedUnitTestsOfAKnowledgePointAreListed() throws Exception {
        // This form of waitFor takes the routed activity and the text it must come to show.
        waitFor(route("exam_unit_list?knowledge=K1"), "一元一次方程单元测");
    }

    @Test
    public void errorAnalysisOpensTheQuizOnTheSessionsAnswers() throws Exception {
        route("error_analyse?examId=E1&session_id=S1&question_ids=Q1&course=SX");
        // The session's questions, answers, marks and analyses together open the quiz in review.
        waitFor(() -> ExamQuizActivity.class.getName().equals(startedScreen()));
    }

    @Test
    public void aStudentStartsAReadyExamAndGetsItsQuiz() throws Exception {
        // The dispatcher starts a further screen instead of returning it, so the test waits for a
        // started Intent and then takes that activity with next(). E1 leads to the prepare screen,
        // and E3 leads to review.
        route("exam_dispatcher?exam_id=E1&edu_period=P2");
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity prepare = next();
        assertTrue(prepare instanceof ExamPrepareActivity);
        waitFor(prepare, "第一单元测", "解答题");
        // Starting opens a session, then the quiz on its questions.
        click(prepare, "开始答题");
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity quiz = next();
        assertTrue(quiz instanceof ExamQuizActivity);
        waitFor(quiz, "求 1+1");
    }

    @Test
    public void aStatusSetOnThePreparedExamShowsOnItsButton() throws Exception {
        route("exam_dispatcher?exam_id=E1&edu_period=P2");
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity prepare = next();
        waitFor(prepare, "第一单元测", "开始答题");
        // The view model and the binding are private fields, read by reflection.
        ExamPrepareModel model = ReflectionHelpers.getField(prepare, "mPrepareViewModel");
        model.setSlpExamStatus("UnjoinAndFinished");
        SlpActivityExamPrepareBinding binding = ReflectionHelpers.getField(prepare, "mBinding");
        // Data binding applies changes later, so executePendingBindings is needed before the
        // button is read; without it the old text would still show.
        binding.executePendingBindings();
        assertEquals("已结束", binding.btnStartExam.getText().toString());
        assertFalse(binding.btnStartExam.isEnabled());
    }

    @Test
    public void aStudentsReportedExamOpensItsReview() throws Exception {
        route("exam_dispatcher?exam_id=E3&edu_period=P2");
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity review = next();
        assertTrue(review instanceof ExamReviewActivity);
        // Its answer card lists the paper's parts and questions; a question opens the quiz in review.
        waitFor(review, "第二单元测", "选择题", "查看报告");
        // Taps the first question number cell on the answer card.
        tap(review.findViewById(R.id.question_card_num));
        assertEquals(ExamQuizActivity.class.getName(), startedScreen());
    }

    @Test
    public void qualityExamsAreListedAndOpenTheirH5PageOnTheWebHost() throws Exception {
        // table=3 selects the quality exams.
        Activity centre = route("exam_list?table=3");
        waitFor(centre, "心理健康测评");
        // A student whose base information the server has opens the exam's page.
        click(centre, "心理健康测评");
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity quality = next();
        assertTrue(quality instanceof QualityDoExamH5Activity);
        String url = shadowOf((WebView) quality.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page must be under the server's /web/ path and carry the exam, paper and session ids
        // QE1, QP1 and QS1; the URL is the assertion message.
        assertTrue(url, url.startsWith(server.url() + "/web/") && url.contains("QE1") && url.contains("QP1") && url.contains("QS1"));
        // The component's own route to one exam's page.
        go("exam_quality?exam_id=QE2&paper_id=QP2&session_id=QS2&exam_status=Ready");
        assertEquals(QualityDoExamH5Activity.class.getName(), startedScreen());
    }

    @Test
    public void aQualityExamPageOutlivesAFailedPictureAndItsErrorPageLeavesNoLoadingDialog() throws Exception {
        Activity quality = route("exam_quality?exam_id=QE2&paper_id=QP2&session_id=QS2&exam_status=Ready");
        WebView web = (WebView) quality.findViewById(R.id.webview);
        // No real page loads here, so the test calls the client the shadow recorded directly, in
        // the order a real load would.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Starts the page load first, so the errors below arrive while a page is loading.
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // A picture of the page that fails to load leaves the exam page shown.
        client.onReceivedError(web, request(server.url() + "/img/1.png", false), null);
        // A null last load data means loadData was never called, so no error page replaced the
        // exam page.
        assertNull(shadowOf(web).getLastLoadData());
        // The page itself failing shows the error page, and its load leaves the loading dialog closed.
        client.onReceivedError(web, request(shadowOf(web).getLastLoadedUrl(), true), null);
        // A data: URL is how the error page's own load starts, and after it the latest dialog must
        // not be showing.
        client.onPageStarted(web, "data:text/html;charset=UTF-8,", null);
        assertNotNull(shadowOf(web).getLastLoadData());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theReportsNewTabKeepsOutsideLinksAwayFromItsBridge() throws Exception {
        String page = server.url() + "/web/report.html";
        // Built straight from WebViewActivity.getIntent, and setup runs the activity through
        // create, start and resume.
        Activity tab = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.getIntent(RuntimeEnvironment.getApplication(), page)).setup().get();
        WebView web = (WebView) tab.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link on the page's own host opens in the tab; one to another site goes to the browser.
        client.shouldOverrideUrlLoading(web, server.url() + "/web/detail.html");
        assertEquals(server.url() + "/web/detail.html", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "https://outside.example/page.html");
        // The last loaded URL stays on the detail page, so the outside link was not loaded in the
        // tab.
        assertEquals(server.url() + "/web/detail.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }

    @Test
    public void aQualityExamItemOpensItsGuideUnderItsTypeAndLoadsThePaper() throws Exception {
        // qom_exam_type emotion_understanding is the field that selects the emotional title
        // checked below.
        MyExamsModel.ItemsBean item = new Gson().fromJson(
                "{\"id\":\"QE1\",\"status\":\"Ready\",\"qom_exam_type\":\"emotion_understanding\"}", MyExamsModel.ItemsBean.class);
        Activity guide = Robolectric.buildActivity(GuideStepActivity.class,
                GuideStepActivity.getIntent(RuntimeEnvironment.getApplication(), item)).setup().get();
        assertTrue(shows(guide, guide.getString(R.string.quality_title_emotional)));
        // A request whose path holds qom/exams/QE1 shows that the guide asked for the paper.
        waitFor(() -> server.requests().stream().anyMatch(r -> r[1].contains("qom/exams/QE1")));
    }

    @Test
    public void anEmotionQuestionSetOnTheAdapterGetsItsOwnScores() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The adapter starts with two options and gets three through setData, so the checks show
        // it uses the new question.
        RvEmotionAdapter adapter = new RvEmotionAdapter(host, emotion("开心", "难过"));
        adapter.setData(emotion("开心", "难过", "生气"));
        // Every row of the new question binds, and the total is its three options at 1 each.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        RecyclerView.Adapter rows = adapter;
        RecyclerView.ViewHolder row = null;
        for (int p = 0; p < rows.getItemCount(); p++) {
            row = rows.createViewHolder(list, rows.getItemViewType(p));
            rows.bindViewHolder(row, p);
        }
        // After the loop, row is the holder of the last position, so the total is read from the
        // final row.
        assertEquals("3", ((TextView) row.itemView.findViewById(R.id.tv_total_score)).getText().toString());
    }

    /**
     * Builds a question with a fixed HTML body and the given options, wrapped in a fixed-size list
     * by Arrays.asList.
     */
    private static EmotionQuestion emotion(String... options) {
        EmotionQuestion question = new EmotionQuestion();
        question.setBody("<p>这时你的心情</p>");
        question.setOptions(Arrays.asList(options));
        return question;
    }

    @Test
    public void aPhotoAfterADeletedOneOpensAtItsOwnPlaceInTheBrowser() {
        PhotoPickerView photos = new PhotoPickerView(Robolectric.buildActivity(Activity.class).setup().get());
        for (String name : new String[]{"a", "b", "c"}) {
            AttachmentBean photo = new AttachmentBean();
            photo.setUrl(server.url() + "/img/" + name + ".png");
            photos.addImage(photo);
        }
        // Deletes photo a, which leaves b and c; child 1 is now c.
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        photos.getChildAt(1).performClick();
        Intent browse = started();
        // Example: after the delete the list is [b, c], so tapping child 1 must send index 1, and
        // the URL at index 1 must be c.png.
        assertEquals(server.url() + "/img/c.png", browse.getStringArrayListExtra("EXTRA_PICTURE_URLS").get(1));
        assertEquals(1, browse.getIntExtra("EXTRA_PICTURE_INDEX", -1));
    }

    @Test
    public void aDeleteConfirmedAfterRecreationLeavesTheClosedPickerBe() {
        ShadowChoreographer.setPaused(false); // the recreated screen is drawn
        ActivityController<FaqScreensTest.Host> controller = Robolectric.buildActivity(FaqScreensTest.Host.class).setup();
        PhotoPickerView photos = new PhotoPickerView(controller.get());
        AttachmentBean photo = new AttachmentBean();
        photo.setUrl(server.url() + "/img/a.png");
        photos.addImage(photo);
        // The recreation and the confirmed delete are handled by the shared check in
        // FaqScreensTest, given this controller and picker.
        FaqScreensTest.okAfterRecreationLeavesThePickerBe(controller, photos);
    }

    @Test
    public void aSpokenAnswerGoesThroughAParcel() {
        // The JSON fills nested answer, attachment, question-state and evaluation objects, so all
        // of these are written into the parcel, not just the top-level fields.
        SpokenUserAnswerData answer = new Gson().fromJson("{\"questionId\":\"Q7\",\"answerState\":\"ANSWERED\",\"isEvaluation\":true,"
                + "\"answer\":{\"answer_result\":true,\"correct_response\":[{\"sectionId\":\"s1\",\"content\":\"Good morning\","
                + "\"voiceUrl\":\"v1.mp3\",\"sectionType\":\"read\",\"myVoices\":[\"a1\"]}],\"user_response\":[\"a1\"]},"
                + "\"attachments\":{\"a1\":{\"id\":\"a1\",\"content\":\"\",\"type\":\"audio\",\"format\":\"mp3\",\"url\":\"u.mp3\"}},"
                + "\"questionState\":{\"exerciseState\":\"done\",\"mode\":\"exam\",\"pages\":{\"current\":1,\"count\":1},"
                + "\"myVoiceList\":[],\"sections\":[]},\"evaluationResults\":{\"summary\":{\"rank\":\"A\",\"score\":90},"
                + "\"details\":[{\"rank\":\"A\",\"score\":90}]}}", SpokenUserAnswerData.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(answer, 0);
        // Writing leaves the parcel's position at the end, so it must be rewound to 0 or the read
        // would find no data.
        parcel.setDataPosition(0);
        // assertEquals compares with equals, so the round trip must keep every field that
        // SpokenUserAnswerData.equals compares.
        assertEquals(answer, parcel.readParcelable(SpokenUserAnswerData.class.getClassLoader()));
        // recycle gives the parcel back to its pool; it is reached only if the assertion passes.
        parcel.recycle();
    }

    /**
     * Builds a WebResourceRequest for the error callbacks. Only the URL and the main-frame flag
     * vary; the method is always GET, there is never a redirect or gesture, and the headers are
     * null.
     */
    private static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void physicalExamsAreListedAndAMarkedOneOpensItsReport() throws Exception {
        // table=4 selects the physical exams.
        Activity centre = route("exam_list?table=4");
        waitFor(centre, "体质健康测评");
        click(centre, "体质健康测评");
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        final Activity report = next();
        assertTrue(report instanceof QomPhysicalExamActivity);
        // The WebView is searched for in the whole window, and the test waits until one appears.
        waitFor(() -> !find(report.getWindow().getDecorView(), WebView.class).isEmpty());
        // The report for the signed-in student, through the web host's auto-login.
        String url = java.net.URLDecoder.decode(shadowOf((WebView) find(report.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl(), "UTF-8");
        // user_id=30001 is the student signed in before each test.
        assertTrue(url, url.startsWith(server.url() + "/web/") && url.contains("HEALTHTEST&exam_id=PE1&user_id=30001"));
    }

    @Test
    public void termEvaluationHandlerShowsTheSemesterReportsAndOpensOne() throws Exception {
        // Shows the handler's fragment in a plain FragmentActivity.
        FragmentActivity host = show("onShowExamTermEvaluation");
        waitFor(host, "2026学年第一学期报告");
        tap(host.findViewById(R.id.read_report));
        Activity report = next();
        assertTrue(report instanceof TermReportDetailH5Activity);
        // a picture of the report that fails to load leaves the report shown
        WebView web = (WebView) report.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // A failed subresource must not load an error page, so the last loaded URL must stay the
        // report's.
        shadowOf(web).getWebViewClient().onReceivedError(web, request(url + "img/chart.png", false), null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void wrongCentreHandlerListsTheWrongQuestions() throws Exception {
        // The course name 数学 shown below comes from the course code table, so that table is loaded
        // first.
        loadCourses();
        FragmentActivity host = show("onShowExamWrongCenter");
        waitFor(host, "数学", "求 1+1");
    }

    @Test
    public void aCombinedWrongQuestionKeepsItsSubQuestionsWhenItsRowIsBoundAgain() throws Exception {
        // plain holds the served body, which the finally block puts back.
        String wrong = "/v1/wrong_questions", plain = server.get(wrong);
        // A type-50 question whose two sub_items are of type 30; the test checks that both
        // sub-questions still show after a rebind.
        server.put(wrong, "{\"total\":1,\"items\":[{\"exam_id\":\"E1\",\"exam_session_id\":\"S1\",\"question_id\":\"Q5\",\"question_type\":50,"
                + "\"create_date\":\"2026-06-01T08:00:00.000+0800\",\"question\":{\"id\":\"Q5\",\"question_type\":50,\"complex_body\":\"<p>阅读材料</p>\","
                + "\"sub_items\":[{\"question_type\":30,\"body\":\"<p>第一问</p>\"},{\"question_type\":30,\"body\":\"<p>第二问</p>\"}]}}]}");
        try {
            loadCourses();
            FragmentActivity host = show("onShowExamWrongCenter");
            waitFor(host, "阅读材料", "第一问", "第二问");
            // the row is bound again, as when it comes back into view
            ((RecyclerViewExt) find(host.getWindow().getDecorView(), RecyclerViewExt.class).get(0)).getAdapter().notifyDataSetChanged();
            waitFor(host, "阅读材料", "第一问", "第二问");
        } finally {
            server.put(wrong, plain);
        }
    }

    @Test
    public void aWrongCentreDetailMadeFromConditionsAsksForTheirCourseAndKnowledge() throws Exception {
        FilterConditions conditions = new FilterConditions();
        conditions.setCourseCode("SX");
        conditions.setKnowledge(new FilterConditions.KnowledgeCondition());
        conditions.getKnowledge().setKnowledgeCode("K1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its loading starts before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WrongCenterDetailFragment.newInstance(conditions)).commitNow();
        waitFor(host, "求 1+1");
        // The request must carry both course=SX and knowledge=K1 from the conditions.
        assertTrue(server.requests().stream().anyMatch(r -> r[1].startsWith("/v1/wrong_questions?course=SX") && r[1].contains("knowledge=K1")));
    }

    /** The courses' names come from the code table that the app loads at its start. */
    static void loadCourses() throws Exception {
        // Both callbacks are empty; completion is seen by polling getCodeList below instead.
        SlpDataStoreFactory.getCommonCode(RuntimeEnvironment.getApplication(), CodeTable.COURSE, new IStoreLoadBack<CommonCode>() {
            public void loadBack(CommonCode data) {
            }

            public void onError(String message) {
            }
        });
        waitFor(() -> !SlpDataStoreFactory.getCodeList(CodeTable.COURSE).isEmpty());
    }

    @Test
    public void anAnswerIsKeptOfflineThenPutByTheUploadService() throws Exception {
        // The answer is built from a one-sub-item question, so getSs() has a slot 0 for the
        // choice.
        ExamAnswerBean answer = new ExamAnswerBean(new Gson().fromJson(
                "{\"id\":\"Q1\",\"question_type\":10,\"sub_items\":[{\"body\":\"求 1+1\"}]}", ExamQuestionBean.class));
        answer.getSs().set(0, "B");
        answer.setAnswerChanged(true);
        PostAnswerManager.getInstance(RuntimeEnvironment.getApplication()).sendAnswer("E1", "S1", answer);
        // sendAnswer only starts the upload service. Robolectric records the start without running
        // it, so the test builds the service from that Intent and runs its command by hand.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ExamPostAnswerService.class.getName(), upload.getComponent().getClassName());
        // startCommand takes flags 0 and startId 1.
        Robolectric.buildService(ExamPostAnswerService.class, upload).create().startCommand(0, 1);
        waitFor(() -> server.get("/v1/m/exams/E1/sessions/S1/answers") != null);
        // The stored body is a JSON array of answers. Its first entry must carry the question id
        // and the choice B in ss.
        JSONObject stored = new JSONArray(server.get("/v1/m/exams/E1/sessions/S1/answers")).getJSONObject(0);
        assertEquals("Q1", stored.getString("id"));
        assertEquals("B", stored.getJSONArray("ss").getString(0));
    }

    /** Runs a handler of the component (nothing registers them) that shows its fragment in the host's container. */
    static FragmentActivity show(String handler) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapScriptable param = new MapScriptable();
        param.put("fragment_manager", host.getSupportFragmentManager());
        param.put("container_id", android.R.id.content);
        // The component is found by its id, and the handler is found by reflection with the
        // signature (Context, MapScriptable).
        Object component = AppFactory.instance().getComponent("com.nd.sdp.component.slp.slp-student-exam");
        component.getClass().getMethod(handler, Context.class, MapScriptable.class).invoke(component, host, param);
        // idle runs after the handler, so the fragment's queued work has run before the host is
        // returned.
        idle();
        return host;
    }
}
