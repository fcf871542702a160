/*
 * Shows one wrong question in detail. It renders the question and the user's recorded answer
 * through a QTI preview player, along with the note, the wrong-reason tags, the source, the answer
 * and wrong counts, and the mastered and key-mark toggles. The fragment is the view half of a
 * presenter built in afterCreate: the presenter pushes data back through the show* methods, and
 * clicks are forwarded to it. Fields filled through @Restore supply the presenter's parameters,
 * and an empty user id means the user's own questions, which enables the edit actions. Later
 * updates come from named EventBus events, the wrong-reason cache listener and every resume after
 * the first.
 */
package com.nd.ele.android.exp.wq.detail.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.FlowLayout;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.TagAdapter;
import com.nd.ele.android.exp.common.widget.TagFlowLayout;
import com.nd.ele.android.exp.core.data.manager.ExpAnswerSubmitManager;
import com.nd.ele.android.exp.core.data.manager.ExpCodeTableManager;
import com.nd.ele.android.exp.core.data.manager.ExpResourceManager;
import com.nd.ele.android.exp.core.data.manager.WrongReasonsCacheManager;
import com.nd.ele.android.exp.core.data.model.QtiQuestion;
import com.nd.ele.android.exp.core.data.quiztype.qti.QtiGroupQuizType;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerAdapter;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerType;
import com.nd.ele.android.exp.core.player.quiz.adapter.qti.QtiPreviewQuizPlayerAdapterFactory;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.ele.android.exp.data.model.UserQuestionMark;
import com.nd.ele.android.exp.data.model.wq.Source;
import com.nd.ele.android.exp.data.model.wq.UserTag;
import com.nd.ele.android.exp.data.model.wq.WqReasonProperty;
import com.nd.ele.android.exp.wq.base.BaseWqFragment;
import com.nd.ele.android.exp.wq.model.Component;
import com.nd.ele.android.exp.wq.model.NoteReturn;
import com.nd.ele.android.exp.wq.model.RefreshWqDetailTotalInfo;
import com.nd.ele.android.exp.wq.selectreason.SelectReasonDialogFragment;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.model.quiz.QuizType;
import com.nd.hy.android.problem.core.model.quiz.UnknownQuizType;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 错题详情
 */
public class WqDetailFragment extends BaseWqFragment implements WqDetailContract.View, WrongReasonsCacheManager.OnWrongReasonRefreshListener {

    public static final String USER_ID = "user_id";
    public static final String WRONG_QUESTION_ID = "wrong_question_id";
    public static final String COMPONENT = "component";
    public static final String TOTAL = "total";
    public static final String INDEX = "index";

    /**
     * Assigned in afterCreate, so it is null before then; onRefresh, the retry callback and
     * onDestroyView check it for null before use.
     */
    private WqDetailContract.Presenter mPresenter;

    /**
     * Null or empty means the signed-in user's own wrong questions (see isShowSelf); any other
     * value means someone else's, read-only.
     */
    @Restore(USER_ID)
    private String mUserId;
    @Restore(WRONG_QUESTION_ID)
    private String mWrongQuestionId;
    @Restore(COMPONENT)
    private String mComponent;
    /**
     * Only the starting value handed to the presenter; refreshTotal later pushes newer totals
     * straight to the presenter, not into this field.
     */
    @Restore(TOTAL)
    private int mTotal;
    /**
     * Slot of this question: used as the quiz and answer index in the ProblemContext, as the
     * player view index, and to match refresh-total events.
     */
    @Restore(INDEX)
    private int mIndex;

    // 题目Layout
    private FrameLayout mFlQuestionContent;
    // 笔记Layout
    private RelativeLayout mRlNote;
    // 错误原因Layout
    private RelativeLayout mRlWrongReasons;
    // 错误原因标签容器
    private TagFlowLayout mTflWrongReason;
    // 笔记内容
    private TextView mTvNote;
    // 题目来源
    private TextView mTvSource;
    // 答题次数及错误次数
    private TextView mTvWrongCount;
    // 加载及重试控件
    private LoadingAndTipView mLoadingAndTipView;
    // 笔记空提示
    private TextView mTvNoteHint;
    // 原因空提示
    private TextView mTvReasonHint;
    // 标记掌握
    private TextView mTvIsMastered;
    // 标记重点
    private TextView mTvIsMarkKey;
    // 题目view 适配器
    QuizPlayerAdapter mQuizPlayerAdapter;

    /**
     * The first onReadyResume follows afterCreate, where presenter.start already loads everything,
     * so only later resumes trigger a wrong-reason reload.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_wq_fragment_wq_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Views are bound before the presenter is created and started, because start may call the
        // show* methods, which use these fields.
        super.afterCreate(savedInstanceState);
        initViews();
        // Click handlers are installed only for the user's own questions, so the items of another
        // user's question do nothing when tapped.
        if (isShowSelf()) {
            initEvents();
        }
        mPresenter = new WqDetailPresenter(getDataLayer(), this, mWrongQuestionId, mComponent, mTotal,
                mUserId);
        mPresenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener spans onCreate to onDestroy, longer than the view, so onRefresh may run
        // while the view is gone; it therefore checks the presenter before use.
        super.onCreate(savedInstanceState);
        WrongReasonsCacheManager.getInstance().addOnWrongReasonRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WrongReasonsCacheManager.getInstance().removeOnWrongReasonRefreshListener(this);
    }

    @Override
    protected void onReadyResume() {
        // Later resumes reload the reasons so that changes made on another screen, such as the
        // reason dialog, show up on return.
        super.onReadyResume();
        if (isFirst){
            isFirst = false;
        }else{
            mPresenter.refreshWrongReasonsView();
        }
    }

    /**
     * 绑定View
     */
    private void initViews() {
        mFlQuestionContent = (FrameLayout) findView(R.id.fl_question_content);
        mRlNote = (RelativeLayout) findView(R.id.rl_note);
        mRlWrongReasons = (RelativeLayout) findView(R.id.rl_wrong_reason);
        mTflWrongReason = (TagFlowLayout) findView(R.id.tfl_wrong_reason);
        mTvNote = (TextView) findView(R.id.tv_note);
        mTvSource = (TextView) findView(R.id.tv_source);
        mTvWrongCount = (TextView) findView(R.id.tv_wrong_count);
        mLoadingAndTipView = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mTvNoteHint = (TextView) findView(R.id.tv_note_hint);
        mTvReasonHint = (TextView) findView(R.id.tv_reason_hint);
        mTvIsMastered = (TextView) findView(R.id.tv_is_mastered);
        mTvIsMarkKey = (TextView) findView(R.id.tv_is_mark_key);
        // 查看他人错题时隐藏操作项
        if (!isShowSelf()) {
            // The edit items are hidden here, and the show* methods for the two marks also skip
            // their styling when isShowSelf is false.
            mTvIsMastered.setVisibility(View.GONE);
            mTvIsMarkKey.setVisibility(View.GONE);
            mRlNote.setVisibility(View.GONE);
        }
    }

    /**
     * Each listener reads mPresenter only when tapped, so installing them before afterCreate
     * creates the presenter is fine.
     */
    private void initEvents() {
        mRlNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handleNoteClick();
            }
        });
        mRlWrongReasons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handleWrongReasonClick();
            }
        });
        mTvIsMarkKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.handleMarkKeyClick();
            }
        });
        mTvIsMastered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.handleMarkMasteredClick();
            }
        });
    }

    public boolean isShowSelf() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one counts as viewing
        // one's own questions.
        return TextUtils.isEmpty(mUserId);
    }

    @Override
    public void showQuestionAndAnswer(String questionContent, List<UserAnswerInfo.Sub> subUserAnswers, UserQuestionMark userQuestionMark, int total) {
        // The whole player is rebuilt on every call, so old views are removed first; otherwise a
        // refresh would stack a second question view.
        mFlQuestionContent.removeAllViews();
        // 构造题目上下文
        ProblemContext problemContext = new ProblemContext();
        problemContext.setTotalQuizCount(total);
        problemContext.setProblemType(17);

        // 题目转换
        Quiz quiz = new Quiz();
        quiz.setContent(questionContent);
        // The content is parsed into QTI items only to learn their types. Each item that is not a
        // group type adds an empty sub-quiz of that type, so sub-quizzes follow item order with
        // group items left out.
        QtiQuestion qtiQuestion = ExpResourceManager.transferQtiQuestion(quiz);
        List<QtiQuestion.Item> subQuizItem = qtiQuestion.getItems();
        if (subQuizItem != null) {
            for (QtiQuestion.Item item : subQuizItem) {
                // The total item count is passed along with each item's type, so the same type
                // string may map differently depending on how many items the question has.
                QuizType quizType = ExpCodeTableManager.qtiTransferQuizType(item.getType(), subQuizItem.size());
                if (quizType instanceof QtiGroupQuizType){
                    continue;
                }
                Quiz subQuiz = new Quiz(quizType);
                quiz.addSubQuiz(subQuiz);
            }
        }
        // The quiz, the answer below and getQuizView all use mIndex; they must agree or the player
        // shows an empty slot.
        problemContext.updateQuizByIndex(mIndex, quiz);
        // With no sub answers, no Answer is stored, and the player shows the question without any
        // user response or result marks.
        if (subUserAnswers != null) {
            Answer userAnswer = new Answer();
            String answerJson = ExpAnswerSubmitManager.restoreUserAnswerJson(subUserAnswers);
            userAnswer.setContent(answerJson);
            // 设置结果
            if (userQuestionMark != null) {
                // The overall status becomes the answer's result; the per-item statuses below are
                // applied by position to the sub answers.
                userAnswer.setResult(ExpCodeTableManager.transformAnswerResult(userQuestionMark.getStatus()));
                List<UserQuestionMark.Sub> subUserQuestionMarks = userQuestionMark.getSubs();
                if (subUserQuestionMarks != null) {
                    // Marks are paired with sub answers by position i. For example, if there are
                    // three marks and the restored answer has no sub answer 1, a new Answer typed
                    // from sub-quiz 1 is inserted at 1. If there is no sub-quiz 1 either, an
                    // UnknownQuizType answer is used, so the result can always be set. A null mark
                    // leaves its sub answer without a result.
                    for (int i = 0; i < subUserQuestionMarks.size(); i++) {
                        UserQuestionMark.Sub subUserQuestionMark = subUserQuestionMarks.get(i);
                        if (subUserQuestionMark == null) {
                            continue;
                        }
                        Answer subUserAnswer = userAnswer.getSubAnswer(i);
                        if (subUserAnswer == null) {
                            Quiz subQuiz = quiz.getSubQuestion(i);
                            if (subQuiz != null) {
                                subUserAnswer = new Answer(subQuiz.getQuizType());
                            }
                            if (subUserAnswer == null) {
                                subUserAnswer = new Answer(new UnknownQuizType());
                            }

                            // 缺少的子作答补入作答中
                            userAnswer.addSubAnswer(i, subUserAnswer);
                        }
                        subUserAnswer.setResult(ExpCodeTableManager.transformAnswerResult(subUserQuestionMark.getStatus()));

                    }
                }
            }
            problemContext.updateAnswerByIndex(mIndex, userAnswer);
        }

        QtiPreviewQuizPlayerAdapterFactory factory = new QtiPreviewQuizPlayerAdapterFactory();
        // A fresh preview adapter is built over the context with default config, and only its view
        // for mIndex is added to the container.
        mQuizPlayerAdapter = factory.buildAdapter(QuizPlayerType.QTI,
                AppContextUtil.getContext(),
                problemContext,
                new ExpCoreConfig.Builder().build());
        View quizView = mQuizPlayerAdapter.getQuizView(mIndex);
        mFlQuestionContent.addView(quizView);
    }

    @Override
    public void showNote(String note) {
        // The note container is made visible on every call; an empty or null note shows the hint
        // view in place of the text.
        mRlNote.setVisibility(View.VISIBLE);
        if (mTvNote == null || TextUtils.isEmpty(note)) {
            mTvNote.setVisibility(View.GONE);
            mTvNoteHint.setVisibility(View.VISIBLE);
            return;
        }
        mTvNote.setText(note);
        mTvNote.setVisibility(View.VISIBLE);
        mTvNoteHint.setVisibility(View.GONE);
    }

    @Override
    public void showToastMessage(String msg) {
        showMessage(msg);
    }

    @Override
    public void showToastMessage(int resId) {
        showMessage(resId);
    }

    @Override
    public void showWrongReason(List<String> wrongReasons) {

        // A null or empty list hides the tag layout and shows the empty-reason hint.
        if (wrongReasons == null || wrongReasons.isEmpty()) {
            mTflWrongReason.setVisibility(View.GONE);
            mTvReasonHint.setVisibility(View.VISIBLE);
            return;
        }

        mTflWrongReason.setVisibility(View.VISIBLE);
        mTvReasonHint.setVisibility(View.GONE);

        // adapter
        TagAdapter<String> wrongReasonAdapter = new TagAdapter<String>(wrongReasons) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(WqDetailFragment.this.getContext()).inflate(R.layout.ele_exp_wq_tag, parent, false);
                textView.setText(s);
                return textView;
            }
        };
        mTflWrongReason.setAdapter(wrongReasonAdapter);

    }

    @Override
    public void showSelectWrongReason(String wrongQuestionId, ArrayList<UserTag> wrongReasons) {
        // Does nothing while the fragment is not attached and has no FragmentManager.
        FragmentManager fm = getFragmentManager();
        if (fm != null){
            // The reasons are copied into a new list, so the dialog always gets a non-null list,
            // empty when null is passed.
            List<UserTag> userTags = new ArrayList<>();
            if (wrongReasons != null){
                userTags.addAll(wrongReasons);
            }
            // Both the id parameter and an Observable emitting this fragment's own question id are
            // handed to the dialog.
            SelectReasonDialogFragment.showDialog(fm, wrongQuestionId, userTags, Observable.just(mWrongQuestionId));
        }
    }

    @Override
    public void showSource(Source source) {
        if (source == null) {
            // A null source shows the unknown-source string without any colouring.
            mTvSource.setText(R.string.ele_exp_wq_unknow_source);
            return;
        }
        // Builds "[category]label". A component matching none of the three known names leaves the
        // brackets empty, giving "[]label".
        StringBuffer stringBuffer = new StringBuffer("[");
        if (Component.COURSE.getName().equals(source.getComponent())){
            stringBuffer.append(getString(R.string.ele_exp_wq_component_course));
        }else if (Component.HOMEWORK.getName().equals(source.getComponent())){
            stringBuffer.append(getString(R.string.ele_exp_wq_component_homework));
        }else if(Component.ONLINE_EXAM.getName().equals(source.getComponent())){
            stringBuffer.append(getString(R.string.ele_exp_wq_component_online_exam));
        }
        stringBuffer.append("]");
        // This bracketed prefix is captured before the label is appended; its length is the
        // boundary between the two colour spans.
        String component = stringBuffer.toString();
        stringBuffer.append(source.getLabel());
        SpannableString content = new SpannableString(stringBuffer.toString());
        // 来源名称颜色设置
        content.setSpan(new ForegroundColorSpan(AppContextUtil.getColor(R.color.ele_exp_color1)),
                component.length(), stringBuffer.toString().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "[来源类别]" 颜色设置
        content.setSpan(new ForegroundColorSpan(AppContextUtil.getColor(R.color.ele_exp_color3)),
                0, component.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSource.setText(content);

    }

    @Override
    public void showWrongCount(int answerTimes, int wrongCount) {

        // The prefix is formatted with answerTimes. Each later string extends the one before it,
        // so their lengths give the span boundaries.
        String string1 = getString(R.string.ele_exp_wq_wrong_count_prefix, answerTimes);
        StringBuffer stringBuffer = new StringBuffer(string1);
        stringBuffer.append((wrongCount));
        String string2 = stringBuffer.toString();
        stringBuffer.append(getString(R.string.ele_exp_wq_wrong_count_unit));
        String string3 = stringBuffer.toString();
        SpannableString content = new SpannableString(string3);
        // 前缀颜色
        content.setSpan(new ForegroundColorSpan(AppContextUtil.getColor(R.color.ele_exp_color2)),
                0, string1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 错误次数颜色
        content.setSpan(new ForegroundColorSpan(AppContextUtil.getColor(R.color.ele_exp_color13)),
                string1.length(), string2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 单位颜色
        content.setSpan(new ForegroundColorSpan(AppContextUtil.getColor(R.color.ele_exp_color2)),
                string2.length(), string3.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvWrongCount.setText(content);
    }

    @Override
    public void setLoadingIndicator(boolean showLoading) {
        // Only toggles the loading state; failures are shown through showErrorIndicator.
        if (showLoading) {
            mLoadingAndTipView.showLoadingView();
        } else {
            mLoadingAndTipView.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(String msg) {
        // Retry reruns presenter.start, which repeats the full load rather than only the failed
        // part.
        mLoadingAndTipView.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            @Override
            public void onRetry() {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void showIsMastered(boolean isMastered) {
        // Only acts for one's own questions. The label names the action a tap performs, outlined
        // when mastered and filled when not.
        if (isShowSelf()) {
            if (isMastered) {//未掌握
                mTvIsMastered.setText(getString(R.string.ele_exp_wq_mark_not_master));
                mTvIsMastered.setTextColor(getResources().getColor(R.color.ele_exp_color14));
                mTvIsMastered.setBackgroundDrawable(getResources().getDrawable(R.drawable.ele_exp_wq_bg_white_blue_stroke));
            } else {//掌握
                mTvIsMastered.setText(getString(R.string.ele_exp_wq_mark_mastered));
                mTvIsMastered.setTextColor(getResources().getColor(R.color.ele_exp_color7));
                mTvIsMastered.setBackgroundDrawable(getResources().getDrawable(R.drawable.ele_exp_wq_bg_detail_bottom_btn_selecotr_blue));
            }
        }
    }

    @Override
    public void showIsMarkKey(boolean isMarkKey) {
        // Only acts for one's own questions. The label and style work the same way as the mastered
        // toggle above.
        if (isShowSelf()) {
            if (isMarkKey) {//取消标星
                mTvIsMarkKey.setText(getString(R.string.ele_exp_wq_mark_not_key));
                mTvIsMarkKey.setTextColor(getResources().getColor(R.color.ele_exp_color14));
                mTvIsMarkKey.setBackgroundDrawable(getResources().getDrawable(R.drawable.ele_exp_wq_bg_white_blue_stroke));
            } else {//标星
                mTvIsMarkKey.setText(getString(R.string.ele_exp_wq_mark_key));
                mTvIsMarkKey.setTextColor(getResources().getColor(R.color.ele_exp_color7));
                mTvIsMarkKey.setBackgroundDrawable(getResources().getDrawable(R.drawable.ele_exp_wq_bg_detail_bottom_btn_selecotr_blue));
            }
        }
    }

    @Override
    public void refreshTotal(int total) {
        // The total is updated before the reload, so the rebuilt question context gets the new
        // count.
        mPresenter.setTotal(total);
        mPresenter.refreshQuestion();
    }

    @ReceiveEvents(name = "ele_exp_wq_event_refresh_wrong_reasons")
    private void refreshWrongReasons(WqReasonProperty wqReasonProperty) {
        // The sticky event is cleared only when the presenter reports it handled the event;
        // otherwise it stays on the bus.
        if (mPresenter.refreshWrongReasons(wqReasonProperty)) {
            EventBus.clearStickyEvents("ele_exp_wq_event_refresh_wrong_reasons");
        }
    }

    @ReceiveEvents(name = "ele_exp_wq_event_refresh_note")
    private void refreshNote(NoteReturn noteReturn) {
        if (mPresenter.refreshNote(noteReturn)) {
            EventBus.clearStickyEvents("ele_exp_wq_event_refresh_note");
        }
    }

    /**
     * Only the instance whose index matches handles and clears the event, so instances at other
     * positions leave it untouched.
     */
    @ReceiveEvents(name = "ele_exp_wq_event_refresh_total")
    private void refrehsTotal(RefreshWqDetailTotalInfo refreshWqDetailTotalInfo) {
        if (refreshWqDetailTotalInfo != null) {
            int index = refreshWqDetailTotalInfo.getIndex();
            if (index == mIndex) {
                EventBus.clearStickyEvents("ele_exp_wq_event_refresh_total");
                refreshTotal(refreshWqDetailTotalInfo.getTotal());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and the presenter subscriptions with the view; the presenter object
        // itself is kept.
        if (mQuizPlayerAdapter != null) {
            mQuizPlayerAdapter.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onRefresh(String userTagId, String value) {
        // Both arguments are ignored; any cache change reloads the whole wrong-reason view through
        // the presenter.
        if (mPresenter != null){
            mPresenter.refreshWrongReasonsView();
        }
    }
}
