/*
 * Opens each exam-player page on hand-built data and checks what it shows. Fragments are hosted in
 * ExpContainerActivity through the page helper, which passes the Bundle through its intent.
 * Several bars read the current paper from ExpCacheManager rather than from their arguments, so
 * those tests set the problem context first. Position labels then follow the events posted on
 * EventBus.
 */
package com.nd.ele;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.base.ExpContainerActivity;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.model.PkProgressType;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.data.model.UserInfo;
import com.nd.ele.android.exp.core.extra.card.AnswerCardFragment;
import com.nd.ele.android.exp.core.extra.card.AnswerCardInfo;
import com.nd.ele.android.exp.core.extra.describe.ResponseDescribeActivity;
import com.nd.ele.android.exp.core.extra.tip.TipDialogFragment;
import com.nd.ele.android.exp.core.extra.titlebar.AnalyseTitleBarFragment;
import com.nd.ele.android.exp.core.extra.titlebar.ResponseTitleBarConfig;
import com.nd.ele.android.exp.core.extra.titlebar.ResponseTitleBarFragment;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.quiz.QuizPlayerFragment;
import com.nd.ele.android.exp.pk.vp.container.title.PkTitleBarConfig;
import com.nd.ele.android.exp.pk.vp.container.title.PkTitleBarFragment;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The exam player's own pages (describe, tip, answer card, title bars, quiz), opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    /**
     * Opens the container activity with the fragment class and its arguments, so each key put in
     * args has to be the one the fragment reads.
     */
    private static Activity page(Class<? extends Fragment> fragment, Bundle args) {
        return open(ExpContainerActivity.class, ExpContainerActivity.intent(RuntimeEnvironment.getApplication(), fragment, args));
    }

    /**
     * Builds an empty ProblemContext of the given problem type and quiz count; callers then add
     * answers or quizzes by index.
     */
    private static ProblemContext paper(int type, int count) {
        ProblemContext context = new ProblemContext();
        context.setProblemType(type);
        context.setTotalQuizCount(count);
        return context;
    }

    @Test
    public void describeShowsTheContentAndTitleGiven() {
        // The content is HTML, so the bold tag is dropped from the shown text, which is trimmed
        // before comparing.
        Activity page = open(ResponseDescribeActivity.class, intent(ResponseDescribeActivity.class)
                .putExtra("content", "<b>闭卷考试</b>").putExtra("title", "考试说明"));
        assertEquals("考试说明", ((ExpComSimpleHeader) page.findViewById(R.id.sh_header)).getCenterText().toString());
        assertEquals("闭卷考试", text(page, R.id.tv_content).trim());
        // With no extras at all, the content falls back to its default text.
        assertEquals("暂无", text(open(ResponseDescribeActivity.class, intent(ResponseDescribeActivity.class)), R.id.tv_content));
    }

    @Test
    public void tipShowsTitleAndContent() {
        Bundle args = new Bundle();
        args.putString("title", "提示");
        args.putString("content", "本题还未作答");
        Activity page = page(TipDialogFragment.class, args);
        assertEquals("提示", text(page, R.id.tv_confirm_title));
        assertEquals("本题还未作答", text(page, R.id.tv_confirm_content));
        // A tip built from only a title and content hides the cancel button.
        assertEquals(View.GONE, page.findViewById(R.id.btn_confirm_cancel).getVisibility());
    }

    @Test
    public void answerCardSortsQuizzesIntoDoneUndoneAndMarked() {
        // Three quizzes of type 1 with only index 1 answered, so one is done and two are not.
        ProblemContext context = paper(1, 3);
        Answer done = new Answer();
        done.setContent("A");
        context.updateAnswerByIndex(1, done);
        // The card reads its sections from ExpCacheManager: here, one section holding quiz indices
        // 0, 1 and 2.
        ExpCacheManager.getInstance().setAnswerCardInfoList(Arrays.asList(new AnswerCardInfo("单选题", Arrays.asList(0, 1, 2))));
        Bundle args = new Bundle();
        args.putSerializable("problem_context", context);
        Activity page = page(AnswerCardFragment.class, args);
        ViewPager pager = (ViewPager) page.findViewById(R.id.vp_answer_card);
        // Four pages for the three quizzes, with the second page titled for the done ones.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("已做", pager.getAdapter().getPageTitle(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void analyseBarShowsThePositionAndTheSwitch() {
        // Type 17 with five quizzes, and a wrong result recorded at index 3.
        ProblemContext context = paper(17, 5);
        Answer wrong = new Answer();
        wrong.setResult(Answer.RESULT_WRONG);
        context.updateAnswerByIndex(3, wrong);
        ExpCacheManager.getInstance().setProblemContext(context);
        Activity page = page(AnalyseTitleBarFragment.class, new Bundle());
        // The event carries index 1, counted from zero, so the bar reads 2/5.
        EventBus.postEvent("ele.exp.core.ON_SHOW_ANALYSE_TITLE_BAR", 1);
        assertEquals("2/5", text(page, R.id.tv_card));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rg_analyse_change).getVisibility());
    }

    @Test
    public void responseBarShowsItsBackTextAndPosition() {
        ExpCacheManager.getInstance().setProblemContext(paper(1, 5));
        Bundle args = new Bundle();
        // The config travels as a Serializable under the key the bar reads, and it sets the back
        // button's text.
        args.putSerializable("response_title_bar_config", new ResponseTitleBarConfig.Builder().setBackBtnText("退出").build());
        Activity page = page(ResponseTitleBarFragment.class, args);
        assertEquals("退出", text(page, R.id.btn_header_left));
        // The event's StartAnswerInfo ends in 2, and the bar then reads 3/5, the third of five
        // quizzes.
        EventBus.postEvent("ele.exp.core.ON_SHOW_RESPONSE_TITLE_BAR", new StartAnswerInfo(0, 0, 2));
        assertEquals("3/5", text(page, R.id.tv_header_center));
    }

    @Test
    public void quizPlayerShowsTheQuizAndRefusesAnEmptySubmit() {
        ProblemContext context = paper(1, 1);
        Quiz quiz = new Quiz();
        quiz.setContent("<p>1+1=?</p>");
        context.updateQuizByIndex(0, quiz);
        Bundle args = new Bundle();
        args.putSerializable("problem_context", context);
        // A default config from the builder, passed beside the problem context under its own key.
        args.putSerializable("exp_core_config", new ExpCoreConfig.Builder().build());
        Activity page = page(QuizPlayerFragment.class, args);
        FrameLayout player = (FrameLayout) page.findViewById(R.id.fl_paper_player);
        // The quiz HTML is rendered inside the first child of the player frame, so its text holds
        // the question without the paragraph tag.
        assertTrue(text(((android.view.ViewGroup) player.getChildAt(0)).getChildAt(0)).contains("1+1=?"));
        assertEquals("交卷", text(page, R.id.tv_submit_answer));
        // No answer has been given, so tapping submit brings up the fl_submit_answer frame.
        tap(page, R.id.tv_submit_answer);
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_submit_answer).getVisibility());
    }

    @Test
    public void pkTitleBarShowsTheDefender() {
        ExpCacheManager.getInstance().setProblemContext(paper(1, 5));
        UserInfo defender = new UserInfo();
        defender.setName("李同学");
        Bundle args = new Bundle();
        // A challenge with only the defender set; the last two values are left null.
        args.putSerializable("pk_container_config", new PkTitleBarConfig(PkProgressType.CHALLENGE, defender, null, null));
        Activity page = page(PkTitleBarFragment.class, args);
        assertEquals("李同学", text(page, R.id.tv_defender_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.sb_defender).getVisibility());
        // No score has been made yet, so the own score title reads zero points.
        assertEquals("0分", text(page, R.id.tv_my_score_title));
    }
}
