/*
 * Runs one guide step of a quality exam, which is either a question step loaded asynchronously
 * through QuestionDataStore or a pair-memory step whose items come straight from the step extras.
 * The questions sit in questionList and are paged through DoExamAdapter in a ViewPager. Swipes,
 * the previous/next buttons and the answer-sheet result all end in updatePagerIndex, which moves
 * mLastPaperPosition and shows or hides the submit button. A countdown timer drives the title text
 * and submits automatically when it runs out, and a connectivity receiver stops it while offline
 * and restarts it from the remaining seconds. Submitting lets the current fragment send its
 * answers, then submits the part and, except for image search, the whole paper; memory and
 * image-search steps go on to the next guide step.
 */
package com.nd.slp.student.qualityexam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.PromptManager;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.slp.student.qualityexam.adapter.DoExamAdapter;
import com.nd.slp.student.qualityexam.base.ExamCountDownTimer;
import com.nd.slp.student.qualityexam.base.FragmentLifecycle;
import com.nd.slp.student.qualityexam.base.TimeFromatUtils;
import com.nd.slp.student.qualityexam.datastore.BaseSubscriber;
import com.nd.slp.student.qualityexam.datastore.QuestionDataStore;
import com.nd.slp.student.qualityexam.doexam.ExamAction;
import com.nd.slp.student.qualityexam.doexam.ExamPaper;
import com.nd.slp.student.qualityexam.doexam.ExamPart;
import com.nd.slp.student.qualityexam.doexam.IRequestDataListener;
import com.nd.slp.student.qualityexam.guidestep.BaseGuideStep;
import com.nd.slp.student.qualityexam.guidestep.RememberGuideStep;
import com.nd.slp.student.qualityexam.guidestep.TestGuideStep;
import com.nd.slp.student.qualityexam.model.SubmitPart;
import com.nd.slp.student.qualityexam.network.QualityService;
import com.nd.slp.student.qualityexam.question.BaseQuestion;
import com.nd.slp.student.qualityexam.question.ConditionQuestion;
import com.nd.slp.student.qualityexam.question.EmotionAnswer;
import com.nd.slp.student.qualityexam.question.ImageSearchAnswer;
import com.nd.slp.student.qualityexam.question.ImageSearchQuestion;
import com.nd.slp.student.qualityexam.widget.ScrollableViewPager;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Implements OnTouchListener only so the no-network overlay can swallow every touch while it is
 * shown.
 */
public class QualityDoExamActivity extends TitleActivity implements View.OnTouchListener {
    private static final String TAG = "QualityDoExamActivity";
    /**
     * Each getIntent overload fills exactly one of these two keys, and handleExtras reads both;
     * whichever step comes back non-null decides whether the activity runs a memory step or a test
     * step.
     */
    private static final String KEY_REMEMBER_STEP = "key_remember_step";
    private static final String KEY_TESTSTEP = "key_teststep";
    /**
     * Request code for the answer sheet, matched in onActivityResult to jump to the page the user
     * picked there.
     */
    private static final int REQUESTCODE_ANSWERSHEET = 777;   //试题卡

    private Button btnSubmit;
    private ScrollableViewPager vpQualityExam;

    private View rlPagerIndicator;  //指示器部分
    private ExamCountDownTimer examCountDownTimer;
    private View rlExamHeader;
    private CheckBox cbMark;    //标记部分

    private TextView tvCurrentPager;    //当前页
    private TextView tvTotalPager;      //总页数
    private View btnPrePaper;
    private View btnNextPaper;
    private View mRlConnecting;         //没网络提示

    private TestGuideStep mTestStep;
    private RememberGuideStep mRememberStep;
    /**
     * Stays empty unless the test step's part index is inside the paper's part list; it is also
     * passed to the answer sheet as its title.
     */
    private String mPartTitle = "";
    /**
     * Page count used by the last-page checks: the list size for normal questions, ceil(n/3) for
     * memory steps, and the formal question count for image search, which overrides the list size.
     */
    private int mTotalPage;
    private String qomExamType;
    private ExamPaper examPaper;
    private DoExamAdapter vpFragmentAdapter;
    /**
     * Set only in initStartExam, for a visual_search paper whose part tag is empty or is anything
     * other than long_term_memory.
     */
    private boolean isImageSearch;

    /**
     * Builds the launch intent for a test step, which initData then loads through the data store.
     */
    public static Intent getIntent(Context ctx, TestGuideStep testGuideStep) {
        Intent intent = new Intent(ctx, QualityDoExamActivity.class);
        intent.putExtra(KEY_TESTSTEP, testGuideStep);
        return intent;
    }

    /**
     * Builds the launch intent for a pair-memory step, whose items become the question list
     * without a network load.
     */
    public static Intent getIntent(Context ctx, RememberGuideStep rememberGuideStep) {
        Intent intent = new Intent(ctx, QualityDoExamActivity.class);
        intent.putExtra(KEY_REMEMBER_STEP, rememberGuideStep);
        return intent;
    }

    /**
     * Zero-based current page, shared by navigation, marking and submission; in image search it
     * also counts the items already completed, because clickNextQuestion moves it forward.
     */
    private int mLastPaperPosition = 0;

    private ArrayList<BaseQuestion> questionList = new ArrayList<>();

    /**
     * Last remaining-seconds value the timer reported; reaction times are computed from it, and
     * the network receiver resumes the countdown from it.
     */
    private  long countDownSecond = 0;
    private ExamCountDownTimer.ICountDownListener iCountDownListener = new ExamCountDownTimer.ICountDownListener() {

        @Override
        public void onTick(long second) {
            //倒计时更新UI
            countDownSecond = second;
            // Once fewer than 10 seconds remain, the title turns to the special colour; nothing
            // here switches it back.
            if (second < 10) {
                setTitleTextColor(R.color.slp_theme_special_color);
            }
            setTitleText(TimeFromatUtils.fromSecond(second));
        }

        @Override
        public void onFinish() {
            // Zeroed so the network receiver will not restart a finished countdown and clickSubmit
            // counts the whole time limit as used.
            countDownSecond = 0;
            setTitleText(TimeFromatUtils.fromSecond(0));
            //倒计时结束，提交试卷
            clickSubmit();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView runs before initData because the asynchronous load callbacks and
        // initRememberStep touch the views and the adapter setup that initView prepares.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_exam);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        initView();
        initData();
    }

    @Override
    protected void handleExtras(Bundle extras) {
        // initData depends on mTestStep and mRememberStep, so these extras must be read before it
        // runs.
        super.handleExtras(extras);
        mTestStep = (TestGuideStep) extras.getSerializable(KEY_TESTSTEP);
        mRememberStep = (RememberGuideStep) extras.getSerializable(KEY_REMEMBER_STEP);
        // The paper comes from the ExamAction singleton rather than the intent, so it must already
        // be loaded by an earlier screen.
        examPaper = ExamAction.getInstance().getExamPaper();

        if (mTestStep != null) {
            Log.d(TAG, "TestGuideStep part index is "+mTestStep.getPartIndex());
            Log.d(TAG, "TestGuideStep  question size "+ mTestStep.getQuestions().size());
            // Bounds check: the part title is shown only when the part index points inside the
            // paper's part list.
            if (examPaper != null && examPaper.getParts() != null && examPaper.getParts().size() > mTestStep.getPartIndex()) {
                String partTitle = examPaper.getParts().get(mTestStep.getPartIndex()).getTitle();
                mPartTitle = partTitle;
                setTitleText(mPartTitle);
            }
        } else if (mRememberStep != null) {
            Log.d(TAG, "显示配对记忆GuideStep");
        }
    }

    /**
     * Remaining seconds at the moment the current image-search item started; for example, 60 at
     * the start and 52 at the next tap gives a reaction time of 8 seconds for that item.
     */
    private long preQuestionTime = 0;//上一题开始时的剩余时间

    private void initView() {
        mRlConnecting = findViewById(R.id.rl_connecting);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerNetworkReceiver();
        mRlConnecting.setOnTouchListener(this);

        vpQualityExam = (ScrollableViewPager)findViewById(R.id.viewpager);
        // This listener can later be replaced by a no-op listener when image search is set up.
        vpQualityExam.setOnPageChangeListener(pageChangeListener);

        rlExamHeader = findViewById(R.id.rl_exam_header);
        cbMark = (CheckBox) findViewById(R.id.cb_mark);
        View btnAnswerSheet = findViewById(R.id.btn_answer_sheet);
        btnAnswerSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到试题卡页面
                Intent answerSheetIntent = AnswerSheetActivity.newIntent(QualityDoExamActivity.this, mPartTitle, mLastPaperPosition, questionList);
                startActivityForResult(answerSheetIntent, REQUESTCODE_ANSWERSHEET);
            }
        });
        btnSubmit = (Button)findViewById(R.id.btn_submit);

        rlPagerIndicator = findViewById(R.id.rl_pager_indicator);
        btnPrePaper = findViewById(R.id.btn_prepager);
        btnNextPaper = findViewById(R.id.btn_nextpager);
        tvCurrentPager = (TextView)findViewById(R.id.tv_current_number);
        tvTotalPager = (TextView)findViewById(R.id.tv_total_number);

        // These three buttons share the activity's onClick override, which tells them apart by
        // view id.
        btnSubmit.setOnClickListener(this);
        btnPrePaper.setOnClickListener(this);
        btnNextPaper.setOnClickListener(this);

        cbMark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Guards against a mark toggle before questions are loaded, or on a position past
                // the list end, which would otherwise index out of range.
                if (questionList.size() > mLastPaperPosition) {
                    questionList.get(mLastPaperPosition).setMark(isChecked);
                } else {
                    Log.e(TAG, "OnCheckedChangeListener ckeckindex out of index:" +mLastPaperPosition);
                }
            }
        });

    }

    private void initData() {
        // The memory path runs only when there is a remember step and no test step; every other
        // case, including both being null, takes the asynchronous test path.
        if (mTestStep == null && mRememberStep != null) {
            //配对记忆
            if (mRememberStep.getProperty() != null) {
                // The step property is a RememberProperty, and its items become the question
                // list.
                questionList.addAll(mRememberStep.getProperty().getItems());
                initRememberStep();
            } else {
                showErrorView();
            }
        } else {
            //测试内容
            QuestionDataStore questionDataStore = new QuestionDataStore();
            // On success the returned questions are appended and the exam is started; a null list
            // shows the empty view and a failure shows the error view, and in both of those cases
            // the timer never starts.
            questionDataStore.getQuestions(getApplicationContext(), mTestStep, new IRequestDataListener<List<BaseQuestion>>() {
                @Override
                public void onSucess(List<BaseQuestion> data) {
                    if (data != null) {
                        Log.d(TAG, "IRequestDataListener back list size:"+data.size());
                        questionList.addAll(data);
                        initStartExam();
                    } else {
                        showEmptyView();
                    }
                }

                @Override
                public void onFail(String msg) {
                    showErrorView();
                }
            });
        }
    }

    private void initStartExam() {
        if (examPaper != null) {
            qomExamType = examPaper.getQomExamType();
        }
        rlPagerIndicator.setVisibility(View.VISIBLE);
        rlExamHeader.setVisibility(View.VISIBLE);

        // A visual_search paper whose part tag is long_term_memory keeps the normal paging flow;
        // any other tag, or no tag, switches to image search, which hides the header, relabels
        // submit as the next-step button and locks swiping.
        if (qomExamType.equals("visual_search")) {
            int partIndex = mTestStep.getPartIndex();
            ExamPart part = examPaper.getParts().get(partIndex);
            String qomTag = part.getQomTags().getQom();
            if (!TextUtils.isEmpty(qomTag)) {
                if (qomTag.equals("long_term_memory")) {
                    //长记忆广度，用普通试题处理流程
                } else {
                    isImageSearch = true;
                    rlExamHeader.setVisibility(View.GONE);
                    btnSubmit.setText(R.string.quality_next_guide_step);
                    initImageSearchExam();
                }
            } else {
                isImageSearch = true;
                rlExamHeader.setVisibility(View.GONE);
                btnSubmit.setText(R.string.quality_next_guide_step);
                initImageSearchExam();
            }

        }

        Log.d(TAG, "Init exma type:"+qomExamType);
        // Set to the list size before inflateQuestionFragment, which replaces it with the formal
        // question count in image search.
        mTotalPage = questionList.size();
        inflateQuestionFragment();
        // Image search shows only the current number, without a total.
        if (isImageSearch) {
            tvTotalPager.setText("");
        } else {
            tvTotalPager.setText("/" + mTotalPage);
        }

        // Initialises the page number, the submit button and the mark state for page 0, because
        // the page listener only reacts to later page changes.
        updatePagerIndex(0);
        // Timed from the part's limit for every type except these three; image-search timing is
        // started in inflateImageSearchFragment instead.
        if (!qomExamType.equals("home_environment") && !qomExamType.equals("personality")  && !qomExamType.equals("visual_search")) {
            int partIndex = mTestStep.getPartIndex();
            ExamPart part = examPaper.getParts().get(partIndex);
            long timeLint = part.getTimeLimit();
            startCountDown(timeLint);
        }
    }


    private void initRememberStep() {
        // Memory steps hide the header, time the step from the part's limit and lock swiping, so
        // pages move only through the buttons.
        btnSubmit.setText(R.string.quality_next_guide_step);
        rlExamHeader.setVisibility(View.GONE);
        rlPagerIndicator.setVisibility(View.VISIBLE);
        infalteRememberFragment();
        int partIndex = mRememberStep.getPartIndex();
        ExamPart part = examPaper.getParts().get(partIndex);
        long timeLint = part.getTimeLimit();
        startCountDown(timeLint);
        vpQualityExam.setNoScroll(true);
    }

    private void initImageSearchExam() {
        // With swiping locked and both arrows hidden, moving forward depends only on the public
        // clickNextQuestion.
        vpQualityExam.setNoScroll(true);
        btnNextPaper.setVisibility(View.GONE);
        btnPrePaper.setVisibility(View.GONE);
    }

    private void inflateQuestionFragment() {
        vpFragmentAdapter = new DoExamAdapter(getSupportFragmentManager(), questionList);
        vpFragmentAdapter.setQomExamType(qomExamType);
        vpFragmentAdapter.setTestStep(mTestStep);

        vpQualityExam.setAdapter(vpFragmentAdapter);
        // For image search only the first question is used; the whole search round is held in that
        // single question.
        vpFragmentAdapter.notifyDataSetChanged();

        if (isImageSearch) {
            if (vpFragmentAdapter.getCount() > 0) {
                inflateImageSearchFragment((ImageSearchQuestion) questionList.get(0));
            }
        }
        // The first fragment is resumed by hand because no page-change event fires for the initial
        // page.
        FragmentLifecycle currentFragment = vpFragmentAdapter.getFragment(0);
        if (currentFragment != null) {
            currentFragment.onResumeFragment(this);
        }
    }

    private void inflateImageSearchFragment(ImageSearchQuestion imageSearchQuestion) {
        // The page count now comes from the formal options, not from the number of questions in
        // the list.
        mTotalPage = imageSearchQuestion.getFormal_options().getQuestion_count();
        // A no-op listener replaces pageChangeListener, so page changes no longer call
        // updatePagerIndex; clickNextQuestion updates the position and the page number itself.
        vpQualityExam.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A fresh answer object collects one timing item per completed search, and clickSubmit
        // later fills in its totals.
        ImageSearchAnswer imageSearchAnswer = new ImageSearchAnswer();
        imageSearchQuestion.setSubmitAnswer(imageSearchAnswer);

        int timeLint = imageSearchQuestion.getFormal_options().getTime_limit();

        startCountDown(timeLint);
    }

    private void infalteRememberFragment() {
        // The extra true flag selects the adapter's memory mode.
        vpFragmentAdapter = new DoExamAdapter(getSupportFragmentManager(), questionList, true);
        vpFragmentAdapter.setQomExamType(qomExamType);
        vpFragmentAdapter.setTestStep(mTestStep);

        vpQualityExam.setAdapter(vpFragmentAdapter);
        vpFragmentAdapter.notifyDataSetChanged();

        int questionLen = questionList.size();
        // Three items per page, rounded up: for example, 7 items give ceil(2.33) = 3 pages. With 0
        // items mTotalPage is 0, so updatePagerIndex(0) treats page 0 as the last page and shows
        // the button.
        int pageSize = (int) Math.ceil(questionLen/3.0);
        mTotalPage = pageSize;
        tvTotalPager.setText("/" + pageSize);
        updatePagerIndex(0);
        vpFragmentAdapter.notifyDataSetChanged();

        FragmentLifecycle currentFragment = vpFragmentAdapter.getFragment(0);
        if (currentFragment != null) {
            currentFragment.onResumeFragment(this);
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountDown(long timeLint) {
        // The per-item baseline and the remaining time both restart from this value, so a restart
        // after reconnection also restarts the current image-search item's reaction time from that
        // point.
        preQuestionTime = timeLint;
        countDownSecond = timeLint;
        // Any running timer is cancelled first, so only one timer ever calls the shared listener.
        if (examCountDownTimer != null) {
            examCountDownTimer.cancel();
        }
        examCountDownTimer = new ExamCountDownTimer(timeLint);
        examCountDownTimer.setCountDownListener(iCountDownListener);
        examCountDownTimer.start();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            // In a memory step the submit button moves straight to the next guide step without a
            // confirmation dialog.
            if (!isRememberNextStep()) {
                submitDialogShow();
            }
        } else if (v.getId() == R.id.btn_prepager) {
            clickPreQuestion();
        } else if (v.getId() == R.id.btn_nextpager) {
            clickNextQuestion();
        }
    }

    /**
     * 提交试卷对话框
     */
    private void submitDialogShow() {
        new SlpAlertDialog.Builder(this)
                .setMessage(R.string.quality_finish_submit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickSubmit();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * 是否都做完
     */
    private boolean isQuestionFinish() {
        // Stops at the first unanswered question. An EmotionAnswer must report a correct submitted
        // answer, and a ConditionQuestion checks its own hasSubmitAnswer; any other type counts as
        // done once it has an answer. An empty list counts as finished.
        for (BaseQuestion question : questionList) {
            if (question.getSubmitAnswer() == null) {
                //表示没做
                return false;
            } else {
                if (question.getSubmitAnswer() instanceof EmotionAnswer) {
                    EmotionAnswer emotionAnswer = (EmotionAnswer) question.getSubmitAnswer();
                    if (!emotionAnswer.hasCorrectSubmitAnswer()) {
                        //代表没做
                        return false;
                    }
                } else if (question instanceof ConditionQuestion){
                    ConditionQuestion conditionQuestion = (ConditionQuestion) question;
                    if (!conditionQuestion.hasSubmitAnswer()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 切换到上一题
     */
    private void clickPreQuestion() {
        // The scroll fires onPageSelected, which calls updatePagerIndex with the same position, so
        // the mark box and the submit button follow.
        if (mLastPaperPosition > 0) {
            --mLastPaperPosition;
            vpQualityExam.setCurrentItem(mLastPaperPosition, true);
        } else {
            PromptManager.showLongToast(this, "没有上一题了");
        }
    }

    /**
     * 切换到下一题，图形搜索时记录本题反应时间
     */
    public void clickNextQuestion() {
        // Records the current item's reaction time, inserts it at the index of the current item,
        // and shows position + 2 by hand because the no-op listener will not update the page
        // number.
        if (isImageSearch) {
            long reationtime = preQuestionTime - countDownSecond;
            preQuestionTime = countDownSecond;
            ImageSearchAnswer.ItemsBean itemsBean = new ImageSearchAnswer.ItemsBean(reationtime);
            ImageSearchQuestion imageSearchQuestion = (ImageSearchQuestion) questionList.get(0);
            imageSearchQuestion.getSubmitAnswer().getItems().add(mLastPaperPosition, itemsBean);
            tvCurrentPager.setText("" + (mLastPaperPosition + 2));
        }

        // Stops at the last page; in image search a timing item is still recorded before the "no
        // next question" toast.
        if (mLastPaperPosition < mTotalPage-1) {
            ++mLastPaperPosition;
            vpQualityExam.setCurrentItem(mLastPaperPosition);
        } else {
            PromptManager.showLongToast(this, "没有下一题了");
        }
    }

    /**
     * 回答问题，通知答题界面更新UI
     */
    public void answerLastestQuestion() {
        // Public hook for question fragments: each new answer re-checks completion, so the submit
        // button becomes enabled as soon as every question is answered.
        updateBtnSubmit();
    }


    /**
     * 图像搜索时先计算完成数和用时，然后提交
     */
    private void clickSubmit() {
        // Reached from the confirm dialog or from the timer's onFinish. In image search, completed
        // = mLastPaperPosition, and the average reaction time in milliseconds is time used × 1000
        // / completed; for example, a 120 s limit with 30 s left and 5 done gives 90 s and 18000
        // ms. The position > 0 guard avoids dividing by zero.
        if (questionList != null  && questionList.size() > 0) {
            if (questionList.get(0) instanceof ImageSearchQuestion) {
                if (mLastPaperPosition > 0) {
                    ImageSearchQuestion imageSearchQuestion = (ImageSearchQuestion) questionList.get(0);
                    ImageSearchAnswer imageSearchAnswer = imageSearchQuestion.getSubmitAnswer();
                    imageSearchAnswer.setCompleted_count(mLastPaperPosition);
                    long timeLint = imageSearchQuestion.getFormal_options().getTime_limit();
                    long timeConsuming = timeLint - countDownSecond;
                    imageSearchAnswer.setTime_consuming(timeConsuming);
                    imageSearchAnswer.setReaction_time(timeConsuming * 1000 / mLastPaperPosition);
                }
            }
        }
        // A memory step skips the server call and moves on to the next guide step instead.
        if (!isRememberNextStep()) {
            submitPaperToServer();//直接提交到服务端
        }

    }

    /**
     * 如果是配对记忆进行下一步
     */
    private boolean isRememberNextStep() {
        // Not a plain query: for a memory step it starts the next guide step and finishes this
        // activity before returning true.
        if (mRememberStep != null) {
            BaseGuideStep guideStep = ExamAction.getInstance().nextGuideStep();
            startActivity(GuideStepActivity.getIntent(this, guideStep));
            finish();
            return true;
        }

        return false;
    }

    private void submitPaperToServer() {
        // Nothing is submitted unless the current page holds a BaseDoQuestionFragment; only after
        // that fragment's answers succeed is the part submitted.
        FragmentLifecycle currentFragment = vpFragmentAdapter.getFragment(mLastPaperPosition);
        if (currentFragment instanceof BaseDoQuestionFragment) {
            ((BaseDoQuestionFragment) currentFragment).submitAnswer(new BaseDoQuestionFragment.ISubmitAnswerCallBack() {
                @Override
                public void onError() {
                    PromptManager.showLongToast(QualityDoExamActivity.this, getString(R.string.qualit_submit_paper_fail));
                }

                @Override
                public void onSuccess() {
                    String examId = examPaper.getExamId();
                    String sessionId = examPaper.getSessionId();
                    int partIndex = mTestStep.getPartIndex();
                    // The part index is taken from the test step, so this path expects a test step
                    // rather than a memory step.
                    submitPart(examId, sessionId, partIndex);
                }
            });
        }
    }

    private void submitPart(final String examId,final String sessionId, final int partIndex) {
        // Submits the part with its index. After success, normal exams go on to submit the whole
        // paper, while image search moves straight to the next guide step.
        Observable<Void> observable =  RequestClient.buildService(getApplicationContext(), QualityService.class).submitPart(examId, sessionId, new SubmitPart(partIndex));
        RequestClient.ioToMainThread(observable, new BaseSubscriber<Void>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("putAnswerToServer", "提交大题失败。");
                PromptManager.showLongToast(QualityDoExamActivity.this, getString(R.string.qualit_submit_paper_fail));
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                Log.d("putAnswerToServer", "提交大题成功");
                if (!isImageSearch) {
                    submitPaper(examId, sessionId);
                } else {
                    BaseGuideStep sGuideStep = ExamAction.getInstance().nextGuideStep();

                    startActivity(GuideStepActivity.getIntent(QualityDoExamActivity.this, sGuideStep));
                    finish();
                }
            }
        });
    }

    /**
     * Final step of a normal exam: success closes the activity, and failure only shows a toast,
     * leaving the user on the page so they can submit again.
     */
    private void submitPaper(String examId, String sessionId) {
        Observable<Void> observable = RequestClient.buildService(getApplicationContext(), QualityService.class).submitPaper(examId, sessionId);
        RequestClient.ioToMainThread(observable, new BaseSubscriber<Void>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("putAnswerToServer", "提交试卷失败。");
                PromptManager.showLongToast(QualityDoExamActivity.this, getString(R.string.qualit_submit_paper_fail));

            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                Log.d("putAnswerToServer", "提交试卷成功");
                finish();
            }
        });
    }

    /**
     * 更新页码索引
     */
    private void updatePagerIndex(int selectedPosition) {
        // Central page-state update: it stores the position, shows it one-based, and on the last
        // page either shows the memory next-step button or lets updateBtnSubmit enable submit only
        // when all questions are answered; on earlier pages it hides submit.
        mLastPaperPosition = selectedPosition;
        if (isImageSearch) {
            tvCurrentPager.setText(""+(mLastPaperPosition + 1));
        } else {
            tvCurrentPager.setText("" + (selectedPosition + 1));
        }
        if (selectedPosition >= mTotalPage-1) {
            //最后一页需要提交
            if (mRememberStep != null) {
                btnSubmit.setVisibility(View.VISIBLE);
            } else {
                updateBtnSubmit();
            }
        } else {
            btnSubmit.setVisibility(View.GONE);
        }

        if (!isImageSearch) {
            // The mark box is synced only outside image search, where positions run past the
            // single question held in the list.
            updateQuestionMark(mLastPaperPosition);
        }
    }

    /**
     * 检查是否做完。
     */
    private void updateBtnSubmit() {
        boolean isQuestionFinish = isQuestionFinish();
        btnSubmit.setEnabled(isQuestionFinish);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    private void updateQuestionMark(int questionPosition) {
        // setChecked fires the mark listener, which writes the same value back to this question.
        BaseQuestion question = questionList.get(questionPosition);
        cbMark.setChecked(question.isMark());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bundle.getInt returns 0 when the key is missing, so a result without a pick jumps to the
        // first page; updatePagerIndex is also called directly here.
        if (resultCode == RESULT_OK && REQUESTCODE_ANSWERSHEET == requestCode && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int selectPosition = bundle.getInt("key_pick_position");
                vpQualityExam.setCurrentItem(selectPosition);
                updatePagerIndex(selectPosition);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from submitting after the activity is gone.
        if (examCountDownTimer != null) {
            examCountDownTimer.cancel();
        }
        unregisterNetworkReceiver();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Remembers the page being left, so the new page is resumed first and the old page is then
        // paused.
        int currentPosition = 0;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int newPosition) {
            FragmentLifecycle fragmentToShow  = vpFragmentAdapter.getFragment(newPosition);
            if (fragmentToShow != null) {
                fragmentToShow.onResumeFragment(QualityDoExamActivity.this);
            }
            FragmentLifecycle fragmentToHide = vpFragmentAdapter.getFragment(currentPosition);
            if (fragmentToHide != null) {
                fragmentToHide.onPauseFragment(QualityDoExamActivity.this);
            }
            currentPosition = newPosition;

            updatePagerIndex(newPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onBackPressed() {
        // Leaving after confirmation finishes the activity without submitting; the timer is
        // cancelled in onDestroy.
        new SlpAlertDialog.Builder(this)
                .setMessage(R.string.quality_exit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QualityDoExamActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    private BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int networkState = SlpNetworkManager.getNetworkType(QualityDoExamActivity.this);
                // A network type of 0 is handled as disconnected. While offline the countdown
                // stops and the overlay blocks input; on reconnection the timer restarts from the
                // remaining seconds, unless it has already run out.
                if (networkState != 0) {
                    mRlConnecting.setVisibility(View.GONE);
                    //有网络
                    if (countDownSecond > 0) {
                        startCountDown(countDownSecond);
                    }
                } else {
                    //断开网络，停止计时器
                    if (examCountDownTimer != null) {
                        examCountDownTimer.cancel();
                    }

                    mRlConnecting.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkStateReceiver, filter);
    }

    private void unregisterNetworkReceiver() {
        // Nulled after unregistering so that a second call does nothing.
        if (networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch, and it is attached only to the no-network overlay, so the exam
        // underneath cannot be used while offline.
        return true;
    }
}
