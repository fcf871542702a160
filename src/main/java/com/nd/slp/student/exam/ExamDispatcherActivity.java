/*
 * Routes one exam, given by id, to the right screen. It fetches the student's exam record and the
 * server time in parallel and zips them into a CombineExamAndTime. dispatch then checks the start
 * time against the server time and, by exam status, chooses between the prepare screen and the
 * review screen. The activity itself only shows a loading or error state. It finishes after
 * starting a target screen, when the not-started dialog is dismissed, or on a server error.
 */
package com.nd.slp.student.exam;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.DateUtil;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.student.exam.databinding.SlpActivityBindingEmptyBinding;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;
import com.nd.slp.student.exam.network.bean.ExamServerTimeBean;
import com.nd.slp.student.exam.util.ExamErrorMsgUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 考试派发
 */
public class ExamDispatcherActivity extends BaseBindingActivity {

    private static final String KEY_EXAM_ID = "exam_id";

    /**
     * Drives the loading/error view set up in onCreate; its ERROR state lets onClickErrorState
     * retry loadData.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    private SlpActivityBindingEmptyBinding mBinding;

    private ExamRequestService mRequestService;

    private String mExamId;

    /**
     * Only the exam id is passed; everything else comes from the server in loadData.
     */
    public static Intent getIntent(Context cxt, String examId) {
        Intent intent = new Intent(cxt, ExamDispatcherActivity.class);
        intent.putExtra(KEY_EXAM_ID, examId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_binding_empty);

        setTitleBar(mBinding.titleViewStub, " ");
        setState(mBinding.stateViewStub, mCommonLoadingState);

        mRequestService = RequestClient.buildService(getApplicationContext(), ExamRequestService.class);

        if (getIntent().hasExtra(KEY_EXAM_ID)) {
            mExamId = getIntent().getStringExtra(KEY_EXAM_ID);
        }

        // No request is made for a missing or empty id.
        if (!TextUtils.isEmpty(mExamId)){
            loadData();
        }
    }

    private void loadData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        Observable<ExamListItemBean> observableExam = mRequestService.getMyExamsInfo(mExamId);
        Observable<ExamServerTimeBean> observableTime = mRequestService.getExamServerTime();
        // zip waits for one item from each request and pairs them, so dispatch always gets both
        // the exam and the server time. An error in either request goes to onError instead.
        Observable<CombineExamAndTime> observable = Observable.zip(observableExam, observableTime, new Func2<ExamListItemBean, ExamServerTimeBean, CombineExamAndTime>() {
            @Override
            public CombineExamAndTime call(ExamListItemBean examListItemBean, ExamServerTimeBean examServerTimeBean) {
                return new CombineExamAndTime(examListItemBean, examServerTimeBean);
            }
        });

        // Network calls run on the io scheduler and results arrive on the main thread, where
        // dispatch opens dialogs and activities.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CombineExamAndTime>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // When the device is offline, the screen stays open in ERROR so the user can tap
                // to retry. When the network is up but the request failed, the screen closes and
                // the server error code is turned into a toast message.
                if (!SlpNetworkManager.isNetwrokEnable(ExamDispatcherActivity.this)) {
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    showToast(R.string.network_invalid);

                } else {
                    finish();
                    String errorInfo = SdpErrorCodeUtil.getSdpNativeCode(e);
                    showToast(ExamErrorMsgUtil.getMessageResId(errorInfo));

                }
            }

            @Override
            public void onNext(CombineExamAndTime combineExamAndTime) {
                dispatch(combineExamAndTime.getListItemBean(), combineExamAndTime.getTimeBean());
            }
        });
    }

    private void dispatch(ExamListItemBean itemBean, ExamServerTimeBean timeBean){
        // Server time, not the device clock, decides whether the exam has started. If it has not,
        // isBeginningExam has already shown a dialog whose button finishes the activity.
        if(!isBeginningExam(itemBean.getStart_date(), timeBean.getDateTime())){
            //考试未开始，提示
            return;
        }

        //考试已经开始，判断考试状态
        Intent targetIntent = null;
        // Ready and UnjoinAndFinished open the prepare screen; Submit and ReportCompleted open the
        // review screen, which also receives the server time. Any other status leaves targetIntent
        // null, so nothing is started and this activity stays open.
        switch (itemBean.getStatus()){
            case "Ready":
            case "UnjoinAndFinished":
                //跳准入页
                targetIntent = ExamPrepareActivity.getIntent(this, itemBean);
                break;

            case "Submit":
            case "ReportCompleted":
                //报告页
                targetIntent = ExamReviewActivity.getIntent(this, itemBean, timeBean.getDateTime());
                break;
        }

        // Finishing right after startActivity takes this routing screen off the back stack, so
        // pressing back in the target returns to the caller.
        if(targetIntent != null){
            startActivity(targetIntent);
            finish();
        }
    }

    /**
     * Returns true only when the server time is strictly after the parsed start time; an exactly
     * equal time counts as not started. The dialog shows the start as month, day, hour and minute
     * in the default locale.
     */
    private boolean isBeginningExam (String examStartTime, Date serverTime){
        Date startTime = DateUtil.format2Date(examStartTime);
        if(serverTime.getTime() <= startTime.getTime()){
            //还未开始，显示提示对话框
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
            new SlpAlertDialog.Builder(this)
                    .setTitle(R.string.slp_sdk_view_dialog_prompt_title)
                    .setMessage(String.format(getString(R.string.slp_exam_not_beginning), sdf.format(startTime)))
                    .setPositiveButton(R.string.slp_exam_dialog_button_known, (dialog, which) -> finish())
                    .create()
                    .show();

            // Returning false ends the dispatch path; the dialog's only button finishes the
            // activity.
            return false;
        }

        return true;
    }


    //===================================================================
    // Nested Classes
    //-------------------------------------------------------------------
    /**
     * 组合{@link ExamServerTimeBean} & {@link ExamListItemBean}.
     */
    private static class CombineExamAndTime {
        /**
         * Holds the zip result so that onNext can hand both values to dispatch.
         */
        private ExamListItemBean listItemBean;
        private ExamServerTimeBean timeBean;

        public CombineExamAndTime(ExamListItemBean listItemBean, ExamServerTimeBean timeBean) {
            this.listItemBean = listItemBean;
            this.timeBean = timeBean;
        }

        public ExamListItemBean getListItemBean() {
            return listItemBean;
        }

        public void setListItemBean(ExamListItemBean listItemBean) {
            this.listItemBean = listItemBean;
        }

        public ExamServerTimeBean getTimeBean() {
            return timeBean;
        }

        public void setTimeBean(ExamServerTimeBean timeBean) {
            this.timeBean = timeBean;
        }
    }




    //===================================================================
    // Listeners
    //-------------------------------------------------------------------
    @Override
    public void onClickErrorState(View view) {
        // Reruns both requests. The error state is reached from loadData's error handler only in
        // the offline case.
        loadData();
    }
}
