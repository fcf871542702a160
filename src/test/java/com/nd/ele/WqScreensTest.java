/*
 * Runs each wrong-question page under Robolectric against one local DocumentServer, which gets its
 * JSON responses in startServer before any test and is stopped after all of them. Each test opens
 * a page through its intent and then checks the result in one of two ways: it polls with waitFor
 * until a view's text or a request the server recorded matches, or it asserts directly on views,
 * the next started activity or the latest dialog. All tests share the server and its responses.
 */
package com.nd.ele;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.base.ExpContainerActivity;
import com.nd.ele.android.exp.data.model.wq.TagParam;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.wq.detail.WqAnswerCardDialogFragment;
import com.nd.ele.android.exp.wq.detail.WqDetailContainerActivity;
import com.nd.ele.android.exp.wq.detail.WqDetailContainerConfig;
import com.nd.ele.android.exp.wq.model.FilterConditions;
import com.nd.ele.android.exp.wq.model.WrongQuestionConfig;
import com.nd.ele.android.exp.wq.reason.ReasonAnalysisActivity;
import com.nd.ele.android.exp.wq.response.WqResponseContainerActivity;
import com.nd.ele.android.exp.wq.response.WqResponseContainerConfig;
import com.nd.ele.android.exp.wq.wqlist.WqListFragment;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wrong-question book's pages, each opened by its intent, on data of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WqScreensTest {
    /**
     * Shared by every test and by the lambdas that scan its recorded requests; each request is
     * read as an array whose second element holds the path and query.
     */
    private static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        // Set before any page is opened, so the pages created later in each test can reach the
        // local server.
        System.setProperty("appfactory.server", server.url());
        put("/ele/wq/wrong_questions/search", "{'count':2,'items':[{'wrong_question_id':'w1','content':'<p>3x=6</p>','wrong_times':2},"
                + "{'wrong_question_id':'w2','content':'<p>x+1=2</p>','wrong_times':1}]}");
        // This entry supplies what detailShowsTheQuestionOfItsIndex expects: answer_times 3 and
        // wrong_times 2 give "作答3次，错误2次", and source component course with label 第一章 gives
        // "[课程]第一章".
        put("/ele/wq/wrong_questions/w2", "{'wrong_question_id':'w2','content':'<choiceInteraction/>','answer_times':3,'wrong_times':2,"
                + "'source':{'component':'course','label':'第一章'},'user_tags':[{'value':'粗心'}]}");
        // Counts 3 and 1 make 粗心 the most frequent reason, and 3 out of 4 is the 75% that
        // reasonAnalysisNamesTheMostFrequentReason expects.
        put("/ele/wq/reason_stats", "[{'reason':'粗心','count':3},{'reason':'概念不清','count':1}]");
        put("/ele/wq/sessions/s1/quizzes", "[{'content':'<p>2+2=?</p>'}]");
        put("/ele/wq/sessions/s1/answers", "{'paper_id':'p9'}");
    }

    private static void put(String path, String json) {
        // Swaps each single quote for a double quote, so the JSON above is written without
        // escapes; as a result, no value can contain an apostrophe.
        server.put(path, json.replace('\'', '"'));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitText(final Activity page, final int id, final String expected) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The view is checked first so the poll keeps waiting while the layout is not yet
                // built. Trimming lets content such as the HTML "<p>3x=6</p>" match "3x=6" even
                // with whitespace around it.
                return page.findViewById(id) != null && expected.equals(text(page, id).trim());
            }
        });
    }

    @Test
    public void listShowsTheBookAndOpensADetail() throws Exception {
        UCManager.getInstance().login("20001", "secret");
        Bundle args = new Bundle();
        args.putString("title_name", "数学");
        final Activity page = open(ExpContainerActivity.class,
                ExpContainerActivity.intent(RuntimeEnvironment.getApplication(), WqListFragment.class, args));
        assertEquals("数学", text(page, R.id.tv_header_center));
        waitText(page, R.id.tv_content, "3x=6");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_questions);
        // Adapter position 1 is the second search item, w2; the tap must start the detail page,
        // which is read from the application's started-activity record.
        tap(page, list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(WqDetailContainerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterConditionsReachTheSearch() throws Exception {
        UCManager.getInstance().login("20001", "secret");
        open(ExpContainerActivity.class, ExpContainerActivity.intent(RuntimeEnvironment.getApplication(), WqListFragment.class, new Bundle()));
        EventBus.postEvent("ele_exp_wq_event_refresh_filter_condition", new FilterConditions(true, null, null, null, "2020-01-01", "2020-02-01"));
        // The trailing & requires is_mastered to be followed by another parameter, and both dates
        // must appear adjacent in that order, as set in the FilterConditions posted above.
        waitFor(() -> server.requests().stream().anyMatch(r -> r[1].contains("is_mastered=true&")
                && r[1].contains("start_time=2020-01-01&end_time=2020-02-01")));
    }

    @Test
    public void detailShowsTheQuestionOfItsIndex() throws Exception {
        WrongQuestion w1 = new WrongQuestion();
        w1.setWrongQuestionId("w1");
        WrongQuestion w2 = new WrongQuestion();
        w2.setWrongQuestionId("w2");
        // Index 1 in a two-item list with total 5 makes the header read 2/5, which is index plus
        // one over the total. The true flag and start date 2020-03-01 in the config are checked
        // later, in the load-more request.
        Activity page = open(WqDetailContainerActivity.class, intent(WqDetailContainerActivity.class)
                .putExtra("config", new WqDetailContainerConfig(Arrays.asList(w1, w2), 1, "course", 5, new WrongQuestionConfig(
                        new ArrayList<TagParam>(), null, true, null, null, null, "2020-03-01", null), null)));
        assertEquals("2/5", text(page, R.id.btn_header_right));
        waitText(page, R.id.tv_wrong_count, "作答3次，错误2次");
        assertEquals("[课程]第一章", text(page, R.id.tv_source));
        assertEquals("标为已掌握", text(page, R.id.tv_is_mastered));
        // Dragged past the last page, it loads more of the list's search, filter and all.
        Method scroll = ViewPager.class.getDeclaredMethod("setScrollState", int.class);
        scroll.setAccessible(true);
        scroll.invoke(page.findViewById(R.id.vp_question_detail), ViewPager.SCROLL_STATE_DRAGGING);
        scroll.invoke(page.findViewById(R.id.vp_question_detail), ViewPager.SCROLL_STATE_IDLE);
        waitFor(() -> server.requests().stream().anyMatch(r -> r[1].contains("is_mastered=true&") && r[1].contains("start_time=2020-03-01&")));
    }

    @Test
    public void reasonAnalysisNamesTheMostFrequentReason() throws Exception {
        Activity page = open(ReasonAnalysisActivity.class, intent(ReasonAnalysisActivity.class).putExtra("title", "数学"));
        waitText(page, R.id.tv_wrong_reason_most, "粗心");
        assertEquals("75%的错题出错原因是", text(page, R.id.tv_hint1));
    }

    @Test
    public void responsePlaysTheSessionAndHandsItIn() throws Exception {
        final Activity page = open(WqResponseContainerActivity.class, intent(WqResponseContainerActivity.class)
                .putExtra("response_container_config", new WqResponseContainerConfig.Builder().setSessionId("s1").build()));
        // The s1 quizzes response holds one quiz, so the header reads 1/1 once the session has
        // loaded.
        waitText(page, R.id.tv_header_center, "1/1");
        // Posting the manual submit event hands the session in. The poll that follows waits only
        // until some dialog has been shown, so the message check below reads the latest one.
        EventBus.postEvent("ele.exp.core.MANUAL_SUBMIT");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("错题重做已提交", text(result.findViewById(android.R.id.message)));
    }

    @Test
    public void responseLoadCutShortByStopIsDoneOnReturn() throws Exception {
        ActivityController<WqResponseContainerActivity> controller;
        // The server answers only once the page has been left.
        synchronized (server) {
            // setup drives the page to resumed and begins its load while the lock is held. The
            // pause and stop run before the lock is released.
            controller = Robolectric.buildActivity(WqResponseContainerActivity.class, intent(WqResponseContainerActivity.class)
                    .putExtra("response_container_config", new WqResponseContainerConfig.Builder().setSessionId("s1").build()))
                    .setup();
            controller.pause().stop();
        }
        // Taking the page back through restart, start and resume must finish the load, because the
        // header can reach 1/1 only from the quizzes response.
        controller.restart().start().resume();
        waitText(controller.get(), R.id.tv_header_center, "1/1");
    }

    @Test
    public void answerCardNumbersTheQuestions() {
        Bundle args = new Bundle();
        args.putInt("total", 4);
        args.putInt("current", 1);
        Activity page = open(ExpContainerActivity.class,
                ExpContainerActivity.intent(RuntimeEnvironment.getApplication(), WqAnswerCardDialogFragment.class, args));
        // The grid shows one cell per question, so its adapter count equals the total argument of
        // 4; current only marks the selected question.
        assertEquals(4, ((GridView) page.findViewById(R.id.gv_answer_card)).getAdapter().getCount());
    }
}
