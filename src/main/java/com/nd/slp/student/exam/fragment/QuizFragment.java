/*
 * Shows one exam question, or one sub-question of it, inside a data-bound layout. It builds a
 * QuizDataConfig from its arguments and hands it to a FactoryManager, which builds the question
 * views into the spoken container or the scrolling container. For complex questions it adds a
 * resizable sub-question area: a bar plus a ViewPager whose adapter creates a nested QuizFragment
 * for each sub-item. Nested instances report answer changes to this parent, which can move the
 * pager to the next sub-question. Photo picks are started with a request code of 1000 plus the sub
 * position, and the result is sent out on the EventBus under a per-question event name. In lazy
 * mode the views are built only when the fragment becomes visible.
 */
package com.nd.slp.student.exam.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.ExamQuizActivity;
import com.nd.slp.student.exam.databinding.SlpFragmentQuizBinding;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.quiz.EventNameConstant;
import com.nd.slp.student.exam.quiz.IQuizAnswerChangeListener;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.factory.FactoryManager;
import com.nd.slp.student.exam.util.ExamUtil;
import com.nd.slp.student.exam.util.SoftInputUtil;
import com.nd.slp.student.exam.vm.ExamQuestionBarMode;
import com.nd.slp.student.exam.widget.IQuizStartActivityForResult;
import com.nd.slp.exam.teacher.intf.StandardScoreSizeChangeTouchListener;
import com.nd.slp.student.exam.SlpExamConstant;

import java.util.ArrayList;

public class QuizFragment extends BaseBindingFragment
        implements IQuizAnswerChangeListener, IQuizStartActivityForResult {

    /**
     * Argument keys; onCreate reads them back from the Bundle that newInstance fills.
     */
    private static final String ARG_EXAM_COURSE = "exam_course";
    private static final String ARG_EXAM_STATUS = "exam_status";
    private static final String ARG_EXAM_MINE_BEAN = "exam_mine_bean";
    private static final String ARG_EXAM_ANSWER_BEAN = "exam_answer_bean";
    private static final String ARG_QUIZ_SHOW_PARENT = "quiz_show_parent";
    private static final String ARG_QUIZ_PARENT_POSITION = "quiz_parent_position";
    private static final String ARG_QUIZ_SUB_POSITION = "quiz_sub_position";
    private static final String ARG_FRAGMENT_IS_LAZY = "fragment_is_lazy";

    private static final String TAG = QuizFragment.class.getSimpleName();
    protected String mExamStatus;
    protected ExamMineBean mExamMineBean;
    protected ExamAnswerBean mExamAnswerBean;
    protected QuizDataConfig mQuizData;
    private String mCourse;
    private FactoryManager mFactoryManager;
    private boolean mIsShowParent;
    private int mParentQuizPosition;
    private int mSubQuizPosition;
    private ViewPager mVpSubQuiz;
    private ExamQuestionBarMode mExamSubQuestionBarMode;
    private SlpFragmentQuizBinding mBinding;
    /**
     * At most this many sub-positions fit into the photo request-code range that starts at
     * QUIZ_SUB_INDEX_START, so codes 1000 to 1099 map to sub positions 0 to 99.
     */
    private final int QUIZ_SUB_INDEX_LIMIT = 100;
    private final int QUIZ_SUB_INDEX_START = 1000;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private boolean mIsLazy;
    /**
     * Boxed so that it stays null until the first visibility hint arrives.
     */
    private Boolean mIsVisibleToUser;
    /**
     * Created only in lazy mode, in setUserVisibleHint, and passed to the FactoryManager; in
     * non-lazy mode the manager gets null.
     */
    private IQuizAnswerChangeListener lazyListener;

    public QuizFragment() {
        // Required empty public constructor
    }

    /**
     * showParent true shows the whole question starting at sub position 0; false shows the single
     * sub-item at subPosition and sends answer changes to the parent fragment.
     */
    public static QuizFragment newInstance(String course,
                                           String status,
                                           ExamMineBean examMineBean,
                                           ExamAnswerBean examAnswerBean,
                                           boolean showParent, int parentPosition, int subPosition,
                                           boolean lazy) {
        QuizFragment fragment = new QuizFragment();
        // Set on the instance as well as in the arguments because a pager adapter can call
        // setUserVisibleHint before onCreate has read the arguments back.
        fragment.mIsLazy = lazy;
        Bundle args = new Bundle();
        args.putString(ARG_EXAM_COURSE, course);
        args.putString(ARG_EXAM_STATUS, status);
        args.putSerializable(ARG_EXAM_MINE_BEAN, examMineBean);
        args.putSerializable(ARG_EXAM_ANSWER_BEAN, examAnswerBean);
        args.putBoolean(ARG_QUIZ_SHOW_PARENT, showParent);
        args.putInt(ARG_QUIZ_PARENT_POSITION, parentPosition);
        args.putInt(ARG_QUIZ_SUB_POSITION, subPosition);
        args.putBoolean(ARG_FRAGMENT_IS_LAZY, lazy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        Log.d(TAG, "<====>setUserVisibleHint isVisibleToUser=" + isVisibleToUser + " id=" +
                (mExamAnswerBean == null ? "null" : mExamAnswerBean.getId()));
        // The listener is rebuilt on every hint, and in lazy mode it saves the answer for this
        // fragment's parent position through ExamQuizActivity.
        if (mIsLazy) {
            lazyListener = new IQuizAnswerChangeListener() {
                @Override
                public void onAnswerChange(QuizDataConfig quizData) {
                    Log.d(TAG, "<====>IQuizAnswerChangeListener " + quizData.getSubAnswer());
                    if (quizData.getContext() instanceof ExamQuizActivity) {
                        ((ExamQuizActivity) quizData.getContext()).saveAnswer(mParentQuizPosition);
                    }
                }
            };
            // Becoming visible builds the views once a binding exists; if the hint comes before
            // onCreateView, onCreateView builds them instead.
            if (mIsVisibleToUser) {
                if (mBinding != null) {
                    initView();
                }
            } else if (mBinding != null) {
                if (lazyListener == null) {
                    mFactoryManager.destroy();
                    mFactoryManager = null;
                } else if (mExamStatus.equals("Ready")) {//作答阶段使用懒加载
                    mFactoryManager.setUserVisibleHint(mIsVisibleToUser);
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            mCourse = arg.getString(ARG_EXAM_COURSE);
            mExamStatus = arg.getString(ARG_EXAM_STATUS);
            mExamMineBean = (ExamMineBean) arg.getSerializable(ARG_EXAM_MINE_BEAN);
            mExamAnswerBean = (ExamAnswerBean) arg.getSerializable(ARG_EXAM_ANSWER_BEAN);
            mIsShowParent = arg.getBoolean(ARG_QUIZ_SHOW_PARENT);
            mParentQuizPosition = arg.getInt(ARG_QUIZ_PARENT_POSITION);
            mSubQuizPosition = arg.getInt(ARG_QUIZ_SUB_POSITION);
            mIsLazy = arg.getBoolean(ARG_FRAGMENT_IS_LAZY);
        }
        Log.d(TAG, "<====>onCreate id=" + mExamAnswerBean.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "<====>onPause mParentQuizPosition = " + mParentQuizPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "<====>onResume mParentQuizPosition = " + mParentQuizPosition);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "<====>onCreateView id=" + mExamAnswerBean.getId());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_quiz, container, false);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        // Non-lazy fragments build at once; lazy ones build here only if they were already marked
        // visible, and otherwise wait for setUserVisibleHint(true).
        if (!mIsLazy || mIsVisibleToUser) {
            initView();
        }
        return mBinding.getRoot();
    }

    /**
     * Builds the question UI from the three beans, or shows the error state if any of them, or the
     * status, is null.
     */
    private void initView() {
        Log.d(TAG, "<====>initView id=" + mExamAnswerBean.getId());
        if (mExamStatus != null && mExamMineBean != null && mExamAnswerBean != null) {
            mQuizData = createQuizData();
            //懒加载 需要清空所有视图
            if (mIsLazy) {
                // In lazy mode initView runs again each time the page becomes visible, so the old
                // views are removed before the factory adds new ones.
                mBinding.llytQuiz.removeAllViews();
                mBinding.spokenQuiz.removeAllViews();
            }
            mFactoryManager = FactoryManager.newInstance(mQuizData.getQuestionType(),
                    lazyListener);
            // Spoken questions use their own container with the normal scroll view hidden; every
            // other type goes into llytQuiz inside the scroll view.
            if (SlpExamConstant.ELearningQuestionType.SPOKEN == mQuizData.getQuestionBean().getQuestion_type()) {
                mBinding.normalQuizScrollview.setVisibility(View.GONE);
                mBinding.spokenQuiz.setVisibility(View.VISIBLE);
                mFactoryManager.createQuiz(mBinding.spokenQuiz, mQuizData);
            } else {
                mBinding.normalQuizScrollview.setVisibility(View.VISIBLE);
                mBinding.spokenQuiz.setVisibility(View.GONE);
                mFactoryManager.createQuiz(mBinding.llytQuiz, mQuizData);
            }
            if (ExamUtil.isComplexQuestion(mQuizData.getQuestionType())) {
                ViewGroup vgSub = (ViewGroup) mBinding.vsSubQuiz.getViewStub().inflate();

                View vSlider = vgSub.findViewById(R.id.v_slider);
                // The sub-question area can be dragged through the slider to any height between
                // the max dimension and a minimum of bar height plus slider height, so the bar and
                // slider always stay visible.
                int vgSubMaxHeight = getResources()
                        .getDimensionPixelOffset(R.dimen.slp_sub_question_area_height_max);
                int vgSubMinHeight = getResources()
                        .getDimensionPixelOffset(R.dimen.slp_question_bar_height) + getResources()
                        .getDimensionPixelOffset(R.dimen.slp_sub_question_slider_height);
                vSlider.setOnTouchListener(
                        new StandardScoreSizeChangeTouchListener(vgSub, vgSubMaxHeight, vgSubMinHeight));
                SubQuestionViewPager viewPager = new SubQuestionViewPager(getChildFragmentManager());
                // The bar model holds the number of sub-items, the marked bean and the status; the
                // page listener later updates its current position.
                mExamSubQuestionBarMode = new ExamQuestionBarMode();
                mExamSubQuestionBarMode.setTotal(viewPager.getCount());
                mExamSubQuestionBarMode.setSubQuestion(true);
                mExamSubQuestionBarMode.setMarkedBean(mQuizData.getMarkedBean());
                mExamSubQuestionBarMode.setExamStatus(mExamStatus);

                FrameLayout flSubQuizBar = (FrameLayout) vgSub.findViewById(R.id.fl_sub_quiz_bar);
                View viewBar = getSubQuizBarView(LayoutInflater.from(getContext()), flSubQuizBar,
                        mExamSubQuestionBarMode);
                if (viewBar != null) {
                    flSubQuizBar.addView(viewBar);
                }
                mVpSubQuiz = (ViewPager) vgSub.findViewById(R.id.vp_sub_quiz);
                mVpSubQuiz.setAdapter(viewPager);
                mVpSubQuiz.setOnPageChangeListener(subQuizPageChangeListener);
                // A ViewPager does not report its first page as selected, so the listener is
                // called by hand to set up the bar for sub-item 0.
                subQuizPageChangeListener.onPageSelected(0);
            }
        } else {
            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
        }
    }

    /**
     * A parent fragment starts at sub position 0 and reports answer changes to the activity, if
     * the activity implements the listener, and otherwise to no one. A nested fragment keeps its
     * own sub position and casts its parent fragment to the listener, which holds because nested
     * instances are created by this class's pager adapter through getChildFragmentManager.
     */
    private QuizDataConfig createQuizData() {
        int subPosition = mIsShowParent ? 0 : mSubQuizPosition;
        IQuizAnswerChangeListener answerChangeListener = null;
        if (!mIsShowParent) {
            answerChangeListener = (IQuizAnswerChangeListener) getParentFragment();
        } else if (getActivity() instanceof IQuizAnswerChangeListener) {
            answerChangeListener = (IQuizAnswerChangeListener) getActivity();
        }
        QuizDataConfig quizData = new QuizDataConfig.Builder()
                .setContext(getActivity())
                .setCourse(mCourse)
                .setMode(ExamUtil.convertToQuizMode(mExamStatus,
                        mExamAnswerBean.getAnalysisBean() != null))
                .setQuestion(mExamAnswerBean.getQuestionBean())
                .setAnswer(mExamAnswerBean)
                .setMarked(mExamAnswerBean.getMarkedBean())
                .setAnalyse(mExamAnswerBean.getAnalysisBean())
                .setSessionId(mExamMineBean.getSession_id())
                .setShowParentQuestion(mIsShowParent)
                .setSubPosition(subPosition)
                .setAnswerListener(answerChangeListener)
                .setQuizStartForResultIntf(this)
                .setExamStatus(mExamStatus)
                .create();
        return quizData;
    }

    /**
     * Builds a per-sub-item event key from the question id, the sub position and that sub-item's
     * own type, so subPosition must be a valid index into sub_items.
     */
    private String getQuizEventName(String eventName, int subPosition) {
        return EventNameConstant.getQuizEventName(eventName, mQuizData.getQuestionBean().getId(),
                subPosition, mQuizData.getQuestionBean().getSub_items().get(subPosition)
                        .getQuestion_type());
    }

    /**
     * Chooses the bar layout by exam status: answering, review or analysis. Any other status gives
     * null and no bar is added. initView has already checked that mExamStatus is not null, so the
     * string switch can run.
     */
    private View getSubQuizBarView(LayoutInflater inflater, ViewGroup root,
                                   ExamQuestionBarMode examSubQuestionBarMode) {
        ViewDataBinding vdbQuestionType = null;
        switch (mExamStatus) {
            case "Ready":
                vdbQuestionType = DataBindingUtil
                        .inflate(inflater, R.layout.slp_layout_response_quiz_bar, root, false);
                break;
            case "Submit":
                vdbQuestionType = DataBindingUtil.inflate(inflater,
                        R.layout.slp_layout_review_response_quiz_bar, root, false);
                break;
            case "ReportCompleted":
                vdbQuestionType = DataBindingUtil
                        .inflate(inflater, R.layout.slp_layout_analyse_quiz_bar, root, false);
                break;
            default:
                break;
        }
        View view = null;
        if (vdbQuestionType != null) {
            vdbQuestionType.setVariable(BR.questionMode, examSubQuestionBarMode);
            view = vdbQuestionType.getRoot();
        }
        return view;
    }

    private ViewPager.OnPageChangeListener subQuizPageChangeListener = new ViewPager
            .OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        // Before showing another sub-question it hides the keyboard and stops any media that is
        // playing, then updates the bar's position and whether the selected sub-item is itself
        // complex.
        @Override
        public void onPageSelected(int position) {
            SoftInputUtil.hideSoftInput(getActivity());
            MediaPlayHelper.getInstance().finish();
            ExamQuestionSubBean subBean = mQuizData.getQuestionBean().getSub_items().get(position);
            mExamSubQuestionBarMode.setCurPostion(position);
            mExamSubQuestionBarMode
                    .setComplex(ExamUtil.isComplexQuestion(subBean.getQuestion_type()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Called by nested sub-question fragments. With 3 sub-items, answering sub 1 moves the pager
     * to sub 2, while answering sub 2, the last one since size minus 1 is 2, leaves the pager
     * where it is. mVpSubQuiz exists only for complex questions, and these are the only ones that
     * have nested children.
     */
    @Override
    public void onAnswerChange(QuizDataConfig quizData) {
        int subPosition = quizData.getSubPosition();
        //题型为10或30且已作答时，跳转到下一题
        if ((quizData.getQuestionType() == SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE
                || quizData.getQuestionType() == SlpExamConstant.ELearningQuestionType.JUDGMENT)
                && quizData.getAnswerBean().isAnswered(subPosition)
                && subPosition != -1 && subPosition < quizData.getQuestionBean().getSub_items().size() - 1) {
            mVpSubQuiz.setCurrentItem(subPosition + 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Undoes the encoding in selectPhoto: code 1003 gives sub position 3, and the picker's
            // result Intent is posted under that sub-item's "select_photo" event name.
            if (requestCode >= QUIZ_SUB_INDEX_START
                    && requestCode < QUIZ_SUB_INDEX_START + QUIZ_SUB_INDEX_LIMIT) {
                int subPosition = requestCode - QUIZ_SUB_INDEX_START;
                EventBus.postEvent(getQuizEventName("select_photo", subPosition),
                        data);
            }
        }
    }

    @Override
    public void selectPhoto(int maxCount, ArrayList<String> originUrls) {
        PickerConfig config = new PickerConfig.Builder()
                .setMaxCount(maxCount)
                .setChooseImages(originUrls)
                .setNeedOriginal(true)
                .setSelectImagesOriginal(true)
                .setShowCamera(true)
                .setVideo(false)
                .setDoneTextRes(R.string.slp_option_confirm)
                .build();
        Fragment parent = getParentFragment();
        if (parent == null) {
            parent = this;
        }
        // A top-level fragment uses its own sub position, 0, and so request code 1000.
        PhotoPickerActivity.startWithConfig(parent, mQuizData.getSubPosition() + QUIZ_SUB_INDEX_START,
                config);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "<====>onDestroyView id=" + mExamAnswerBean.getId());
        // mQuizData is null when the views were never built, for example for a lazy page that
        // never became visible; in that case there is nothing to unregister.
        if (mQuizData != null) {

            // Posts a null "unregister" event under this sub-item's event name, so any receiver
            // keyed on that name is told the view is gone.
            EventBus.postEvent(getQuizEventName("unregister",
                    mQuizData.getSubPosition()), null);

        }
        if (mFactoryManager != null) {
            mFactoryManager.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "<====>onDestroy id=" + mExamAnswerBean.getId());
        // The manager's views were already destroyed in onDestroyView; here only the reference is
        // released.
        mFactoryManager = null;
    }

    /**
     * A pager adapter, despite its name: each page is a new non-lazy nested QuizFragment for one
     * sub-item, sharing this fragment's beans and parent position.
     */
    private class SubQuestionViewPager extends FragmentStatePagerAdapter {

        private SubQuestionViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return QuizFragment
                    .newInstance(mCourse, mExamStatus, mExamMineBean, mExamAnswerBean, false,
                            mParentQuizPosition, position, false);
        }

        @Override
        public int getCount() {
            // mQuizData is built in initView before the adapter is created, so the count is the
            // number of sub-items of the current question.
            return mQuizData.getQuestionBean().getSub_items().size();
        }
    }
}
