/*
 * Shows one quiz of a paper, at the position passed to newInstance, and drives it through a
 * presenter and event-bus events. afterCreate binds the views and starts the presenter, which
 * calls back into loadQuizPlayer to pick an adapter and add its quiz view. When the
 * ON_QUIZ_LOAD_FINISHED event arrives for this position, the loading view is hidden. Answerable
 * quizzes then get a next or submit button. Other quizzes get their result and the
 * wrong-question-book controls instead. Server-time stamps taken on visibility changes add up the
 * time spent on the quiz in the user's Answer, but only after loading finished;
 * mIsLoadQuizFinished gates this.
 */
package com.nd.ele.android.exp.core.player.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.common.widget.FlowLayout;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.TagAdapter;
import com.nd.ele.android.exp.common.widget.TagFlowLayout;
import com.nd.ele.android.exp.core.base.BaseCoreFragment;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.manager.ExpCodeTableManager;
import com.nd.ele.android.exp.core.data.manager.ExpPaperManager;
import com.nd.ele.android.exp.core.data.manager.WrongReasonsCacheManager;
import com.nd.ele.android.exp.core.data.model.AddWrongSetInfo;
import com.nd.ele.android.exp.core.data.model.DeleteWrongQuestionResult;
import com.nd.ele.android.exp.core.extra.tip.TipDialogFragment;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerAdapter;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerAdapterManager;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerType;
import com.nd.ele.android.exp.core.provider.ExpPlayerEventProvider;
import com.nd.ele.android.exp.data.exception.ExpBizException;
import com.nd.ele.android.exp.data.model.wq.WqReasonProperty;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.data.model.wq.WrongQuestionInfo;
import com.nd.ele.android.exp.data.util.ConsumeUtils;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.ui.CircularProgressBar;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FastClickUtil;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;
import com.nd.sdp.android.ele.timer.core.ServerTimeUtils;

import java.util.List;

/**
 * Acts as the view of the quiz presenter and listens to the wrong-reason cache, so that reason
 * labels are redrawn when the cache refreshes.
 */
public class QuizPlayerFragment extends BaseCoreFragment implements QuizPlayerContract.View, WrongReasonsCacheManager.OnWrongReasonRefreshListener {
    public static final String TAG = "QuizPlayerFragment";
    private LoadingAndTipView mViewLoadingAndTip;
    private FrameLayout mFlSubmitAnswer;
    private FrameLayout mFlQuizPlayerContainer;
    private TextView mTvSubmitAnswer;
    private CircularProgressBar mCpbSubmitAnswerLoading;
    private FrameLayout mFlNextBtn;
    private TextView mTvNextBtn;
    private CircularProgressBar mCpbNextBtnLoading;

    //添加至错题本
    private LinearLayout mLlWrongReasons;
    private TextView mTvDeleteWrongSet;
    private RelativeLayout mRlEditWrongReasons;
    private TagFlowLayout mTflWrongReasons;
    private LinearLayout mLlAddWrongSet;
    private FrameLayout mFlDeleteWrongSetLoading;
    private TextView mTvReasonHint;

    @Restore("problem_context")
    private ProblemContext mProblemContext;

    @Restore("exp_core_config")
    private ExpCoreConfig mExpCoreConfig;

    @Restore("quiz_position")
    private int mQuizPosition;
    private QuizPlayerContract.Presenter mPresenter;
    private QuizPlayerAdapter mQuizPlayerAdapter;
    /**
     * Set once, when the load-finished event for this position is first handled, and never
     * cleared. It blocks repeated handling of that event and must be true before any stay time is
     * recorded.
     */
    private boolean mIsLoadQuizFinished;
    /**
     * Server time in milliseconds when the quiz last became visible. Zero means timing never
     * started, so neither recordQuizRemainTime nor updateQuizCostTime adds anything.
     */
    private long mQuizStartTime;
    /**
     * Last wrong-question info drawn by showWrongReasons. onRefresh reuses it to redraw after the
     * reason cache changes.
     */
    private WrongQuestionInfo mWrongQuestionInfo;

    public static QuizPlayerFragment newInstance(ProblemContext problemContext, ExpCoreConfig expCoreConfig, int quizPosition) {
        return (QuizPlayerFragment) FragmentBuilder.create(new QuizPlayerFragment())
                .putSerializable("problem_context", problemContext)
                .putSerializable("exp_core_config", expCoreConfig)
                .putInt("quiz_position", quizPosition)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_fragment_quiz_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so onRefresh can fire for the whole fragment
        // lifetime, even while its views are destroyed.
        WrongReasonsCacheManager.getInstance().addOnWrongReasonRefreshListener(this);
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        initView();
        initPresenter();
    }

    @Override
    protected void onReadyResume() {
        super.onReadyResume();
        // A submit spinner still showing on resume is reset to its idle state, putting the label
        // back and making the button clickable again.
        if (null != mCpbSubmitAnswerLoading && mCpbSubmitAnswerLoading.getVisibility() == View.VISIBLE) {
            setSubmitAnswerLoadingIndicator(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // Presenter subscriptions end on stop. onPrepareQuizReady is the path that calls start
            // again.
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WrongReasonsCacheManager.getInstance().removeOnWrongReasonRefreshListener(this);
    }

    private void initView() {
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mFlQuizPlayerContainer = (FrameLayout) findView(R.id.fl_paper_player);
        mFlSubmitAnswer = (FrameLayout) findView(R.id.fl_submit_answer);
        mTvSubmitAnswer = (TextView) findView(R.id.tv_submit_answer);
        mCpbSubmitAnswerLoading = (CircularProgressBar) findView(R.id.cpb_loading);
        mFlNextBtn = (FrameLayout) findView(R.id.fl_next_btn);
        mTvNextBtn = (TextView) findView(R.id.tv_next_btn);
        mCpbNextBtnLoading = (CircularProgressBar) findView(R.id.cpb_loading_next_btn);
        // The wrong-book views and their listeners are bound only when the config enables the add
        // button. In other cases these fields stay null.
        if (mExpCoreConfig.isShowAddWrongSetBtn()) {
            mLlAddWrongSet = (LinearLayout) findView(R.id.ll_add_wrong_set);
            mLlAddWrongSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only posts an add request carrying this position's quiz id; the view itself
                    // is not changed here.
                    String questionId = ExpPaperManager.findQuizIdByIndex(mQuizPosition);
                    AddWrongSetInfo addWrongSetInfo = new AddWrongSetInfo(questionId);
                    ExpPlayerEventProvider.postAddWrongSet(addWrongSetInfo);
                }
            });
            mLlWrongReasons = (LinearLayout) findView(R.id.ll_wrong_reasons);
            mTvDeleteWrongSet = (TextView) findView(R.id.tv_delete_wrong_set);
            mRlEditWrongReasons = (RelativeLayout) findView(R.id.rl_edit_wrong_reasons);
            mTflWrongReasons = (TagFlowLayout) findView(R.id.tfl_wrong_reason);
            mFlDeleteWrongSetLoading = (FrameLayout) findView(R.id.fl_delete_wrong_set_loading);
            mTvReasonHint = (TextView) findView(R.id.tv_reason_hint);
            mTvDeleteWrongSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WrongQuestionInfo wrongQuestionInfo = ExpPaperManager.findWqInfoByIndex(mQuizPosition);
                    if (null != wrongQuestionInfo) {
                        WrongQuestion wrongQuestion = wrongQuestionInfo.getWrongQuestion();
                        if (null != wrongQuestion) {
                            // The delete overlay stays visible until deleteWrongQuestionCallback
                            // receives a result for this quiz.
                            mFlDeleteWrongSetLoading.setVisibility(View.VISIBLE);
                            ExpPlayerEventProvider.postDeleteWrongQuestion(wrongQuestion);
                        }
                    }
                }
            });
            mRlEditWrongReasons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WrongQuestionInfo wrongQuestionInfo = ExpPaperManager.findWqInfoByIndex(mQuizPosition);
                    if (null != wrongQuestionInfo) {
                        ExpPlayerEventProvider.postEditWrongReasons(wrongQuestionInfo);
                    }
                }
            });
        }
    }

    private void initSubmitView() {
        mTvSubmitAnswer.setText(getSubmitContent());
        mFlSubmitAnswer.setVisibility(View.VISIBLE);
        mTvSubmitAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtil.isFastDoubleClick(v.getId())) {
                    mPresenter.handleSubmitClick();
                }
            }
        });
    }

    private void initNextView() {
        mFlNextBtn.setVisibility(View.VISIBLE);
        mTvNextBtn.setVisibility(View.VISIBLE);
        // Problem type 3 labels the button "confirm" and other types "next". In both cases it
        // starts disabled.
        if (mExpCoreConfig.getProblemType() == 3) {
            mTvNextBtn.setText(R.string.ele_exp_core_confirm);
        } else {
            mTvNextBtn.setText(R.string.ele_exp_core_next);
        }
        // Enabled later by onAnswerChange once the presenter reports isDone, or by
        // autoSubmitAnswer or refreshNextBtn.
        mTvNextBtn.setEnabled(false);
        mTvNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handleNextClick();
            }
        });
    }

    @Override
    public void showResponseResult() {
        if (null != mFlSubmitAnswer) {
            mFlSubmitAnswer.setVisibility(View.GONE);
        }
        // Hides the submit bar, tells the adapter to show the analysis, then flags the Quiz.
        // Because of the flag, isShowSingleResult returns true when this quiz loads again.
        mQuizPlayerAdapter.showAnalyseResult();
        setQuizShowResult();
    }

    @Override
    public void refreshNextBtn(boolean isShowResult) {
        // Passes only when the button exists and isShowResult is true; in that case it switches to
        // the "next" label and becomes clickable.
        if (!(mTvNextBtn == null || !isShowResult)) {
            mTvNextBtn.setText(R.string.ele_exp_core_next);
            mTvNextBtn.setEnabled(true);
        }
    }

    private void setQuizShowResult() {
        Quiz quiz = mProblemContext.getQuiz(mQuizPosition);
        if (quiz != null) {
            quiz.setShowResult(true);
        }
    }

    /**
     * True only for problem type 3, and only when the answer here was submitted successfully or
     * the quiz was already flagged to show its result. Every other type returns false.
     */
    private boolean isShowSingleResult() {
        boolean result = false;
        if (mProblemContext.getProblemType() == 3) {
            Answer userAnswer = mProblemContext.getUserAnswer(mQuizPosition);
            Quiz quiz = mProblemContext.getQuiz(mQuizPosition);
            if ((userAnswer != null && userAnswer.isSuccessSubmit()) || (quiz != null && quiz.isShowResult())) {
                result = true;
            }
        }
        return result;
    }

    private String getSubmitContent() {
        int contentId;
        // Every quiz except the last is labelled "next"; the last one is labelled "submit".
        if (!mPresenter.isLastQuiz()) {
            contentId = R.string.ele_exp_core_next;
        } else {
            contentId = R.string.ele_exp_core_submit;
        }
        return getString(contentId);
    }

    private void initPresenter() {
        mPresenter = new QuizPlayerPresenter(this,
                mExpCoreConfig,
                SchedulerProvider.getInstance(),
                mProblemContext,
                mQuizPosition
        );
        mPresenter.start();
    }

    @Override
    public void showUndoDialog() {
        TipDialogFragment.showDialog(getChildFragmentManager(), null, getString(R.string.ele_exp_core_undo_tip));
    }

    @Override
    public void setSubmitAnswerLoadingIndicator(boolean active) {
        // When the submit button is shown, loading blanks its text and blocks clicks instead of
        // hiding it. Otherwise the whole bar appears only while loading, so the spinner is visible
        // without a button.
        if (showSubmitAnswerBtn(mQuizPosition)) {
            mTvSubmitAnswer.setText(active ? null : getSubmitContent());
            mTvSubmitAnswer.setClickable(!active);
        } else {
            mFlSubmitAnswer.setVisibility(active ? View.VISIBLE : View.GONE);
            mTvSubmitAnswer.setVisibility(View.GONE);
        }
        mCpbSubmitAnswerLoading.setVisibility(!active ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadQuizPlayer(QuizPlayerType quizPlayerType) {
        // The adapter is chosen by quiz player type. A null result means the type has no adapter,
        // and an unsupported-quiz error is shown.
        mQuizPlayerAdapter = QuizPlayerAdapterManager.getInstance().findQuizPlayerAdapter(quizPlayerType,
                getContext(),
                mProblemContext,
                mExpCoreConfig);
        if (mQuizPlayerAdapter == null) {
            ExpLog.e("QuizPlayerFragment#loadQuizPlayer()", "mQuizPlayerAdapter is null.");
            showErrorIndicator(new ExpBizException(getString(R.string.ele_exp_core_no_support_quiz)));
        } else {
            // Ends the response-data timing and starts a timing keyed by position.
            // onLoadQuizFinished ends that second timing.
            ConsumeUtils.iEnd("core_response_operate_data");
            ConsumeUtils.iStart("core_qti_show_quiz_" + mQuizPosition);
            View quizPlayerView = mQuizPlayerAdapter.getQuizView(mQuizPosition);
            if (quizPlayerView == null) {
                ExpLog.e("QuizPlayerFragment#loadQuizPlayer()", "quizPlayerView is null.");
                showErrorIndicator(new ExpBizException(getString(R.string.ele_exp_core_load_quiz_fail)));
            } else {
                // The loading view stays up after the view is added and is only dismissed by
                // onLoadQuizFinished.
                mFlQuizPlayerContainer.addView(quizPlayerView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mQuizPlayerAdapter) {
            // Frees the adapter with the view, but the reference is kept; setUserVisibleHint can
            // still forward to it afterwards.
            mQuizPlayerAdapter.onDestroy();
        }
    }

    /**
     * A config value of 1 always shows the submit button. A value of 2 shows it unless the quiz is
     * single choice, and any other value hides it. For example, value 2 with a single-choice quiz
     * gives false.
     */
    private boolean showSubmitAnswerBtn(int position) {
        boolean result = true;
        if (mExpCoreConfig.getShowSubmitAnswerBtn() != 1) {
            if (mExpCoreConfig.getShowSubmitAnswerBtn() == 2) {
                Quiz quiz = mProblemContext.getQuiz(position);
                if (ExpCodeTableManager.isSingleChoice(quiz)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(Throwable throwable) {
        // A null throwable gives a null message instead of failing.
        String message = throwable == null ? null : throwable.getMessage();
        mViewLoadingAndTip.showFail(message, null);
        // Posts the same finished event that a successful load posts in onLoadQuizFinished, so a
        // failed load also signals the end of loading.
        EventBus.postEvent("ele.exp.core.ON_QUIZ_PLAYER_LOAD_FINISHED");
    }

    @ReceiveEvents(name = "ele.exp.core.ON_PREPARE_QUIZ_READY")
    public void onPrepareQuizReady(int preparePosition) {
        ExpLog.d("QuizPlayerFragment#onPrepareQuizReady()", "mQuizPosition = " + mQuizPosition + "; preparePosition = " + preparePosition);
        // Every fragment receives this event, but only the fragment at the matching position
        // clears the sticky copy and restarts its presenter.
        if (preparePosition == mQuizPosition) {
            EventBus.clearStickyEvents("ele.exp.core.ON_PREPARE_QUIZ_READY");
            mPresenter.start();
        }
    }

    @ReceiveEvents(name = "ele.exp.core.ON_QUIZ_LOAD_FINISHED")
    protected void onLoadQuizFinished(int position) {
        // Events for other positions, and repeats for this one, are ignored.
        if (position == mQuizPosition && !mIsLoadQuizFinished) {
            ConsumeUtils.iEnd("core_qti_show_quiz_" + mQuizPosition);
            ExpLog.d("QuizPlayerFragment#onLoadQuizFinished()", "position = " + position);
            mIsLoadQuizFinished = true;
            setLoadingIndicator(false);
            EventBus.postEvent("ele.exp.core.ON_QUIZ_PLAYER_LOAD_FINISHED");
            // Answerable quizzes get a next button when the config asks for one; failing that,
            // they may get a submit button. Quizzes that cannot be answered show their result if
            // isShowSingleResult allows, plus either the wrong reasons or the add button.
            if (mProblemContext.isResponseType(position)) {
                if (mExpCoreConfig.isShowNextBtn()) {
                    initNextView();
                } else if (showSubmitAnswerBtn(position)) {
                    initSubmitView();
                }
            } else {
                if (isShowSingleResult()) {
                    showResponseResult();
                }
                if (mExpCoreConfig.isShowAddWrongSetBtn()) {
                    WrongQuestionInfo wrongQuestionInfo = ExpPaperManager.findWqInfoByIndex(position);
                    if (null != wrongQuestionInfo) {
                        showWrongReasons(wrongQuestionInfo);
                    } else {
                        mLlAddWrongSet.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Now that loading is done, timing starts immediately if the page is already visible
            // to the user.
            if (isNeedRecordQuizRemainTime()) {
                recordQuizRemainTime(mQuizPosition, getUserVisibleHint());
            }
        }
    }

    private void showWrongReasons(WrongQuestionInfo wrongQuestionInfo) {
        if (null != wrongQuestionInfo) {
            // The stored user tags are turned into reason labels through the cache. The info is
            // kept for onRefresh, and the add button is hidden because the quiz is already in the
            // wrong-question book.
            List<String> reasons = WrongReasonsCacheManager.getInstance().getWrongReasons(wrongQuestionInfo.getUserTags());
            mWrongQuestionInfo = wrongQuestionInfo;
            mLlWrongReasons.setVisibility(View.VISIBLE);
            mLlAddWrongSet.setVisibility(View.GONE);
            // With no reason labels, a hint text is shown in place of the tag layout.
            if (null != reasons && !reasons.isEmpty()) {
                TagAdapter<String> wrongReasonAdapter = new TagAdapter<String>(reasons) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each reason is inflated as its own tag view and attached to the flow
                        // layout by the adapter.
                        TextView textView = (TextView) LayoutInflater.from(QuizPlayerFragment.this.getContext()).inflate(R.layout.ele_exp_core_tag, parent, false);
                        textView.setText(s);
                        return textView;
                    }
                };
                mTflWrongReasons.setAdapter(wrongReasonAdapter);
                mTvReasonHint.setVisibility(View.GONE);
                mTflWrongReasons.setVisibility(View.VISIBLE);
            } else {
                mTvReasonHint.setVisibility(View.VISIBLE);
                mTflWrongReasons.setVisibility(View.GONE);
            }
        }
    }

    @ReceiveEvents(name = "ele.exp.core.AUTO_SUBMIT_ANSWER")
    private void autoSubmitAnswer(int quizPosition) {
        // In next-button mode the next button is enabled, and problem type 3 also reveals the
        // result first. In other modes the presenter runs the normal submit path.
        if (quizPosition == mQuizPosition) {
            if (mExpCoreConfig.isShowNextBtn()) {
                if (mProblemContext.getProblemType() == 3) {
                    showResponseResult();
                }
                if (mTvNextBtn != null) {
                    mTvNextBtn.setEnabled(true);
                    mTvNextBtn.setText(R.string.ele_exp_core_next);
                }
            } else {
                mPresenter.handleSubmitClick();
            }
        }
    }

    @ReceiveEvents(name = "ele_exp_wq_event_refresh_wrong_reasons")
    private void onRefreshWrongReasons(WqReasonProperty wqReasonProperty) {
        // The event names a question by id, so it is mapped back to an index and handled only by
        // the fragment showing that quiz.
        if (null != wqReasonProperty && ExpPaperManager.findQuizIndexById(wqReasonProperty.getId()) == mQuizPosition) {
            WrongQuestionInfo wrongQuestionInfo = ExpPaperManager.findWqInfoByIndex(mQuizPosition);
            if (null == wrongQuestionInfo) {
                // When no info is cached for this position, a new one is built from the question
                // id and wrong-question id carried by the event.
                wrongQuestionInfo = new WrongQuestionInfo();
                WrongQuestion wrongQuestion = new WrongQuestion();
                wrongQuestion.setQuestionId(wqReasonProperty.getId());
                wrongQuestion.setWrongQuestionId(wqReasonProperty.getWrongQuestionId());
                wrongQuestionInfo.setWrongQuestion(wrongQuestion);
            }
            wrongQuestionInfo.setUserTags(wqReasonProperty.getWrongReasons());
            // The updated info is stored under this position before the reasons are redrawn.
            ExpCacheManager.getInstance().putWrongQuestionInfo(mQuizPosition, wrongQuestionInfo);
            showWrongReasons(wrongQuestionInfo);
        }
    }

    @ReceiveEvents(name = "ele.exp.core.DELETE_WRONG_QUESTION_CALLBACK")
    private void deleteWrongQuestionCallback(DeleteWrongQuestionResult result) {
        // On success the cached info for this position is cleared and the add button comes back.
        // The delete overlay is hidden whether or not the delete succeeded.
        if (result != null && ExpPaperManager.findQuizIndexById(result.getQuestionId()) == mQuizPosition) {
            if (result.isSuccess()) {
                mLlWrongReasons.setVisibility(View.GONE);
                mLlAddWrongSet.setVisibility(View.VISIBLE);
                ExpCacheManager.getInstance().putWrongQuestionInfo(mQuizPosition, null);
            }
            mFlDeleteWrongSetLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After loading, becoming visible stamps the start time and becoming hidden adds the
        // elapsed seconds to the answer's remain time.
        if (isNeedRecordQuizRemainTime()) {
            recordQuizRemainTime(mQuizPosition, isVisibleToUser);
        }
        if (mQuizPlayerAdapter != null) {
            // Visibility is also forwarded to the adapter, once one has been loaded.
            mQuizPlayerAdapter.setUserVisibleHint(isVisibleToUser);
        }
    }

    private boolean isNeedRecordQuizRemainTime() {
        // Requires a context, an answerable quiz at this position, and a finished load; all three
        // must hold.
        return mProblemContext != null && mProblemContext.isResponseType(mQuizPosition) && mIsLoadQuizFinished;
    }

    // 记录题目停留时间
    private void recordQuizRemainTime(int position, boolean isVisibleToUser) {
        // Elapsed time is cut down to whole seconds. For example, a remain time of 10, a start of
        // 1,000,000 and a current time of 1,002,700 give 2700 / 1000 = 2, for a total of 12.
        long serverTime = ServerTimeUtils.getServerTimeMillis();
        if (isVisibleToUser) {
            mQuizStartTime = serverTime;
            ExpLog.d(TAG, "position: " + position + ", mQuizStartTime:" + mQuizStartTime);
        } else {
            // Hiding before any visible stamp adds nothing, because the start time is still zero.
            if (mQuizStartTime > 0) {
                Answer userAnswer = mProblemContext.getUserAnswerIfNullCreate(position);
                long beforeRemainTime = userAnswer.getRemainTime();
                long totalRemainTime = beforeRemainTime + ((serverTime - mQuizStartTime) / 1000);
                userAnswer.setRemainTime(totalRemainTime);
                ExpLog.d(TAG, "position: " + position + ", beforeRemainTime:" + beforeRemainTime + ", totalRemainTime:" + totalRemainTime);
            }
        }
    }

    // 更新答题时间：已停留时间加上本次停留时间，至少 1 秒
    private void updateQuizCostTime(int position) {
        Answer userAnswer = mProblemContext.getUserAnswerIfNullCreate(position);
        if (mQuizStartTime > 0) {
            long beforeRemainTime = userAnswer.getRemainTime();
            long serverTime = ServerTimeUtils.getServerTimeMillis();
            // Unlike recordQuizRemainTime, this rounds. Using the numbers above, 2.7 seconds
            // rounds to 3 and the cost is 10 + 3 = 13. A zero total is raised to 1, and remain
            // time itself is left unchanged.
            long curCostTime = Math.round((serverTime - mQuizStartTime) / 1000f);
            long totalCostTime = Math.max(beforeRemainTime + curCostTime, 1L);
            userAnswer.setCostSecond(totalCostTime);
            ExpLog.d(TAG, "position: " + position + ", beforeRemainTime:" + beforeRemainTime + ", totalCostTime:" + totalCostTime);
        }
    }

    @ReceiveEvents(name = "ele.exp.core.ON_ANSWER_CHANGE")
    protected void onAnswerChange(int position) {
        if (position == mQuizPosition) {
            // Clears the sticky answer event once it has been handled for this position.
            EventBus.clearStickyEvents("ele.exp.core.ON_ANSWER_CHANGE");
            if (isNeedRecordQuizRemainTime()) {
                updateQuizCostTime(mQuizPosition);
            }
            // The next button is shown only in next-button mode. There it is enabled exactly while
            // the presenter reports the quiz as done.
            if (null != mTvNextBtn && mTvNextBtn.getVisibility() == View.VISIBLE) {
                if (mPresenter.isDone()) {
                    mTvNextBtn.setEnabled(true);
                } else {
                    mTvNextBtn.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onRefresh(String userTagId, String value) {
        // Redraws from the last stored info; when none is stored, showWrongReasons does nothing.
        showWrongReasons(mWrongQuestionInfo);
    }
}
