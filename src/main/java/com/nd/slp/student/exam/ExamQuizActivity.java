/*
 * Drives the exam answering screen: one page per question in a ViewPager, a status-dependent
 * question bar, a title counter and an answer card dialog for jumping between questions. The
 * intent supplies a serialized CombineResponseBean and a status string; only "Ready" allows
 * editing, marking, saving and submitting. Answers are sent through PostAnswerManager, and a
 * broadcast receiver reports the upload result, which then either leaves the screen or starts
 * submission. Submission uploads the answer duration first and then posts the submit request. Time
 * spent on each question is added up per question ID in an ExamAnswerTimeInfo that is cached
 * locally under exam ID plus session ID.
 */
package com.nd.slp.student.exam;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.nd.android.commons.bus.EventBus;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.student.exam.cache.UserExamTimeUseCache;
import com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding;
import com.nd.slp.student.exam.databinding.SlpLayoutResponseQuizBarBinding;
import com.nd.slp.student.exam.fragment.QuestionCardFrag;
import com.nd.slp.student.exam.fragment.QuizFragment;
import com.nd.slp.student.exam.network.CombineResponseBean;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamAnswerDurationBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamStartAndSubmitBean;
import com.nd.slp.student.exam.quiz.IQuizAnswerChangeListener;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.service.ExamQuestionMarkService;
import com.nd.slp.student.exam.service.PostAnswerManager;
import com.nd.slp.student.exam.service.PostAnswerReceiver;
import com.nd.slp.student.exam.service.PostAnswerReceiverIntentBean;
import com.nd.slp.student.exam.util.EmptyUtil;
import com.nd.slp.student.exam.util.ExamErrorMsgUtil;
import com.nd.slp.student.exam.util.ExamUtil;
import com.nd.slp.student.exam.util.SoftInputUtil;
import com.nd.slp.student.exam.vm.ExamAnswerTimeInfo;
import com.nd.slp.student.exam.vm.ExamQuestionBarMode;
import com.nd.slp.student.exam.vm.QuesAnswerTimeInfo;
import com.nd.slp.student.exam.widget.AnswerCardDialogFragment;
import com.nd.slp.student.exam.widget.view.ConfirmDialog;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 答题界面
 */
public class ExamQuizActivity extends BaseBindingActivity implements IQuizAnswerChangeListener, DialogInterface.OnDismissListener, CompoundButton.OnCheckedChangeListener, QuestionCardFrag.OnQuestionCardInteractionListener {

    /**
     * Intent extra keys read in initArgs and initData; the caller must supply the combine bean and
     * status, while the other two are optional.
     */
    public static final String ARG_COMBINE_RESPONSE_BEAN = "exam_combine_response_bean";
    public static final String ARG_EXAM_STATUS = "exam_status";
    public static final String ARG_EXAM_SHOW_QUESTION_CARD = "show_question_card";
    public static final String ARG_QUIZ_DEFAULT_QID = "quiz_default_qid";
    private static final String TAG = ExamQuizActivity.class.getSimpleName();

    private SlpActivityExamQuizBinding mBinding;
    private ExamQuestionBarMode mExamSubQuestionBarMode;
    private List<ExamAnswerBean> mExamAnswerBeanList;
    private String mExamStatus;
    private ExamQuestionMarkService mQuestionMarkService;
    private ExamMineBean mExamMineBean;
    private List<String> mAllQids;
    private CommonTitleBar mCommonTitleBar;
    private CombineResponseBean mCombineResponseBean;
    /**
     * Bound to the state view stub in onCreate; set to LOADING while answers or the submission are
     * being uploaded and back to FINISHED when a result arrives.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Created in initData and unsubscribed in onDestroy, so network callbacks stop once the
     * activity is gone.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Only created when the status is "Ready"; in other statuses it stays null and onStart/onStop
     * skip registration.
     */
    private PostAnswerReceiver mAnswerReceiver;
    /**
     * 默认显示的题目位置
     */
    private int mDefaultQuizPosition;
    /**
     * 答题时间是否保存到本地
     */
    private boolean shouldSaveExamTimeToNative = true;
    /**
     * 判断是否显示题号界面
     */
    private boolean isShowQuestionCard = true;
    /**
     * 答题页面统计开始时间
     */
    private long startAnswerTime;
    /**
     * 答题页面统计结束时间
     */
    private long endAnswerTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_exam_quiz);
        // The loading state must be attached before the validity check below, because that check
        // reports failure through it.
        setState(mBinding.stateViewStub, mCommonLoadingState);
        initArgs();

        // If the status, exam bean or answer list is missing, only the error state is shown and
        // none of the fields below are set up.
        if (EmptyUtil.isEmpty(mExamStatus) || mExamMineBean == null || EmptyUtil.isEmpty(mExamAnswerBeanList)) {
            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
            return;
        }
        // Order matters: initData needs the beans from initArgs, and the time info must exist
        // before createView, because selecting the first page writes into its map.
        initData();
        initExamAnswerTimeInfo();
        mQuestionMarkService = ExamQuestionMarkService.getInstance(this);
        mCommonTitleBar = new CommonTitleBar(getResources());
        // Only an in-progress exam gets the submit button and the receiver that handles the upload
        // result broadcast.
        if (mExamStatus.equals("Ready")) {
            mCommonTitleBar.setRightText(getResources(), R.string.slp_exam_submit);
            mAnswerReceiver = new PostAnswerReceiver() {
                @Override
                public void onReceive(Context context, PostAnswerReceiverIntentBean intentBean) {
                    super.onReceive(context, intentBean);
                    onPostAnswerReceiver(intentBean);
                }
            };
        }
        if (isShowQuestionCard) {
            mCommonTitleBar.setTitleDrawableRight(getResources(), R.drawable.slp_ic_arrow_down_white);
        }
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);
        // Runs last because it selects the first page, and that listener uses the title bar and
        // the mark service set up above.
        createView();
    }

    /**
     * Handles the upload result broadcast. After a submit click, a full success opens the submit
     * confirmation and a failure only shows a toast, so the user stays. After the exit dialog, the
     * activity leaves either way, with a toast first on failure. super.onBackPressed is used so
     * the exit dialog is not shown again.
     */
    private void onPostAnswerReceiver(PostAnswerReceiverIntentBean intentBean) {
        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        if (intentBean.isAllAnswerPostSuccessful()) {
            if (mPostAnswerForSubmit) {
                showSubmitConfirmDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            showToast(ExamErrorMsgUtil.getMessageResId(intentBean.getErrorCode()));
            if (!mPostAnswerForSubmit) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Cache key built as exam ID followed by session ID, e.g. "e1" and "s9" give "e1s9".
     */
    private String mUserExamTimeUserCacheKey;
    private ExamAnswerTimeInfo mExamAnswerTimeInfo;

    /**
     * Starts the answering clock and loads the cached per-question times for this exam session, or
     * creates an empty record if none is cached.
     */
    private void initExamAnswerTimeInfo() {
        startAnswerTime = System.currentTimeMillis();
        endAnswerTime = startAnswerTime;
        String examId = mExamMineBean.getExam_id();
        String sessionId = mExamMineBean.getSession_id();
        mUserExamTimeUserCacheKey = examId + sessionId;
        mExamAnswerTimeInfo = UserExamTimeUseCache.getExamAnswerTimeInfoCache(mUserExamTimeUserCacheKey);
        if (mExamAnswerTimeInfo == null) {
            mExamAnswerTimeInfo = new ExamAnswerTimeInfo(examId, sessionId);
        }
        // Guarantees a non-null map so saveQuesAnswerTime can read and write without checks.
        if (mExamAnswerTimeInfo.getQuesAnswerTimeInfoMap() == null) {
            mExamAnswerTimeInfo.setQuesAnswerTimeInfoMap(new HashMap<String, QuesAnswerTimeInfo>());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.ll_focus).requestFocus();
    }

    /**
     * Losing focus adds the time since the last start to the current question; regaining focus
     * restarts the clock so time away is not counted. Example: start at 1000 ms, focus lost at
     * 4000 ms, so 3000 ms is added to that question.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "onWindowFocusChanged()...hasFocus=" + hasFocus);
        if (hasFocus) {
            startAnswerTime = System.currentTimeMillis();
        } else {
            endAnswerTime = System.currentTimeMillis();
            if (mCurrentEndAnswerPosition >= 0) {
                saveQuesAnswerTime(mExamAnswerBeanList.get(mCurrentEndAnswerPosition).getId(), endAnswerTime - startAnswerTime);
            }
        }
    }

    /**
     * Paired with onStop, so the receiver is registered only while the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mAnswerReceiver != null) {
            IntentFilter intentFilter = new IntentFilter("com.nd.slp.student.exam.post_answer");
            registerReceiver(mAnswerReceiver, intentFilter);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // The same event is also posted on every page change.
        EventBus.postEvent("exam_activity_on_pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAnswerReceiver != null) {
            unregisterReceiver(mAnswerReceiver);
        }
    }

    /**
     * Saves the accumulated times locally unless the duration has already been uploaded, in which
     * case putExamAnswerDurationToService cleared this flag.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy()...shouldSaveExamTimeToNative=" + shouldSaveExamTimeToNative);
        if (shouldSaveExamTimeToNative) {
            UserExamTimeUseCache.updateCacheAsync(mUserExamTimeUserCacheKey, mExamAnswerTimeInfo);
        }
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Reads the optional extras and sets up the question bar model. The default page is given as a
     * question ID and converted to a pager index.
     */
    private void initData() {
        mCompositeSubscription = new CompositeSubscription();
        if (getIntent().hasExtra(ARG_EXAM_SHOW_QUESTION_CARD)) {
            isShowQuestionCard = getIntent().getBooleanExtra(ARG_EXAM_SHOW_QUESTION_CARD, true);
        }
        // The full question ID list, used for "real" positions and the bar total; the pager itself
        // follows mExamAnswerBeanList.
        mAllQids = ExamUtil.getQuestionIdsNoVersion(mExamMineBean);
        String defaultQuizId = getIntent().getStringExtra(ARG_QUIZ_DEFAULT_QID);
        if (EmptyUtil.isEmpty(defaultQuizId)) {
            mDefaultQuizPosition = 0;
        } else {
            mDefaultQuizPosition = getQuizFakePosition(defaultQuizId);
        }
        // The default page is the first one whose time is counted when the first page selection
        // happens.
        mCurrentEndAnswerPosition = mDefaultQuizPosition;
        mExamSubQuestionBarMode = new ExamQuestionBarMode();
        mExamSubQuestionBarMode.setTotal(mAllQids.size());
        mExamSubQuestionBarMode.setSubQuestion(false);
        mExamSubQuestionBarMode.setExamStatus(mExamStatus);
    }

    @Override
    public void onClickTitleText(View view) {
        super.onClickTitleText(view);
        if (isShowQuestionCard) {
            showAnswerCardDialog(0, (int) (view.getY() + view.getHeight()));
        }
    }

    @Override
    public void onBackPressed() {
        if ("Ready".equals(mExamStatus)) {
            showAnswerSaveForBackDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickTitleRight(View view) {
        if (isShowQuestionCard) {
            super.onClickTitleRight(view);
            int unansweredPosition = ExamUtil.isAllAnswered(mExamAnswerBeanList);
            if (unansweredPosition == -1) {
                // Answers are normally saved when leaving a page, so the page still on screen must
                // be saved explicitly before uploading.
                saveAnswer(mBinding.vpQuiz.getCurrentItem());
                mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                mPostAnswerForSubmit = true;
                PostAnswerManager.getInstance(this).sendAllAnswers(mExamMineBean.getExam_id(), mExamMineBean.getSession_id());
            } else {
                showContinueAnswerDialog(unansweredPosition);
            }

        }
    }

    /**
     * Tells onPostAnswerReceiver whether the pending upload came from the submit button (true) or
     * the exit dialog (false).
     */
    private boolean mPostAnswerForSubmit;

    /**
     * Exit dialog: confirming saves the current page and uploads all answers with the submit flag
     * off, so the receiver closes the screen afterwards. Cancelling keeps the user answering.
     */
    private void showAnswerSaveForBackDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int requestCode) {
                mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                saveAnswer(mBinding.vpQuiz.getCurrentItem());
                mPostAnswerForSubmit = false;
                PostAnswerManager.getInstance(ExamQuizActivity.this).sendAllAnswers(mExamMineBean.getExam_id(), mExamMineBean.getSession_id());
            }

            @Override
            public void onCancel(int requestCode) {

            }
        });
        confirmDialog.setTitleText(R.string.slp_exam_exit);
        confirmDialog.setMessage(R.string.slp_exam_answer_will_be_saved_prompt);
        confirmDialog.setOkButtonText(R.string.slp_exam_confirm_exit);
        confirmDialog.setCancelButtonText(R.string.slp_exam_continue_answer);
        confirmDialog.show();
    }

    /**
     * Offers to jump to the first unanswered page reported by ExamUtil; cancelling leaves the
     * current page.
     */
    private void showContinueAnswerDialog(final int unansweredPosition) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int requestCode) {
                mBinding.vpQuiz.setCurrentItem(unansweredPosition);
            }

            @Override
            public void onCancel(int requestCode) {

            }
        });
        confirmDialog.setMessage(R.string.slp_quiz_unanswer_prompt);
        confirmDialog.show();
    }

    /**
     * Final confirmation; confirming starts the two-step submission, duration first and then the
     * submit request.
     */
    private void showSubmitConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int requestCode) {
                mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                final ExamRequestService requestService = RequestClient.buildService(ExamQuizActivity.this, ExamRequestService.class);
                putExamAnswerDurationToService(requestService);
            }

            @Override
            public void onCancel(int requestCode) {

            }
        });
        confirmDialog.setMessage(R.string.slp_quiz_submit_prompt);
        confirmDialog.show();
    }

    /**
     * Second step of submission. Success closes the activity, and errors are handled as in
     * putExamAnswerDurationToService.
     */
    private void postExamSubmitToService(final ExamRequestService requestService) {
        Observable<ExamStartAndSubmitBean> observable = requestService.postExamSubmit(mExamMineBean.getExam_id(), mExamMineBean.getSession_id());
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamStartAndSubmitBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                        showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                        // These three codes end the activity after the toast; any other error only
                        // clears the loading state so the user can try again.
                        if (errorCode.equals("FEP/EXAM_INVALID") ||
                                errorCode.equals("FEP/EXAM_NOT_EXIST") ||
                                errorCode.equals("FEP/WAF/AUXO_EXAM_NEEDREADY_UNJOINANDFINISHED")) {
                            finish();
                        } else {
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        }
                    }

                    @Override
                    public void onNext(ExamStartAndSubmitBean submitBean) {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        finish();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * First step of submission: uploads the total answer duration. On success the submit request
     * is sent, so the exam is never submitted before its duration is stored.
     */
    private void putExamAnswerDurationToService(final ExamRequestService requestService) {
        ExamAnswerDurationBean examAnswerDurationBean = new ExamAnswerDurationBean();
        examAnswerDurationBean.setAnswer_duration(mExamAnswerTimeInfo.getUseTime());
        Observable<Void> observable = requestService.putAnswerDuration(mExamMineBean.getExam_id(), mExamMineBean.getSession_id(), examAnswerDurationBean);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                        showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                        // Same error handling as the submit step: the listed codes close the
                        // screen, and other errors leave it open with loading cleared.
                        if (errorCode.equals("FEP/EXAM_INVALID") ||
                                errorCode.equals("FEP/EXAM_NOT_EXIST") ||
                                errorCode.equals("FEP/WAF/AUXO_EXAM_NEEDREADY_UNJOINANDFINISHED")) {
                            finish();
                        } else {
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The duration is now on the server, so the local time record is emptied
                        // and its cache cleared, and onDestroy will not write it back.
                        shouldSaveExamTimeToNative = false;
                        mExamAnswerTimeInfo.setQuesAnswerTimeInfoMap(new HashMap<String, QuesAnswerTimeInfo>());
                        UserExamTimeUseCache.cleanCacheAsync(mUserExamTimeUserCacheKey);
                        postExamSubmitToService(requestService);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Adds the status-specific question bar, if there is one, and attaches the pager and its
     * listener.
     */
    private void createView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewBar = getQuizBarView(inflater, mBinding.flQuizBar, mExamSubQuestionBarMode);
        if (viewBar != null) {
            mBinding.flQuizBar.addView(viewBar);
        }

        QuestionViewPager viewPager = new QuestionViewPager(getSupportFragmentManager());
        mBinding.vpQuiz.setAdapter(viewPager);
        mBinding.vpQuiz.setOnPageChangeListener(quizPageChangeListener);
        // Selecting item 0 on a pager already at 0 does not report a page change, so the listener
        // is called directly to set up the title, bar and clock for the first page.
        if (mDefaultQuizPosition == 0) {
            quizPageChangeListener.onPageSelected(0);
        } else {
            mBinding.vpQuiz.setCurrentItem(mDefaultQuizPosition);
        }
    }

    /**
     * Pulls the status and the serialized bean from the intent and unpacks the exam bean and the
     * answer list used for the pager.
     */
    private void initArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            mExamStatus = intent.getStringExtra(ARG_EXAM_STATUS);
            mCombineResponseBean = (CombineResponseBean) intent.getSerializableExtra(ARG_COMBINE_RESPONSE_BEAN);
            mExamMineBean = mCombineResponseBean.getExamMineBean();
            mExamAnswerBeanList = mCombineResponseBean.getRebuildAnswers();
        }
    }

    /**
     * Picks the bar layout for "Ready", "Submit" or "ReportCompleted" and binds the shared bar
     * model; any other status gives null and no bar is added. Only the "Ready" bar wires its mark
     * checkbox to this activity.
     */
    private View getQuizBarView(LayoutInflater inflater, ViewGroup root, ExamQuestionBarMode examSubQuestionBarMode) {
        ViewDataBinding binding = null;
        switch (mExamStatus) {
            case "Ready":
                binding = DataBindingUtil.inflate(inflater, R.layout.slp_layout_response_quiz_bar, root, false);
                ((SlpLayoutResponseQuizBarBinding) binding).cbMark.setOnCheckedChangeListener(this);
                break;
            case "Submit":
                binding = DataBindingUtil.inflate(inflater, R.layout.slp_layout_review_response_quiz_bar, root, false);
                break;
            case "ReportCompleted":
                binding = DataBindingUtil.inflate(inflater, R.layout.slp_layout_analyse_quiz_bar, root, false);
                break;
        }
        View view;
        if (binding == null) {
            view = null;
        } else {
            binding.setVariable(BR.questionMode, examSubQuestionBarMode);
            view = binding.getRoot();
        }
        return view;
    }

    /**
     * "Real" position: index of the question ID in the full ID list, or -1 if absent.
     */
    private int getQuizRealPosition(String qid) {
        return mAllQids.indexOf(qid);
    }

    /**
     * "Fake" position: pager index of the answer whose ID matches, skipping null entries; returns
     * -1 if none matches.
     */
    private int getQuizFakePosition(String qid) {
        for (int i = 0; i < mExamAnswerBeanList.size(); i++) {
            ExamAnswerBean examAnswerBean = mExamAnswerBeanList.get(i);
            if (examAnswerBean != null && qid.equals(examAnswerBean.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAnswerChange(QuizDataConfig data) {
        if ((data.getQuestionType() == SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE || data.getQuestionType() == SlpExamConstant.ELearningQuestionType.JUDGMENT) && data.getAnswerBean().isAllAnswered()) {
            int position = getQuizFakePosition(data.getQuestionBean().getId());
            // No advance on the last page: with 10 pages, position 9 fails the check against 9.
            if (position != -1 && position < mExamAnswerBeanList.size() - 1) {
                mBinding.vpQuiz.setCurrentItem(position + 1);
            }
        }

    }

    /**
     * Sends one answer through PostAnswerManager, and only while the exam is "Ready"; -1 is
     * ignored. The changed flag is cleared after queuing.
     */
    public void saveAnswer(int fakePosition) {
        if (fakePosition != -1 && mExamStatus.equals("Ready")) {
            Log.e(TAG, "sendAnswer fade position=" + fakePosition);
            ExamAnswerBean answerBean = mExamAnswerBeanList.get(fakePosition);
            PostAnswerManager.getInstance(this).sendAnswer(mExamMineBean.getExam_id(), mExamMineBean.getSession_id(), answerBean);
            answerBean.setAnswerChanged(false);
        }
    }

    /**
     * Keeps the bar, title, answer saving and time counting in step with the visible page.
     */
    private ViewPager.OnPageChangeListener quizPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Previous page index; -1 until the first selection, so nothing is saved then.
        private int lastPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Log.d(TAG, "<====>onPageScrolled position=" + position
                    + " positionOffset=" + positionOffset
                    + " positionOffsetPixels=" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "<====>onPageSelected position=" + position);
            SoftInputUtil.hideSoftInput(ExamQuizActivity.this);
            EventBus.postEvent("exam_activity_on_pause");
            MediaPlayHelper.getInstance().finish();//通知停止媒体播放
            final ExamAnswerBean answerBean = mExamAnswerBeanList.get(position);
            ExamQuestionBean questionBean = answerBean.getQuestionBean();
            // The bar shows the position in the full ID list, which can differ from the pager
            // index.
            int realPosition = getQuizRealPosition(answerBean.getId());
            mExamSubQuestionBarMode.setCurPostion(realPosition);
            mExamSubQuestionBarMode.setComplex(ExamUtil.isComplexQuestion(questionBean.getQuestion_type()));
            mExamSubQuestionBarMode.setMarkedBean(answerBean.getMarkedBean());
            if (isShowQuestionCard) {
                // Example: third page of 10 shows "3/10".
                mCommonTitleBar.setTitle(String.format("%d/%d", position + 1, mExamAnswerBeanList.size()));
            } else {
                mCommonTitleBar.setTitle(getResources(), R.string.slp_wrong_center_question_detail_title);
            }
            if (mExamStatus.equals("Ready")) {
                if (lastPosition != -1 && SlpExamConstant.ELearningQuestionType.SPOKEN != mExamAnswerBeanList.get(lastPosition).getQuestionBean().getQuestion_type()) {//媒体类型题目翻页时不保存
                    saveAnswer(lastPosition);
                }

                mExamSubQuestionBarMode.setMark(mQuestionMarkService.isMarked(mExamMineBean.getExam_id(), questionBean.getId()));
            }

            // Example: clock started at 2000 ms and the page changes at 9000 ms, so 7000 ms is
            // added to the question left and the clock restarts at 9000 ms.
            endAnswerTime = System.currentTimeMillis();
            if (mCurrentEndAnswerPosition >= 0) {
                saveQuesAnswerTime(mExamAnswerBeanList.get(mCurrentEndAnswerPosition).getId(), endAnswerTime - startAnswerTime);
            }
            startAnswerTime = endAnswerTime;
            lastPosition = position;
            // Kept apart from lastPosition so onWindowFocusChanged knows which question to charge
            // time to.
            mCurrentEndAnswerPosition = lastPosition;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * 当前离开答题页面的position
     */
    private int mCurrentEndAnswerPosition = -1;

    /**
     * Adds useTime to the question's stored total, creating an entry with zero time on first use.
     * Example: stored 5000 plus 3000 becomes 8000.
     */
    private void saveQuesAnswerTime(String questionId, long useTime) {
        QuesAnswerTimeInfo quesAnswerTimeInfo = mExamAnswerTimeInfo.getQuesAnswerTimeInfoMap().get(questionId);
        if (quesAnswerTimeInfo == null) {
            quesAnswerTimeInfo = new QuesAnswerTimeInfo(mExamAnswerTimeInfo.getExamId(), questionId, mExamAnswerTimeInfo.getSessionId());
        }
        long totalUseTime = quesAnswerTimeInfo.getUseTime() + useTime;
        quesAnswerTimeInfo.setUseTime(totalUseTime);
        mExamAnswerTimeInfo.getQuesAnswerTimeInfoMap().put(questionId, quesAnswerTimeInfo);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ExamAnswerBean answerBean = mExamAnswerBeanList.get(mBinding.vpQuiz.getCurrentItem());
        ExamQuestionBean questionBean = answerBean.getQuestionBean();
        if (isChecked) {
            mQuestionMarkService.setMark(mExamMineBean.getExam_id(), questionBean.getId());
        } else {
            mQuestionMarkService.removeMark(mExamMineBean.getExam_id(), questionBean.getId());
        }
    }

    @Override
    public void onQuestionItemClick(String questionId) {
        removeAnswerCardDialog();
        int fakePosition = getQuizFakePosition(questionId);
        if (fakePosition != -1) {
            mBinding.vpQuiz.setCurrentItem(fakePosition);
        }
    }

    /**
     * Removes any answer card dialog found by tag. It commits allowing state loss so it still runs
     * if the activity state has already been saved.
     */
    private void removeAnswerCardDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG_ANSWER_CARD_DIALOG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commitAllowingStateLoss();
    }

    private static final String TAG_ANSWER_CARD_DIALOG = "answer_card_dialog";

    /**
     * Replaces any open answer card with a new one placed at the given offset, and points the
     * title arrow up. The arrow goes back down in onDismiss.
     */
    private void showAnswerCardDialog(int x, int y) {
        removeAnswerCardDialog();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        // Create and show the dialog.
        AnswerCardDialogFragment.newInstance(mExamStatus, getCurQid(), mCombineResponseBean, x, y).show(ft, TAG_ANSWER_CARD_DIALOG);
        mCommonTitleBar.setTitleDrawableRight(getResources(), R.drawable.slp_ic_arrow_up_white);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mCommonTitleBar.setTitleDrawableRight(getResources(), R.drawable.slp_ic_arrow_down_white);
    }

    /**
     * Question ID of the page on screen, used to highlight it in the answer card.
     */
    public String getCurQid() {
        int fakePosition = mBinding.vpQuiz.getCurrentItem();
        Log.d(TAG, "getCurQid() fakePosition=" + fakePosition);
        ExamAnswerBean examAnswerBean = mExamAnswerBeanList.get(fakePosition);
        return examAnswerBean.getId();
    }

    /**
     * Builds one QuizFragment per answer bean, in list order; the page count is the answer list
     * size.
     */
    private class QuestionViewPager extends FragmentStatePagerAdapter {

        private QuestionViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ExamAnswerBean examAnswerBean = mExamAnswerBeanList.get(position);
            boolean isLazy = false;
            // Spoken questions in an exam in progress are created with the lazy flag; every other
            // case uses false.
            if ("Ready".equals(mExamStatus) && SlpExamConstant.ELearningQuestionType.SPOKEN == examAnswerBean.getQuestionBean().getQuestion_type()) {
                isLazy = true;
            }
            return QuizFragment.newInstance(mCombineResponseBean.getCourse(), mExamStatus, mExamMineBean, examAnswerBean, true, position, 0, isLazy);
        }

        @Override
        public int getCount() {
            return mExamAnswerBeanList.size();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
