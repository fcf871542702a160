/*
 * Runs the screen shown before an exam, started with the list item packed by getIntent. It first
 * asks whether the exam is a favorite, then loads the exam detail, then fills a vertical list with
 * one row per paper part. The title-bar button adds or removes the favorite. The start button may
 * first start the exam on the server, then fetches questions and answers together and opens the
 * quiz at the first unfinished question. The list item and the loaded exam bean are shared state
 * that later callbacks change in place, and mCommonLoadingState also serves as the busy flag.
 */
package com.nd.slp.student.exam;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.FavoritesBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.bean.FavoriteRecordIdResponse;
import com.nd.sdp.slp.sdk.network.bean.FavoriteStatus;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.student.exam.adapter.ExamPrepareAdapter;
import com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding;
import com.nd.slp.student.exam.network.CombineRequestListener;
import com.nd.slp.student.exam.network.CombineRequestQuestionAndAnswer;
import com.nd.slp.student.exam.network.CombineResponseBean;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamMineUserDataPaperBean;
import com.nd.slp.student.exam.network.bean.ExamStartAndSubmitBean;
import com.nd.slp.student.exam.util.ExamErrorMsgUtil;
import com.nd.slp.student.exam.vm.ExamPrepareItemModel;
import com.nd.slp.student.exam.vm.ExamPrepareModel;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamPrepareActivity extends BaseBindingActivity {


    /**
     * Bundle key under which getIntent stores the serialized list item and onCreate reads it back.
     */
    private static final String KEY_EXAM_LIST_ITEM_BEAN = "EXAM_LIST_ITEM_BEAN";
    private SlpActivityExamPrepareBinding mBinding;
    private ExamRequestService mRequestService;
    /**
     * Comes from the launching intent; onClickStartExam later overwrites its status and
     * exam_session_id in place.
     */
    private ExamListItemBean mExamListItemBean;
    private ExamPrepareAdapter mAdapter;
    /**
     * First set by initLoadData's onNext and later replaced by resumeExam's onNext; onResume
     * treats non-null as "exam data loaded".
     */
    private ExamMineBean mExamMineBean;
    private CommonTitleBar mCommonTitleBar;
    private ExamPrepareModel mPrepareViewModel;
    /**
     * Combined questions and answers kept from resumeExam's onNext so onCompleted can hand them to
     * the quiz screen.
     */
    private CombineResponseBean mCombineResponseBean;
    /**
     * One shared instance bound to the layout; onClickTitleRight also reads it to refuse a new
     * request while LOADING.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Set by onClickStartExam and never cleared, so every later onResume with a loaded exam
     * forwards to the dispatcher.
     */
    private boolean clickedStartExam;
    /**
     * Non-null means the exam is currently a favorite, and it decides whether a title click adds
     * or deletes.
     */
    private String mFavoriteId;

    /**
     * The list item travels as a Serializable extra, so its fields are copied into the intent
     * rather than shared with the caller.
     */
    public static Intent getIntent(Context cxt, ExamListItemBean examListItemBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EXAM_LIST_ITEM_BEAN, examListItemBean);
        Intent intent = new Intent(cxt, ExamPrepareActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Passed by reference to the adapter; setViewModel clears and refills this same list and then
     * notifies, so it must not be reassigned.
     */
    private final List<ExamPrepareItemModel> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_exam_prepare);
        mRequestService = RequestClient.buildService(getApplicationContext(), ExamRequestService.class);
        // Expects the extras built by getIntent; without them this line or the title lookup below
        // throws.
        mExamListItemBean = (ExamListItemBean) this.getIntent().getExtras().getSerializable(KEY_EXAM_LIST_ITEM_BEAN);
        mBinding.setActivity(this);
        mBinding.setLoadingState(mCommonLoadingState);
        // The loading state is bound before preLoadData runs, so its first LOADING switch shows on
        // screen.
        setState(mBinding.stateViewStub, mCommonLoadingState);
        mCommonTitleBar = new CommonTitleBar(getResources(), mExamListItemBean.getTitle());
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);

        mAdapter = new ExamPrepareAdapter(mData);
        mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.myRecyclerView.setAdapter(mAdapter);

        // Starts the favorite query, then the exam detail, then the view model, each step started
        // from the previous one's success.
        preLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the quiz screen returns, the exam has been entered, so control passes to
        // ExamDispatcherActivity and this screen closes.
        if (clickedStartExam && mExamMineBean != null) {
            startActivity(ExamDispatcherActivity.getIntent(this, mExamMineBean.getExam_id()));
            finish();
        }
    }

    /**
     * The exam detail is requested only when the favorite query returns a non-null status; a null
     * status goes straight to the error view.
     */
    private void preLoadData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        FavoritesBiz.queryFavoriteStatus(this, mExamListItemBean.getTest_type(), mExamListItemBean.getId(), new FavoritesBiz.FavoriteStatusCallBack() {
            @Override
            public void onSuccess(FavoriteStatus favoriteStatus) {
                if (favoriteStatus != null) {
                    if (favoriteStatus.isIs_favorite()) {
                        mFavoriteId = favoriteStatus.getFavorite_id();
                        mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon_selected);
                    } else {
                        mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon);
                    }
                    initLoadData();
                } else {
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                // With no network the user only sees a connectivity toast. Otherwise the server
                // error code chooses the message, and an invalid or missing exam closes the screen
                // without showing the error state.
                if (!SlpNetworkManager.isNetwrokEnable(ExamPrepareActivity.this)) {
                    showToast(R.string.network_invalid);
                } else {
                    String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                    showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                    if (errorCode.equals("FEP/EXAM_INVALID") || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
                        finish();
                        return;
                    }
                }
                mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
            }
        });
    }

    /**
     * Ignored while any request is LOADING, which keeps a double tap from sending two favorite
     * calls. mFavoriteId picks the direction.
     */
    @Override
    public void onClickTitleRight(View view) {
        if (mCommonLoadingState.getState() != CommonLoadingState.State.LOADING) {
            mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            if (mFavoriteId == null) {
                FavoritesBiz.favorite(this, mExamListItemBean.getTest_type(), mExamListItemBean.getId(), new FavoritesBiz.CallBack() {
                    @Override
                    public void onSuccess(FavoriteRecordIdResponse favoriteIdResponse) {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        // A null response still shows the selected icon but leaves mFavoriteId
                        // null, so the next tap sends another add, not a delete.
                        if (favoriteIdResponse != null) {
                            mFavoriteId = favoriteIdResponse.getFavorite_id();
                        }
                        mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon_selected);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                        // The server reports an already-favorited exam with this code; no toast is
                        // shown, and the icon and mFavoriteId stay unchanged.
                        if (!"FEP/ALREADY_COLLECTED".equals(errorCode)) {
                            showToast(getString(R.string.slp_exam_favorite_failure));
                        }
                    }
                });
            } else {
                FavoritesBiz.deleteFavorite(this, mFavoriteId, new FavoritesBiz.FavoriteDelCallBack() {
                    @Override
                    public void onSuccess() {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        // Clearing the id makes the next tap add the favorite again.
                        mFavoriteId = null;
                        mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_exam_favorite_icon);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        showToast(getString(R.string.slp_exam_cancel_favorite_failure));
                    }
                });
            }
        }
    }

    /**
     * The request runs on the io scheduler and the callbacks run on the main thread. onNext stores
     * the bean, and onCompleted builds the view model only after the stream ends.
     */
    private void initLoadData() {
        Observable<ExamMineBean> observable = mRequestService.getMyExamsMine(mExamListItemBean.getId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamMineBean>() {
                    @Override
                    public void onCompleted() {
                        setViewModel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!SlpNetworkManager.isNetwrokEnable(ExamPrepareActivity.this)) {
                            showToast(R.string.network_invalid);
                        } else {
                            String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                            showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                            if (errorCode.equals("FEP/EXAM_INVALID") || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
                                finish();
                                return;
                            }
                        }
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    }

                    @Override
                    public void onNext(ExamMineBean bean) {
                        mExamMineBean = bean;
                        // The start and end times shown come from the list item, not from the
                        // detail response.
                        mExamMineBean.setBegin_time(mExamListItemBean.getStart_date());
                        mExamMineBean.setEnd_time(mExamListItemBean.getEnd_date());
                    }
                });
    }

    /**
     * Combines the loaded bean with the list item's type, status and both session ids. It then
     * rebuilds the rows, one per paper part in order, which needs user_data and its paper to be
     * non-null.
     */
    private void setViewModel() {
        mPrepareViewModel = new ExamPrepareModel(mExamMineBean, mExamListItemBean.getTest_type(),
                mExamListItemBean.getStatus(), mExamListItemBean.getReport_session_id(),
                mExamListItemBean.getExam_session_id());
        mBinding.setModel(mPrepareViewModel);
        mData.clear();
        ExamMineUserDataPaperBean paperBean = mExamMineBean.getUser_data().getPaper();
        for (ExamMineUserDataPaperBean.PartsBean partsBean : paperBean.getParts()) {
            ExamPrepareItemModel model = new ExamPrepareItemModel(partsBean);
            mData.add(model);
        }
        mAdapter.notifyDataSetChanged();
        // Set last so the content appears only after the list has been refilled.
        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
    }


    public void onClickStartExam(View view) {
        // The flag is set before any request, so whichever path opens the quiz, returning from it
        // triggers onResume's hand-off.
        clickedStartExam = true;
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        // A server start is needed only for a Ready exam with no session yet, or for a Unit exam
        // whose report is completed. For example, "Ready" with an empty session id starts the
        // exam, while "Ready" with session "s1" goes directly to resumeExam.
        if (("Ready".equals(mExamListItemBean.getStatus()) &&
                TextUtils.isEmpty(mExamListItemBean.getExam_session_id()))
                ||
                ("ReportCompleted".equals(mExamListItemBean.getStatus()) &&
                        ExamType.Unit.getExamType().equals(mExamListItemBean.getTest_type()))) { //开始考试
            Observable<ExamStartAndSubmitBean> observable = mRequestService.postExamStart(mExamListItemBean.getId());
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ExamStartAndSubmitBean>() {
                @Override
                public void onCompleted() {
                    // onNext has already changed the status to "Ready", so the model receives
                    // "Ready" here.
                    mPrepareViewModel.setSlpExamStatus(mExamListItemBean.getStatus());
                    resumeExam();
                }

                @Override
                public void onError(Throwable e) {
                    if (!SlpNetworkManager.isNetwrokEnable(ExamPrepareActivity.this)) {
                        showToast(R.string.network_invalid);
                    } else {
                        String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                        showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                        // Besides an invalid or missing exam, the server may refuse to start with
                        // the third code; all three close the screen.
                        if (errorCode.equals("FEP/EXAM_INVALID") ||
                                errorCode.equals("FEP/EXAM_NOT_EXIST") ||
                                errorCode.equals("FEP/WAF/AUXO_EXAM_NEEDREADY_UNJOINANDFINISHED")) {
                            finish();
                            return;
                        }
                    }
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                }

                @Override
                public void onNext(ExamStartAndSubmitBean examStartAndSubmitBean) {
                    // After the server start, the item is marked Ready with the new session id, so
                    // a later click skips the start request.
                    mExamListItemBean.setStatus("Ready");
                    mExamListItemBean.setExam_session_id(examStartAndSubmitBean.getSession_id());
                }
            });
        } else { //进入答题页
            resumeExam();
        }
    }

    /**
     * onNext keeps the combined response and replaces mExamMineBean with the copy it carries.
     * onCompleted then opens the quiz with both the status and the combined bean.
     */
    private void resumeExam() {
        new CombineRequestQuestionAndAnswer().request(this, mExamListItemBean.getCourse(), mExamListItemBean.getId(), new CombineRequestListener() {
            @Override
            public void onCompleted() {
                Intent intent = new Intent(ExamPrepareActivity.this, ExamQuizActivity.class);
                intent.putExtra("exam_status", mExamListItemBean.getStatus());
                intent.putExtra("exam_combine_response_bean", mCombineResponseBean);
                List<ExamAnswerBean> answerBeanList = mCombineResponseBean.getRebuildAnswers();
                // Defaults to the last answer and then takes the first one not fully answered. For
                // answers [q1 done, q2 open, q3 open] it picks q2; if all are done it picks q3.
                // The list needs at least one entry.
                String currentQuestionId = answerBeanList.get(answerBeanList.size() - 1).getId();
                for (ExamAnswerBean answerBean : answerBeanList) {
                    if (!answerBean.isAllAnswered()) {
                        currentQuestionId = answerBean.getId();
                        break;
                    }
                }
                intent.putExtra("quiz_default_qid", currentQuestionId);
                startActivity(intent);
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);

                // Runs 300 ms after the quiz is launched and rebuilds from the mExamMineBean that
                // onNext just replaced.
                mBinding.btnStartExam.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //进入答题页后刷新考试信息
                        setViewModel();
                    }
                }, 300);
            }

            @Override
            public void onError(Throwable e) {
                if (!SlpNetworkManager.isNetwrokEnable(ExamPrepareActivity.this)) {
                    showToast(R.string.network_invalid);
                } else {
                    String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                    showToast(ExamErrorMsgUtil.getMessageResId(errorCode));
                    if (errorCode.equals("FEP/EXAM_INVALID") ||
                            errorCode.equals("FEP/EXAM_NOT_EXIST") ||
                            errorCode.equals("FEP/WAF/AUXO_EXAM_NEEDREADY_UNJOINANDFINISHED")) {
                        finish();
                        return;
                    }
                }
                // Unlike the title-bar path, a failure here leaves the error view showing, whose
                // retry reloads from the favorite query.
                mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
            }

            @Override
            public void onNext(CombineResponseBean combine) {
                mCombineResponseBean = combine;
                mExamMineBean = combine.getExamMineBean();
            }
        });
    }

    /**
     * Only the title is URL-encoded because it is free text. The other values go into the query
     * string as they are, filled by position in the order test_type, id, course, title,
     * report_session_id.
     */
    public void onClickReadReport(View view) {
        String encoderExamTitle = ProtocolUtils.URLEncoder(mExamListItemBean.getTitle());
        String pageUri = String.format("cmp://com.nd.sdp.component.slp-student-android/report?test_type=%1$s&examId=%2$s&course=%3$s&examName=%4$s&session_id=%5$s",
                mExamListItemBean.getTest_type(), mExamListItemBean.getId(), mExamListItemBean.getCourse(),
                encoderExamTitle, mExamListItemBean.getReport_session_id());
        AppFactory.instance().goPage(ExamPrepareActivity.this, pageUri);
    }


    /**
     * Retry restarts the whole load chain from the favorite query, not just the step that failed.
     */
    @Override
    public void onClickErrorState(View view) {
        preLoadData();
    }
}
