/*
 * Shows the review screen for one exam, using the exam list item that the launching Intent
 * carries. Loading is chained: onCreate sets up the title bar and loading state, then preLoadData
 * asks whether the exam is a favorite. Only after that answer does loadData fetch the combined
 * question and answer data for the exam's status, and showQuestionCard places it in a
 * QuestionCardFrag. One CommonLoadingState is shared by every request and drives the loading,
 * error and finished views. The title bar's right button adds or removes the favorite, and tapping
 * a question opens the quiz screen.
 */
package com.nd.slp.student.exam;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.bean.FavoriteRecordIdResponse;
import com.nd.sdp.slp.sdk.network.bean.FavoriteStatus;
import com.nd.sdp.slp.sdk.network.biz.FavoritesBiz;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.student.exam.databinding.SlpActivityExamReviewBinding;
import com.nd.slp.student.exam.fragment.QuestionCardFrag;
import com.nd.slp.student.exam.network.CombineRequestListener;
import com.nd.slp.student.exam.network.CombineRequestQuestionAndAnswer;
import com.nd.slp.student.exam.network.CombineRequestReportCompleted;
import com.nd.slp.student.exam.network.CombineResponseBean;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;
import com.nd.slp.student.exam.util.ExamErrorMsgUtil;
import com.nd.slp.student.exam.vm.ExamReviewModel;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;

public class ExamReviewActivity extends BaseBindingActivity implements QuestionCardFrag.OnQuestionCardInteractionListener {

    /**
     * Key under which getIntent stores the serialized bean and onCreate reads it back, so the two
     * must stay the same.
     */
    private static final String KEY_EXAM_LIST_ITEM_BEAN  = "EXAM_LIST_ITEM_BEAN";

    /**
     * Set when a question is tapped and checked in onResume, so a return from the quiz screen can
     * be told apart from the first resume.
     */
    private boolean blnItemClicked;

    private FragmentManager mFragmentManager;
    private QuestionCardFrag mQuestionCardFrag;

    /**
     * Combined result from the latest successful loadData; null until onNext runs, and handed both
     * to the question card fragment and to the quiz Intent.
     */
    private CombineResponseBean mCombineBean;

    //通用的加载状态对象
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private SlpActivityExamReviewBinding mBinding;
    private CommonTitleBar mCommonTitleBar;
    private ExamReviewModel mExamReviewModel;

    private ExamListItemBean mExamListItemBean;
    /**
     * Non-null means the exam is currently a favorite; onClickTitleRight uses it to choose between
     * adding and deleting, and it is the id the delete call needs.
     */
    private String mFavoriteId;

    public ExamReviewActivity() {
    }

    //考试入口方法
    public static Intent getIntent(Context cxt, ExamListItemBean examListItemBean) {

        // The bean travels as a Serializable extra; onCreate reads the extras without a null
        // check, so the activity must be started through this method.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EXAM_LIST_ITEM_BEAN, examListItemBean);

        Intent intent = new Intent(cxt, ExamReviewActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_exam_review);

        mFragmentManager = this.getSupportFragmentManager();

        // After recreation the fragment manager brings back the old card fragment, but
        // mCombineBean is empty again, so the stale fragment is removed and a new one is built
        // once data reloads.
        if (savedInstanceState != null) {
            mQuestionCardFrag = (QuestionCardFrag) mFragmentManager.findFragmentByTag(QuestionCardFrag.class.getName());
            if (mQuestionCardFrag != null) {
                mFragmentManager.beginTransaction().remove(mQuestionCardFrag).commitAllowingStateLoss();
            }
        }

        // A missing extra here leads to a NullPointerException at the title bar setup below, since
        // the bean is used without a check.
        mExamListItemBean = (ExamListItemBean) getIntent().getExtras().getSerializable(KEY_EXAM_LIST_ITEM_BEAN);

        mBinding.setActivity(this);

        mBinding.setLoadingState(mCommonLoadingState);
        // Binds the shared loading state to the state stub, so later setState calls switch between
        // the loading, error and finished views.
        setState(mBinding.stateViewStub, mCommonLoadingState);

        mCommonTitleBar = new CommonTitleBar(getResources(), mExamListItemBean.getTitle());
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);

        mExamReviewModel = new ExamReviewModel(mExamListItemBean);
        mBinding.setModel(mExamReviewModel);

        // Called last so the title bar and loading state already exist when the network callbacks
        // touch them.
        preLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The quiz screen may have changed the answers of a submitted exam, so the review is
        // replaced by the dispatcher for the same exam id instead of showing old data.
        if (blnItemClicked && "Submit".equals(mExamListItemBean.getStatus()))
        //点击过试题，且试卷状态为已提交时，重新进入考试
        {
            startActivity(ExamDispatcherActivity.getIntent(this, mExamListItemBean.getId()));
            finish();
        }
    }

    //查询收藏情况
    private void preLoadData() {

        // LOADING also makes onClickTitleRight ignore taps until the favorite query and data load
        // settle.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);

        FavoritesBiz.queryFavoriteStatus(this,
                mExamListItemBean.getTest_type(),
                mExamListItemBean.getId(),
                new FavoritesBiz.FavoriteStatusCallBack() {
                    {
                    }

                    @Override
                    public void onSuccess(FavoriteStatus favoriteStatus) {
                        // A null status is treated as a failure: no data is loaded and the error
                        // view lets the user retry.
                        if (favoriteStatus != null) {
                            if (favoriteStatus.isIs_favorite()) {
                                mFavoriteId = favoriteStatus.getFavorite_id();
                                mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon_selected);
                            } else {
                                mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon);
                            }

                            // Loading data only after the favorite answer keeps the two requests
                            // in order, so the title icon is set before the card appears.
                            loadData();
                        } else {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Offline gives only a network toast; online maps the server code to a
                        // message. An invalid or missing exam closes the screen, and any other
                        // code falls through to the error view.
                        if (!SlpNetworkManager.isNetwrokEnable(ExamReviewActivity.this)) {
                            showToast(R.string.network_invalid);
                        } else {
                            String errorCode = SdpErrorCodeUtil.getSdpNativeCode(throwable);
                            showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                            if (errorCode.equals("FEP/EXAM_INVALID")
                                    || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
                                finish();
                                return;
                            }
                        }
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                }

                }
        );
    }

    private void loadData() {

        // Chooses the request by status: ReportCompleted uses the graded-report request, and
        // Submit or Ready use the question-and-answer request. Any other status starts no request,
        // so the state stays LOADING.
        if ("ReportCompleted".equals(mExamListItemBean.getStatus())) {

            //已评改状态的数据请求
            CombineRequestReportCompleted combineRequestReportCompleted = new CombineRequestReportCompleted();
            // The application context is passed, so the request does not hold this activity
            // through its context argument.
            combineRequestReportCompleted.request(getApplicationContext(),
                    mExamListItemBean.getCourse(), mExamListItemBean.getId(),
                    new CombineRequestListener() {
                        {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                            // Same error handling as the favorite query: only the invalid or
                            // missing exam codes finish the activity, and everything else ends in
                            // the error view.
                            if (!SlpNetworkManager.isNetwrokEnable(ExamReviewActivity.this)) {
                                showToast(R.string.network_invalid);
                            } else {
                                String errorCode = SdpErrorCodeUtil.getSdpNativeCode(throwable);
                                showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                                if (errorCode.equals("FEP/EXAM_INVALID")
                                        || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
                                    finish();
                                    return;
                                }
                            }

                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        }//end method onError(Throwable)

                        @Override
                        public void onNext(CombineResponseBean combineResponseBean) {

                            // Stored before showQuestionCard because that method reads
                            // mCombineBean, not the callback argument.
                            mCombineBean = combineResponseBean;

                            //有数据后，显示答题卡Frag
                            showQuestionCard();

                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        }

                    }
            );//end combine network request
        }//end processData according to test status

        else if ("Submit".equals(mExamListItemBean.getStatus())
                || "Ready".equals(mExamListItemBean.getStatus()))
        {

            //已提交或就绪状态，请求试题和作答数据
            CombineRequestQuestionAndAnswer combineRequestQuestionAndAnswer = new CombineRequestQuestionAndAnswer();
            // Submitted or ready exams fetch questions together with the student's answers;
            // results are handled the same way as the graded branch.
            combineRequestQuestionAndAnswer.request(getApplicationContext(),
                    mExamListItemBean.getCourse(), mExamListItemBean.getId(),
                    new CombineRequestListener() {
                        {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                            if (!SlpNetworkManager.isNetwrokEnable(ExamReviewActivity.this)) {
                                showToast(R.string.network_invalid);
                            } else {
                                String errorCode = SdpErrorCodeUtil.getSdpNativeCode(throwable);
                                showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                                if (errorCode.equals("FEP/EXAM_INVALID")
                                        || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
                                    finish();
                                    return;
                                }
                            }

                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        }//end method onError(Throwable)

                        @Override
                        public void onNext(CombineResponseBean combineResponseBean) {

                            mCombineBean = combineResponseBean;

                            //有数据后，显示答题卡Frag
                            showQuestionCard();

                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        }

                    }
            );//end combine network request
        }//end processData according to test status
    }

    private void showQuestionCard() {

        // replace, rather than add, so a second successful load swaps out the card instead of
        // stacking another one.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        mQuestionCardFrag = QuestionCardFrag.newInstance(mExamListItemBean.getStatus(),
                                                    mCombineBean, null);

        // The class-name tag is what onCreate searches for after recreation, so the two must
        // match.
        transaction.replace(R.id.question_card_container, mQuestionCardFrag, QuestionCardFrag.class.getName());

        // commitAllowingStateLoss lets this run from a network callback even after the activity
        // state has been saved, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The "again" text is shown only when all three hold: a unit exam, status ReportCompleted, and
     * not disabled.
     */
    private void showDoAgainOnTitleBar() {
        //对title_right区域的展示控制。已提交状态不显示
        if (mExamListItemBean.getTest_type().equals(ExamType.Unit.getExamType())
                && mExamListItemBean.getStatus().equals("ReportCompleted")
                && !mExamListItemBean.is_disabled()) {
            mCommonTitleBar.setRightText(getResources(), R.string.slp_exam_review_title_right_button_again);
        }
    }

    @Override
    public void onClickTitleRight(View view) {

        // Ignoring taps while LOADING prevents duplicate favorite requests and blocks toggling
        // during the initial load.
        if (mCommonLoadingState.getState() != CommonLoadingState.State.LOADING) {

            this.mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            // No favorite id means add; otherwise the stored id is deleted.
            if (mFavoriteId == null) {     //加入收藏

                FavoritesBiz.favorite(this,
                        mExamListItemBean.getTest_type(),
                        mExamListItemBean.getId(),
                        new FavoritesBiz.CallBack() {
                            {
                            }

                            @Override
                            public void onSuccess(FavoriteRecordIdResponse favoriteIdResponse) {
                                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);

                                // If the response is null, the icon still turns selected but
                                // mFavoriteId stays null, so the next tap tries to add again.
                                if (favoriteIdResponse != null) {
                                    mFavoriteId = favoriteIdResponse.getFavorite_id();
                                }

                                mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon_selected);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                                String errorCode = SdpErrorCodeUtil.getSdpNativeCode(throwable);
                                // An ALREADY_COLLECTED error gives no toast; the icon and
                                // mFavoriteId are left unchanged.
                                if (!"FEP/ALREADY_COLLECTED".equals(errorCode)) {
                                    showToast(getString(R.string.slp_exam_favorite_failure));
                                }
                            }
                        }
                );
            } else {//取消收藏
                FavoritesBiz.deleteFavorite(this, mFavoriteId, new FavoritesBiz.FavoriteDelCallBack() {
                    {
                    }

                    @Override
                    public void onSuccess() {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        // Clearing the id switches the next tap back to the add path.
                        mFavoriteId = null;
                        mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        showToast(getString(R.string.slp_exam_cancel_favorite_failure));
                    }
                });
            }
        }
    }

    /**
     * Starts the prepare screen with the same exam bean and closes this review, so back does not
     * return here.
     */
    public void doAgain() {
        startActivity(ExamPrepareActivity.getIntent(this, mExamListItemBean));
        finish();
    }

    @Override
    public void onQuestionItemClick(String qid) {

        // Read by onResume when the user comes back from the quiz screen.
        blnItemClicked = true;

        Intent intent = new Intent(this, ExamQuizActivity.class);
        intent.putExtra("exam_status", mExamListItemBean.getStatus());
        // The quiz screen gets the already loaded data plus the tapped question id, so it shows
        // that question without fetching again.
        intent.putExtra("exam_combine_response_bean", mCombineBean);
        intent.putExtra("quiz_default_qid", qid);

        startActivity(intent);

        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
    }

    public void onClickReadReport(View view) {

        // Only the title is URL-encoded before it goes into the query string; type, id, course and
        // session id are inserted as they are, filling placeholders 1 to 5 in order.
        String encoderExamTitle = ProtocolUtils.URLEncoder(mExamListItemBean.getTitle());
        String pageUri = String.format("cmp://com.nd.sdp.component.slp-student-android/report?test_type=%1$s&examId=%2$s&course=%3$s&examName=%4$s&session_id=%5$s",
                mExamListItemBean.getTest_type(), mExamListItemBean.getId(), mExamListItemBean.getCourse(), encoderExamTitle, mExamListItemBean.getReport_session_id());
        AppFactory.instance().goPage(this, pageUri);

    }

    @Override
    public void onClickErrorState(View view) {
        // A retry restarts the whole chain from the favorite query, so loadData runs again only if
        // that query succeeds.
        preLoadData();
    }

}
