/*
 * Loads a finished exam's combined report data and hands it to ExamQuizActivity for review of
 * wrong answers. Intent extras give the course, exam id, session id, an optional comma-separated
 * list of question ids and a question-card flag; onCreate parses them and loadData requests
 * everything through CombineRequestReportCompleted. When question ids are given,
 * rebuildCombineBean keeps only those questions in each of the four lists. The exam status is set
 * to MARKED before the data is passed on. Retry goes through the shared error state, and the
 * activity finishes when the request completes or when the exam is invalid or missing.
 */
package com.nd.slp.student.exam;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.student.exam.databinding.SlpActivityBindingEmptyBinding;
import com.nd.slp.student.exam.network.CombineRequestListener;
import com.nd.slp.student.exam.network.CombineRequestReportCompleted;
import com.nd.slp.student.exam.network.CombineResponseBean;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;
import com.nd.slp.student.exam.util.ExamErrorMsgUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * [考试复盘] 错题分析
 */
public class ExamErrorAnalyseActivity extends BaseBindingActivity {

    private static final String ARG_EXAM_COURSE = "course";
    private static final String ARG_EXAM_ID = "exam_id";
    private static final String ARG_EXAM_SESSION_ID = "session_id";
    private static final String ARG_EXAM_QUESTION_IDS = "question_ids";
    private static final String ARG_EXAM_SHOW_QUESTION_CARD = "show_question_card";

    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Filled from the comma-separated ARG_EXAM_QUESTION_IDS extra; when it stays empty, no
     * filtering is done and the quiz receives every question.
     */
    private final List<String> mQuestionIdList = new ArrayList<>();
    private SlpActivityBindingEmptyBinding mBinding;
    private String mExamId;
    private String mExamSessionId;
    private ExamRequestService mRequestService;
    /**
     * Stays false when the extra is absent. The default true in getBooleanExtra applies only if
     * the key exists, which hasExtra has already checked.
     */
    private boolean isShowQuestionCard;

    /**
     * 错题分析 默认显示题卡
     *
     * @param cxt         上下文
     * @param course      考试课程
     * @param examId      考试Id
     * @param sessionId   考试场次
     * @param questionIds 所有题目的id
     * @return intent Intent
     */
    public static Intent getIntent(Context cxt, String course, String examId,
                                   String sessionId, String questionIds) {

        // Delegates with isShowQuestionCard set to true.
        return getIntent(cxt, course, examId, sessionId, questionIds, true);
    }

    /**
     * 错题分析 是否显示题卡
     *
     * @param cxt                上下文
     * @param course             考试课程
     * @param examId             考试Id
     * @param sessionId          考试场次
     * @param questionIds        所有题目的id
     * @param isShowQuestionCard 是否显示题卡 true 显示 反之 false
     * @return intent Intent
     */
    public static Intent getIntent(Context cxt, String course, String examId,
                                   String sessionId, String questionIds, boolean isShowQuestionCard) {

        // questionIds is a single string, for example "q1,q2,q3", which onCreate splits on commas.
        Intent intent = new Intent(cxt, ExamErrorAnalyseActivity.class);
        intent.putExtra(ARG_EXAM_COURSE, course);
        intent.putExtra(ARG_EXAM_ID, examId);
        intent.putExtra(ARG_EXAM_SESSION_ID, sessionId);
        intent.putExtra(ARG_EXAM_QUESTION_IDS, questionIds);
        intent.putExtra(ARG_EXAM_SHOW_QUESTION_CARD, isShowQuestionCard);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_binding_empty);
        mRequestService = RequestClient.buildService(getApplicationContext(), ExamRequestService.class);

        setTitleBar(mBinding.titleViewStub, "");
        setState(mBinding.stateViewStub, mCommonLoadingState);

        if (getIntent().hasExtra(ARG_EXAM_SHOW_QUESTION_CARD)) {
            isShowQuestionCard = getIntent().getBooleanExtra(ARG_EXAM_SHOW_QUESTION_CARD, true);
        }
        // Both ids are read only when both extras are present; with just an exam id, mExamId stays
        // null and the screen opens in the error state.
        if (getIntent().hasExtra(ARG_EXAM_ID) && getIntent().hasExtra(ARG_EXAM_SESSION_ID)) {
            mExamId = getIntent().getStringExtra(ARG_EXAM_ID);
            mExamSessionId = getIntent().getStringExtra(ARG_EXAM_SESSION_ID);
        }

        if (getIntent().hasExtra(ARG_EXAM_QUESTION_IDS)) {
            String questionIds = getIntent().getStringExtra(ARG_EXAM_QUESTION_IDS);
            if (!TextUtils.isEmpty(questionIds)) {
                // split drops trailing empty strings but does not trim, so "a, b" yields "a" and "
                // b", and " b" matches no question id.
                mQuestionIdList.addAll(Arrays.asList(questionIds.split(",")));
            }
        }

        // Without an exam id, no request is sent and the screen opens in ERROR.
        if (TextUtils.isEmpty(mExamId)) {
            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);

        } else {
            loadData();
        }

    }

    private void loadData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        // The course is read straight from the intent on each call, while the exam and session ids
        // come from the fields set in onCreate.
        new CombineRequestReportCompleted().request(getApplicationContext(), getIntent().getStringExtra(ARG_EXAM_COURSE), mExamId, mExamSessionId, new CombineRequestListener() {
            @Override
            public void onCompleted() {
                // reset loading state
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                // Finishing on completion keeps this blank loading page out of the back stack.
                finish();
            }

            @Override
            public void onError(Throwable e) {

                // Offline: a toast, then ERROR, which lets the user retry. Online: the server code
                // is mapped to a toast. An invalid or missing exam closes the screen, because a
                // retry cannot succeed; any other code falls through to ERROR.
                if (!SlpNetworkManager.isNetwrokEnable(ExamErrorAnalyseActivity.this)) {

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
            public void onNext(CombineResponseBean combine) {
                // Filters only when ids were supplied; filtering with an empty list would drop
                // every question.
                if (mQuestionIdList != null && !mQuestionIdList.isEmpty()) {
                    combine = rebuildCombineBean(combine);
                }
                //页面状态修改为[已批改]
                combine.getExamMineBean().setStatus(SlpExamConstant.ELearningExamStatus.MARKED);

                // The whole combined bean travels as an intent extra, and the card flag reuses
                // ARG_EXAM_SHOW_QUESTION_CARD as its key.
                Intent intent = new Intent(ExamErrorAnalyseActivity.this, ExamQuizActivity.class);
                intent.putExtra("exam_status", "ReportCompleted");
                intent.putExtra("exam_combine_response_bean", combine);
                intent.putExtra(ARG_EXAM_SHOW_QUESTION_CARD, isShowQuestionCard);
                startActivity(intent);
            }
        });

    }

    /**
     * 根据 [题号] 过滤重新构建混合数据
     *
     * @param combine 被处理数据源
     * @return {@link CombineResponseBean }
     */
    private CombineResponseBean rebuildCombineBean(CombineResponseBean combine) {
        // Each of the four lists keeps its server order and only the items whose id is in
        // mQuestionIdList; for example, ids [q1,q3] and questions q1,q2,q3 give q1,q3. Ids that
        // are absent from the response produce nothing.
        if (mQuestionIdList != null || !mQuestionIdList.isEmpty()) {
            CombineResponseBean combineNew;
            List<ExamAnswerBean> answerBeanList = new ArrayList<>();
            List<ExamQuestionBean> questionBeanList = new ArrayList<>();
            List<ExamQuestionMarkedBean> markedBeanList = new ArrayList<>();
            List<ExamQuestionAnalysisBean> analysisBeanList = new ArrayList<>();

            // indexOf is a linear search, so each filter costs the list size times the number of
            // ids.
            for (ExamAnswerBean answerBean : combine.getAnswers()) {
                if (mQuestionIdList.indexOf(answerBean.getId()) >= 0) {
                    answerBeanList.add(answerBean);
                }
            }

            for (ExamQuestionBean questionBean : combine.getQuestions()) {
                if (mQuestionIdList.indexOf(questionBean.getId()) >= 0) {
                    questionBeanList.add(questionBean);
                }
            }

            // Marked entries are matched by getQuestion_id, whereas the other three lists use
            // getId.
            for (ExamQuestionMarkedBean markedBean : combine.getMarkedQuestions()) {
                if (mQuestionIdList.indexOf(markedBean.getQuestion_id()) >= 0) {
                    markedBeanList.add(markedBean);
                }
            }

            for (ExamQuestionAnalysisBean analysisBean : combine.getAnalyses()) {
                if (mQuestionIdList.indexOf(analysisBean.getId()) >= 0) {
                    analysisBeanList.add(analysisBean);
                }
            }

            // The course and exam-mine bean pass through unfiltered. The constructor takes
            // questions before answers, then marked items and analyses.
            combineNew = new CombineResponseBean(combine.getCourse(), combine.getExamMineBean(), questionBeanList, answerBeanList, markedBeanList, analysisBeanList);

            return combineNew;
        }
        return combine;
    }

    @Override
    public void onClickErrorState(View view) {
        // Retries with the ids and flag set in onCreate.
        loadData();
    }
}
