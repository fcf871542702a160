/*
 * Exercises the exam component's teacher screens through routes and events, with data served from
 * /e/teacher.json by a server started once for the class. ExamTestBase supplies the route, event,
 * waitFor, click, started and next helpers these tests chain. Before each test the shared
 * ExamDataBiz is reset, teacher 20001 signs in, user info is reloaded and the current course is
 * switched to SX, so routes carrying course=SX match. After each test pending work is drained.
 * Tests that change a served path first read the original and put it back in a finally block, so
 * later tests see the data the file supplies.
 */
package com.nd.slp.student.exam;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.slp.exam.teacher.activity.CommonWebActivity;
import com.nd.slp.exam.teacher.activity.ExamOverviewActivity;
import com.nd.slp.exam.teacher.activity.ExamReportActivity;
import com.nd.slp.exam.teacher.activity.ExamResultActivity;
import com.nd.slp.exam.teacher.activity.NewQuestionMarkActivity;
import com.nd.slp.exam.teacher.activity.QuestionPreviewActivity;
import com.nd.slp.exam.teacher.activity.RecommendUnittestActivity;
import com.nd.slp.exam.teacher.activity.UtsStudentListActivity;
import com.nd.slp.exam.teacher.activity.ViewMarkQuestionActivity;
import com.nd.slp.exam.teacher.activity.WrongQuestionStudentListActivity;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.constant.EPaperMarkBtnType;
import com.nd.slp.exam.teacher.entity.AttachInfo;
import com.nd.slp.exam.teacher.module.favorites.fragment.FavoritesExamAnswerFragment;
import com.nd.slp.exam.teacher.module.mark.MarkCommentActivity;
import com.nd.slp.exam.teacher.net.js.JsCommonBridge;
import com.nd.slp.exam.teacher.presenter.ExamOverviewPresenter;
import com.nd.slp.exam.teacher.widget.dialog.CommonConfirmDialog;
import com.nd.slp.exam.teacher.widget.dialog.CompleteMarkTipDialog;
import com.nd.slp.exam.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;
import com.nd.slp.faq.FaqScreensTest;
import com.wefika.flowlayout.FlowLayout;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import java.util.List;

import static com.nd.android.meui.Screens.shown;
import static com.nd.android.meui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam component through the host: its teacher routes and events, on data of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExamComponentTest extends ExamTestBase {
    /**
     * Exam E1 of class C1 in course SX; tests reuse it as is, or with SX swapped for YW to show a
     * course mismatch.
     */
    static final String MARK = "teacher.mark?exam_id=E1&key_class_id=C1&course=SX";

    @BeforeClass
    public static void startServer() throws Exception {
        // Loads the canned teacher responses once; tests that alter one of them restore it
        // themselves.
        serve("/e/teacher.json");
    }

    @Before
    public void signInAsTeacher() throws Exception {
        // The singleton holds the paper info that tests assert on, so it is cleared before each
        // test.
        ExamDataBiz.instance().reset();
        signIn("20001");
        UserInfoBiz.getInstance().reloadUserInfo();
        // Makes SX the current course, which the mark route and the favorites fragment are checked
        // against.
        event("event_slp_tea_switch_course", "course", "SX");
    }

    @After
    public void settle() throws Exception {
        // Runs work left on the loopers so it cannot spill into the next test.
        drain();
    }

    @Test
    public void theTeacherScreensAnswerTheActivityClassEvent() {
        // event returns one result map per answering handler: type 2 maps to the marking screen,
        // while type 12 gets no answer at all, an empty array.
        assertEquals(NewQuestionMarkActivity.class, event("event_slp_activity_class", "type", 2)[0].get("activity_class"));
        assertEquals(0, event("event_slp_activity_class", "type", 12).length);
    }

    @Test
    public void markRouteOpensTheExamOfTheCurrentCourseOnly() throws Exception {
        Activity overview = route(MARK);
        waitFor(() -> "第一单元测".contentEquals(((TextView) overview.findViewById(R.id.exam_title)).getText()));
        // The same route for course YW starts nothing, because the current course is SX.
        go(MARK.replace("SX", "YW"));
        assertNull(started());
    }

    @Test
    public void theOverviewSettlesWithItsAnswerCardItemsSized() throws Exception {
        ExamOverviewActivity overview = (ExamOverviewActivity) route(MARK);
        View card = overview.findViewById(R.id.gridview_question_card);
        waitFor(() -> !find(card, FlowLayout.class).isEmpty());
        // Drains after the answer card appears, so the check below sees the state after sizing has
        // run.
        drain();
        // The items are sized once: no layout is asked for again and the main looper goes idle.
        assertFalse(overview.getWindow().getDecorView().isLayoutRequested());
        // Unpausing the choreographer and idling the main looper runs any frame still due; it must
        // finish rather than loop.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Five a row fill the card; the overview's items are square.
        View item = ((FlowLayout) find(card, FlowLayout.class).get(0)).getChildAt(0);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) item.getLayoutParams();
        // The item width is a fifth of the card less its side margins, e.g. a 500 px card with 4
        // px margins gives 500 / 5 - 4 - 4 = 92.
        assertEquals(card.getWidth() / 5 - margins.leftMargin - margins.rightMargin, item.getWidth());
        assertEquals(item.getWidth(), item.getHeight());
    }

    @Test
    public void theOverviewShowsTheAnswerCardOfAPartWithoutATitle() throws Exception {
        // Keeps the served paper so the finally block can restore it.
        String path = "/v1/papers/P1", paper = server.get(path);
        JSONObject untitled = new JSONObject(paper);
        // Only the first part loses its title; the answer card must still be built.
        untitled.getJSONArray("parts").getJSONObject(0).remove("title");
        server.put(path, untitled.toString());
        try {
            Activity overview = route(MARK);
            View card = overview.findViewById(R.id.gridview_question_card);
            waitFor(() -> !find(card, FlowLayout.class).isEmpty());
        } finally {
            server.put(path, paper);
        }
    }

    @Test
    public void markingTabListsThePapersOfEachKindWithTheirCounts() throws Exception {
        Activity tab = route("tea_exam_list");
        // Waits for both papers and the count of handed-in papers.
        waitFor(tab, "第一单元测", "期中测试", "已交3份");
        // An unstarted term test does not open; a unit test opens its overview.
        click(tab, "期中测试");
        // The term test is not started, so tapping it opens nothing.
        assertNull(started());
        click(tab, "单元测");
        // Lets the switch to the unit-test tab settle before the row is tapped.
        later();
        click(tab, "第一单元测");
        assertTrue(next() instanceof ExamOverviewActivity);
        // Opening a paper caches it in ExamDataBiz, so the cached id shows which paper the row
        // opened.
        assertEquals("E1", ExamDataBiz.instance().getPaperInfo().getId());
    }

    @Test
    public void aPaperRowBelowADeletedOneOpensItsOwnPaper() throws Exception {
        // Exact query the unit-test tab sends, so the altered answer replaces the one that tab
        // reads.
        String path = "/v1.1/marks?title=&test_type=UNITTEST&limit=10&offset=0&course=SX&class_id=&knowledges=&mark_mode=fixed&range=&orderby=mobile";
        // The text between the first [ and the last ] is the list's items.
        String marks = server.get(path), paper = marks.substring(marks.indexOf('[') + 1, marks.lastIndexOf(']'));
        // Appends two copies renamed to E3 and E4, giving three rows: E1, E3 and E4.
        server.put(path, marks.replace(paper, paper + "," + paper.replace("E1", "E3").replace("第一", "第三") + "," + paper.replace("E1", "E4").replace("第一", "第四")));
        try {
            Activity tab = route("tea_exam_list");
            waitFor(tab, "第一单元测", "第三单元测", "第四单元测");
            click(tab, "单元测");
            View row = text(tab.getWindow().getDecorView(), "第三单元测");
            // Climbs from the title to the RecyclerView's direct child, which is the row.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            BaseSwipePullAdapter<?> adapter = (BaseSwipePullAdapter<?>) ((RecyclerView) row.getParent()).getAdapter();
            // Removes the first item straight from the adapter's list and announces the deletion,
            // so the held E3 row moves to position 0 and must still open its own paper.
            ReflectionHelpers.<List<?>>getField(adapter, "mList").remove(0); // 第一单元测 is deleted
            adapter.notifyItemDelete(0);
            later();
            tap(row); // 第三单元测
            assertEquals("E3", ExamDataBiz.instance().getPaperInfo().getId());
        } finally {
            server.put(path, marks);
        }
    }

    @Test
    public void aTeacherMarksAnAnswerCommentsOnItAndBothAreStoredOnTheServer() throws Exception {
        ExamOverviewActivity overview = (ExamOverviewActivity) route(MARK);
        // The mark button must reach START before btn_func1 opens the marking screen.
        waitFor(() -> overview.getMarkBtnStatus() == EPaperMarkBtnType.START);
        tap(overview.findViewById(R.id.btn_func1));
        NewQuestionMarkActivity mark = (NewQuestionMarkActivity) next();
        // The score standard of the answer: "0分 错误" and "5分 正确"; the teacher gives 5.
        waitFor(() -> find(mark.getWindow().getDecorView(), RadioButton.class).size() == 2);
        // 完成批阅 with the answer unscored tells that answers are left.
        click(mark, "完成批阅");
        // The tip dialog appears only after the click is handled, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompleteMarkTipDialog);
        Dialog left = ShadowDialog.getLatestDialog();
        assertEquals("还有答案未批阅", ((TextView) shown(left.findViewById(R.id.tv_message))).getText().toString());
        tap(left.findViewById(R.id.btn_negative));
        // Radio button 1 is the 5-point standard.
        tap(find(mark.getWindow().getDecorView(), RadioButton.class).get(1));
        // Scored, it asks to confirm, with its title and message on the dialog's panel.
        later();
        click(mark, "完成批阅");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonConfirmDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定完成批阅吗？", ((TextView) shown(confirm.findViewById(R.id.tv_message))).getText().toString());
        View title = shown(confirm.findViewById(R.id.tv_dialog_title));
        // The dialog's panel is the title's parent, and it must have a background.
        assertNotNull(((View) title.getParent()).getBackground());
        tap(confirm.findViewById(R.id.btn_negative));
        // The question and the student's answer stay on the screen above the score area.
        shown(text(mark.getWindow().getDecorView(), "求 1+1"));
        // The title opens the students' list, which settles: the main looper goes idle.
        tap(mark.getTitleTextView());
        drain();
        // After draining, the students' popup has no layout pending.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView().isLayoutRequested());
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idle();

        tap(mark.findViewById(R.id.btn_comment));
        MarkCommentActivity comment = (MarkCommentActivity) next();
        // A click listener on the button means the comment screen is ready to send.
        waitFor(comment.findViewById(R.id.btn_comment)::hasOnClickListeners);
        ((EditText) find(comment.getWindow().getDecorView(), EditText.class).get(0)).setText("步骤完整");
        tap(comment.findViewById(R.id.btn_comment));
        waitFor(comment::isFinishing);
        // The comment is stored under the session and question it was written for.
        assertEquals("步骤完整", new JSONObject(server.get("/v1/exams/E1/sessions/S30001/questions/Q1/comment")).getString("comment"));

        // Leaving the marking screen sends the mark; the test waits until the server has it.
        mark.onBackPressed();
        waitFor(() -> server.get("/v1/exams/E1/mark") != null);
        // The stored mark is an array; its first entry is the answer just scored.
        JSONObject stored = new JSONArray(server.get("/v1/exams/E1/mark")).getJSONObject(0);
        assertEquals("S30001", stored.getString("session_id"));
        assertEquals("Q1", stored.getString("question_id"));
        assertEquals(5.0, stored.getDouble("score"), 0.001);
        // Full marks on every scoring point: the answer is right (5).
        assertEquals(5, stored.getInt("question_answer_status"));
    }

    /** A subjective question whose first score standard is empty (null) still shows the standard that follows it. */
    @Test
    public void aQuestionWhoseFirstScoreStandardIsNullShowsTheNextOne() throws Exception {
        String questions = server.get("/v1/papers/P1/questions");
        // Puts a null before the first score standard object of the items array; the two real
        // standards must still give two radio buttons.
        server.put("/v1/papers/P1/questions", questions.replace("\"items\":[{\"standard_code\"", "\"items\":[null,{\"standard_code\""));
        try {
            ExamOverviewActivity overview = (ExamOverviewActivity) route(MARK);
            waitFor(() -> overview.getMarkBtnStatus() == EPaperMarkBtnType.START);
            tap(overview.findViewById(R.id.btn_func1));
            NewQuestionMarkActivity mark = (NewQuestionMarkActivity) next();
            waitFor(() -> find(mark.getWindow().getDecorView(), RadioButton.class).size() == 2);
        } finally {
            server.put("/v1/papers/P1/questions", questions);
        }
    }

    @Test
    public void theExamReportListsTheStudentsAndOpensAResultOrTheClassReport() throws Exception {
        ExamOverviewActivity overview = (ExamOverviewActivity) route(MARK);
        // Reads the presenter's private field to wait until the report is available before tapping
        // it.
        waitFor(() -> ReflectionHelpers.<ExamOverviewPresenter>getField(overview, "mPresenter").getReportAvailable());
        later();
        tap(overview.findViewById(R.id.report_read));
        Activity students = next();
        waitFor(students, "李明", "张华");
        // A student opens the result, the class line the class's H5 report.
        click(students, "张华");
        Activity result = next();
        assertTrue(result instanceof ExamResultActivity);
        waitFor(result, "张华");
        tap(students.findViewById(R.id.tv_class));
        Activity report = next();
        assertTrue(report instanceof ExamReportActivity);
        String url = shadowOf((android.webkit.WebView) report.findViewById(R.id.wv_report)).getLastLoadedUrl();
        // The report URL points at the same server and names both the exam and the class.
        assertTrue(url, url.startsWith(server.url()) && url.contains("E1") && url.contains("C1"));
    }

    @Test
    public void searchingTheExamReportsStudentsPassesOverAStudentWithoutAName() throws Exception {
        // Keeps the served names so the finally block can restore them.
        String names = "/v1/users/actions/get_realnames", known = server.get(names);
        server.put(names, "[{\"id\": \"30001\", \"real_name\": \"李明\"}]"); // no name of 30002
        try {
            ExamOverviewActivity overview = (ExamOverviewActivity) route(MARK);
            waitFor(() -> ReflectionHelpers.<ExamOverviewPresenter>getField(overview, "mPresenter").getReportAvailable());
            later();
            tap(overview.findViewById(R.id.report_read));
            Activity students = next();
            waitFor(students, "李明");
            android.widget.ListView list = (android.widget.ListView) students.findViewById(R.id.lv_student);
            // Count of rows before the search, one per student, named or not.
            int both = list.getCount();
            ((EditText) students.findViewById(R.id.et_search)).setText("李");
            later();
            // The nameless student is passed over, e.g. two rows become one.
            assertEquals(both - 1, list.getCount());
        } finally {
            server.put(names, known);
        }
    }

    @Test
    public void studentsOfALevelOpenTheirReportWhosePageCallsBackIntoTheApp() throws Exception {
        // Students at level B; only 张华 is listed, not 李明.
        Activity level = route("tea_exam_uts_student_list?web_param={\"exam_id\":\"E1\",\"class_id\":\"C1\",\"test_type\":\"UNITTEST\",\"course\":\"SX\",\"exam_name\":\"第一单元测\",\"uts_status\":\"B\"}");
        waitFor(level, "张华");
        assertFalse(shows(level, "李明"));
        click(level, "张华");
        ExamReportActivity report = (ExamReportActivity) next();
        // The report page's bridge is registered under the name slp_api, and the test calls it as
        // the page would.
        JsCommonBridge bridge = (JsCommonBridge) shadowOf((android.webkit.WebView) report.findViewById(R.id.wv_report))
                .getJavascriptInterface("slp_api");
        String question = "{\"exam_id\":\"E1\",\"paper_id\":\"P1\",\"id\":\"S30002\",\"user_id\":\"30002\",\"error_questions\":[{\"question_id\":\"Q1\"}]}";
        // The page's calls that open the exam part's own screens,
        String[][] own = {
                {"openExamQuestions", question, QuestionPreviewActivity.class.getName()},
                {"openErrorQuestions", question, ViewMarkQuestionActivity.class.getName()},
                {"openErrorQuestionsByQuota", question, ViewMarkQuestionActivity.class.getName()},
                {"openErrorStudents", "{\"exam_id\":\"E1\",\"student_error_questions\":[]}", WrongQuestionStudentListActivity.class.getName()},
                {"openStudentsByLevel", "{\"exam_id\":\"E1\",\"uts_status\":\"A\"}", UtsStudentListActivity.class.getName()},
                {"openUnitTextListByCode", "{\"code\":\"K1\"}", RecommendUnittestActivity.class.getName()},
                // the resource centre's preview page, and the teacher component's resource packages (by event),
                {"openLearningResource", "{\"id\":\"R1\",\"catalog\":[{\"origin\":\"o\"}]}", "com.nd.slp.res.ResourceDetailActivity"},
                {"openLearningResourcePackage", "{}", "com.nd.android.slp.teacher.activity.EnhanResourceActivity"},
                {"openLearningResourcePackageByQuota", "{}", "com.nd.android.slp.teacher.activity.ImproveResourceActivity"},
                {"openClassLearningResourcePackageByQuota", "{}", "com.nd.android.slp.teacher.activity.ClassImproveResourceStudentActivity"},
                // and an unknown call, which opens nothing.
                {"openSomethingElse", "{}", null}};
        // Each call must start the screen given in its row, or nothing for the unknown call; the
        // call name labels a failure.
        for (String[] call : own) {
            bridge.callNative(call[0], call[1]);
            assertEquals(call[0], call[2], startedScreen());
        }
        // A new tab: the H5 page with its own bridge.
        bridge.callNative("openNewTab", "{\"title\":\"说明\",\"href\":\"" + server.url() + "/h5\"}");
        CommonWebActivity tab = (CommonWebActivity) next();
        android.webkit.WebView page = (android.webkit.WebView) tab.findViewById(R.id.wv_third_resource);
        assertEquals(server.url() + "/h5", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("slp_api") instanceof JsCommonBridge);
        // The page tells of its work: preparing the report shows a wait, its end a message.
        bridge.callNative("operateStatusChange", "{\"operate_status\":\"start\"}");
        // Runs the main looper so the bridge's UI work takes effect before the dialog is checked.
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        bridge.callNative("operateStatusChange", "{\"operate_status\":\"end\"}");
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(report.getString(R.string.slp_te_prepare_report_success), ShadowToast.getTextOfLatestToast());
        bridge.callNative("onWebPageLoadingStatusChange", "{\"loading_status\":\"end\"}");
        idle();
        assertEquals(View.GONE, report.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void errorQuestionRouteShowsTheStudentsMarkedAnswerWithItsPicturesInCellsOfTheirHeight() throws Exception {
        String path = "/v1.1/exams/E1/sessions/S30002/mark", mark = server.get(path);
        // The answer is a quoted JSON string holding one image whose URL carries a query.
        server.put(path, "[{\"question_id\":\"Q1\",\"session_id\":\"S30002\",\"user_id\":\"30002\",\"subs\":[{}],\"answer\":"
                + JSONObject.quote("{\"type\":\"cs_image\",\"data\":[{\"url\":\"" + server.url() + "/a.png?x=1\"}]}") + "}]");
        try {
            Activity answer = route("tea_exam_error_question?web_param={\"exam_id\":\"E1\",\"id\":\"S30002\",\"user_id\":\"30002\",\"error_questions\":[{\"question_id\":\"Q1\"}]}");
            assertTrue(answer instanceof ViewMarkQuestionActivity);
            waitFor(answer, "求 1+1", "张华");
            View picture = answer.findViewById(R.id.iv_item_gridview);
            shown(picture);
            // Picture cells are 100 dp high in pixels, e.g. density 1.5 gives 150.
            assertEquals(Math.round(100 * answer.getResources().getDisplayMetrics().density), picture.getHeight());
        } finally {
            server.put(path, mark);
        }
    }

    @Test
    public void tappingTheTypeAnErrorQuestionIsCollectedAsCancelsIt() throws Exception {
        String path = "/v1/collections/actions/get_answer_collection", collections = server.get(path);
        // Q1's standard answer of session S30002 is reported as already collected.
        server.put(path, "{\"items\":[{\"owner\":\"answer\",\"question_id\":\"Q1\",\"session_id\":\"S30002\",\"type\":\"standard_answer\"}]}");
        try {
            Activity answer = route("tea_exam_error_question?web_param={\"exam_id\":\"E1\",\"id\":\"S30002\",\"user_id\":\"30002\",\"error_questions\":[{\"question_id\":\"Q1\"}]}");
            waitFor(answer, "求 1+1", "张华");
            TextView standard = (TextView) answer.findViewById(R.id.btn_standard_answer);
            int collected = answer.getResources().getColor(R.color.slp_color_40d0ad);
            // The button takes the collected colour once the collection state has loaded.
            waitFor(() -> standard.getCurrentTextColor() == collected);
            // Only requests made after this point are checked, so those of loading are ignored.
            int before = server.requests().size();
            later();
            tap(standard);
            waitFor(() -> server.requests().stream().skip(before).anyMatch(r -> r[1].startsWith("/v1/collections/actions/")));
            // A collected answer is cancelled and never added again.
            assertTrue(server.requests().stream().skip(before).anyMatch(r -> r[1].startsWith("/v1/collections/actions/cancel_answer_collection")));
            assertFalse(server.requests().stream().skip(before).anyMatch(r -> r[1].startsWith("/v1/collections/actions/add_answer_collection")));
        } finally {
            server.put(path, collections);
        }
    }

    @Test
    public void wrongAnswerStudentsOpenTheirErrorQuestions() throws Exception {
        Activity list = route("tea_exam_error_student_list?web_param={\"exam_id\":\"E1\",\"class_name\":\"七年级一班\",\"student_error_questions\":"
                + "[{\"user_id\":\"30002\",\"real_name\":\"张华\",\"session_id\":\"S30002\",\"error_questions\":[{\"question_id\":\"Q1\"}]}]}");
        waitFor(list, "张华");
        click(list, "张华");
        Activity answer = next(); // no exam's paper is cached
        assertTrue(answer instanceof ViewMarkQuestionActivity);
        waitFor(answer, "求 1+1", "张华");
    }

    @Test
    public void dispatcherRouteShowsTheQuestionsOfThePaper() throws Exception {
        waitFor(route("tea_exam_dispatcher?exam_id=E1&paper_id=P1&exam_title=test"), "求 1+1");
    }

    @Test
    public void recommendedUnitTestsOfAKnowledgePointAreListed() throws Exception {
        waitFor(route("tea_exam_recommend_unittest?web_param={\"code\":\"K1\",\"user_id\":\"30001\",\"course\":\"SX\"}"), "一元一次方程单元测");
    }

    @Test
    public void aRecommendedUnitTestOpensItsReport() throws Exception {
        Activity list = route("tea_exam_recommend_unittest?web_param={\"code\":\"K1\",\"user_id\":\"30001\",\"course\":\"SX\"}");
        waitFor(list, "一元一次方程单元测");
        View row = (View) text(list.getWindow().getDecorView(), "一元一次方程单元测").getParent();
        tap(list, row.findViewById(R.id.tv_report_status));
        android.content.Intent report = started();
        assertNotNull("no report was opened", report);
        assertEquals(CommonWebActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("common_url"), report.getStringExtra("common_url").contains("U1"));
    }

    @Test
    public void favoriteExamAnswersAreListedToppedAndDeleted() throws Exception {
        // The event answers with the fragment to show; the test hosts it itself.
        Fragment fragment = (Fragment) event("event_slp_fragment_teacher_exam_favorite")[0].get("fragment");
        assertTrue(fragment instanceof FavoritesExamAnswerFragment);
        // The fragment works in the course the setup switched to.
        assertEquals("SX", UserInfoCacheBiz.instance().getCurCourse());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its loading starts before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(host, "第一单元测", "共1条");

        // A long press offers delete and top; topping asks the server.
        shown(host.findViewById(R.id.content_container)).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The long-press menu has exactly two items; item 1 tops the favorite.
        assertEquals(2, menu.getListView().getCount());
        shadowOf(menu).clickOnItem(1);
        waitFor(() -> server.get("/v1/favorites/actions/top") != null);
        // The top request's body names favorite F1.
        assertEquals("F1", new JSONObject(server.get("/v1/favorites/actions/top")).getString("favorite_id"));

        // Manage: all selected, deleted after the confirmation.
        click(host, "管理");
        click(host, "全选");
        click(host, "删除");
        // Confirms the delete with the dialog's positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor(() -> server.requests().stream().anyMatch(r -> r[0].equals("DELETE")));
        String[] delete = server.requests().stream().filter(r -> r[0].equals("DELETE")).findFirst().get();
        // The id may sit in the path or in the body, so both are joined before the check.
        assertTrue(java.util.Arrays.toString(delete), (delete[1] + delete[2]).contains("F1"));
    }

    @Test
    public void favoriteExamAnswersKeepTheirSearchBarWhenTheViewIsMadeAgain() throws Exception {
        Fragment fragment = (Fragment) event("event_slp_fragment_teacher_exam_favorite")[0].get("fragment");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(host, "第一单元测");
        // A pager drops the page's view and makes it again when it comes back.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor(host, "第一单元测");
        // The search bar must exist in the rebuilt view and keep its hint.
        EditText search = (EditText) fragment.getView().findViewById(R.id.faq_search_text);
        assertNotNull("no search bar", search);
        assertEquals(host.getString(R.string.slp_te_student_favorites_search_hint), String.valueOf(search.getHint()));
        shown(search);
    }

    @Test
    public void toastManagerShowsEachToastOnTheMainThreadAndTheNextOneCancelsIt() throws Exception {
        ToastManager.getInstance().showToast(RuntimeEnvironment.getApplication(), "第一条");
        // Each toast is posted, so the test waits for its text to appear.
        waitFor(() -> "第一条".equals(ShadowToast.getTextOfLatestToast()));
        Toast first = ShadowToast.getLatestToast();
        ToastManager.getInstance().showToast(RuntimeEnvironment.getApplication(), "第二条");
        waitFor(() -> "第二条".equals(ShadowToast.getTextOfLatestToast()));
        // Showing the second toast cancels the first.
        assertTrue(shadowOf(first).isCancelled());
        // No looper's thread may still be running inside ToastManager once both toasts are shown.
        for (Looper looper : ShadowLooper.getAllLoopers()) { // no thread is left looping for a toast
            assertFalse(java.util.Arrays.toString(looper.getThread().getStackTrace()).contains("ToastManager"));
        }
    }

    /** A confirm fragment (of the marking screens and of the student's exam) shows its own dialog once, however often its screen starts; a tap on OK closes the fragment for good. */
    @Test
    public void confirmDialogFragmentsShowTheirOwnDialogAndGoWithIt() throws Exception {
        // The same shared check runs on both confirm fragments, each built with the same message
        // and no listener.
        FaqScreensTest.showsItsOwnDialogAndGoesWithIt(com.nd.slp.exam.teacher.widget.ConfirmDialogFragment.newInstance("删除这张图片？", null));
        FaqScreensTest.showsItsOwnDialogAndGoesWithIt(com.nd.slp.student.exam.widget.view.ConfirmDialogFragment.newInstance("删除这张图片？", null));
    }

    /** A photo's delete on a marking screen is asked, then the screen is recreated: OK on the restored dialog leaves the closed screen's picker be. */
    @Test
    public void aDeleteConfirmedAfterRecreationLeavesTheClosedPickerBe() {
        // Unpaused so the recreated screen gets drawn.
        ShadowChoreographer.setPaused(false); // the recreated screen is drawn
        ActivityController<FaqScreensTest.Host> controller = Robolectric.buildActivity(FaqScreensTest.Host.class).setup();
        // The picker is built on the host activity and given one picture before the shared check
        // recreates the screen.
        com.nd.slp.exam.teacher.widget.PhotoPickerView photos = new com.nd.slp.exam.teacher.widget.PhotoPickerView(controller.get());
        AttachInfo photo = new AttachInfo();
        photo.setUrl(server.url() + "/img/a.png");
        photos.addImage(photo);
        FaqScreensTest.okAfterRecreationLeavesThePickerBe(controller, photos);
    }
}
