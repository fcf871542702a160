/*
 * Loads one question's detail and answers for the detail screen; init stores the id, and each
 * refreshData fetches the question again. The response is reshaped before display. Each attachment
 * gets a reference to its whole list, an accepted answer moves to the front, and non-teacher
 * answers take the question's education period. The view model's detail is then replaced. The
 * exception is when the same question returns with the same answer count: then only comment counts
 * are updated in place. Permission and missing-question failures close the activity.
 */
package com.nd.android.slp.teacher.module.faq.presenter;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.databinding.BaseDatabindingPresenter;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo;
import com.nd.android.slp.teacher.module.faq.FaqCenterDetailActivity;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel;
import com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;

import java.util.ArrayList;
import java.util.List;

public class FaqCenterDetailPresenter extends BaseDatabindingPresenter<FaqCenterDetailActivity,
        FaqCenterDetailViewModel> {

    private String mQuestionId;

    public FaqCenterDetailPresenter() {
    }

    @Override
    protected FaqCenterDetailViewModel createViewModel() {
        return new FaqCenterDetailViewModel();
    }

    @Override

    public void refreshData() {
        SlpTeacherNetBiz.getFaqCenterQuestion(mQuestionId, new IBizCallback<FaqCenterQuestionDetailResponse>
                (getViewRef()) {
            {
            }

            @Override
            public void onSuccess(FaqCenterQuestionDetailResponse result) {
                // Read before loadOver so it records whether a visible load was in progress; a
                // forced refresh always replaces the whole detail.
                boolean isForceRefresh = getView().isLoading();
                getView().loadOver();
                if (null != result) {
                    List<AttachInfo> tmp = result.getAttachments();
                    if (null != tmp) {
                        for (int j = 0; j < tmp.size(); ++j) {
                            // Every attachment gets a reference to the full list it belongs to.
                            tmp.get(j).setAttachInfos(tmp);
                        }
                    }

                    FaqCenterAnswerInfo acceptAnswer = result.getAccepted_answer();
                    // Only an answer with is_accepted equal to 1 is put at position 0; the list is
                    // created if the response had none.
                    if (acceptAnswer != null && acceptAnswer.getIs_accepted() == 1) {
                        // 有采纳过答案，放第一条
                        if (result.getAnswers() == null) {
                            List<FaqCenterAnswerInfo> list = new ArrayList<FaqCenterAnswerInfo>();
                            list.add(acceptAnswer);
                            result.setAnswers(list);
                        } else {
                            result.getAnswers().add(0, acceptAnswer);
                        }
                    }

                    if (result.getAnswers() != null) {
                        for (int i = 0; i < result.getAnswers().size(); ++i) {
                            FaqCenterAnswerInfo answerInfo = result.getAnswers().get(i);
                            if (!answerInfo.isTeacher()) {
                                answerInfo.setEdu_period(result.getEdu_period());
                            }
                            tmp = answerInfo.getAttachments();
                            if (null != tmp) {
                                for (int j = 0; j < tmp.size(); ++j) {
                                    tmp.get(j).setAttachInfos(tmp);
                                }
                            }
                        }
                    }
                    FaqCenterQuestionDetailResponse lastDetail = mViewModel.mQuestionDetail.get();

                    // The detail is replaced when forced, on first load, for a different question,
                    // when either answer list is null, or when the counts differ. For example, 3
                    // answers before and 4 now replaces it.
                    if (isForceRefresh || lastDetail == null || !lastDetail.getQuestion_id().equals(result
                            .getQuestion_id())
                            || lastDetail.getAnswers() == null || result.getAnswers() == null ||
                            lastDetail.getAnswers().size() != result.getAnswers().size()) {
                        mViewModel.mQuestionDetail.set(result);
                    } else {
                        // 只更新各回答的评论数
                        List<FaqCenterAnswerInfo> lastAnswers = lastDetail.getAnswers();
                        List<FaqCenterAnswerInfo> nowAnswers = result.getAnswers();
                        // Same question and same count: if the second of 3 answers went from 2 to
                        // 5 comments, only that item is updated and notified, and the other
                        // bindings stay as they are.
                        for (int i = 0; i < lastAnswers.size(); ++i) {
                            if (nowAnswers.get(i).getComment_count() != lastAnswers.get(i).getComment_count()) {
                                lastAnswers.get(i).setComment_count(nowAnswers.get(i).getComment_count());
                                lastAnswers.get(i).notifyChange();
                            }
                        }
                    }
                    showSuccessView();
                } else {
                    // 异常
                    showFailureView();
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Maps the two errors that close the screen to specific prompts; other codes use
                // the base prompt.
                return "FEP/NO_PERMISSION_READ".equals(errorCode) ? R.string
                        .slp_faq_center_no_permission_read

                        : "FEP/QUESTION_NOT_EXIST".equals(errorCode) ? R.string
                        .slp_faq_center_question_not_exist
                        : super.defaultErrorPrompt(errorCode);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                getView().loadOver();
                // The base failure handling is skipped for http code 1001, but the failure view is
                // shown in every case.
                if (1001 != httpCode) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                }
                showFailureView();
                // Either error means the question cannot be shown, so the screen closes.
                if ("FEP/NO_PERMISSION_READ".equals(errorCode) || "FEP/QUESTION_NOT_EXIST".equals(errorCode)) {
                    getView().finishActivity();
                }
            }
        });
    }

    public void init(String questionId) {
        // The id is set before firstInitData because refreshData sends mQuestionId in its request.
        mQuestionId = questionId;
        firstInitData();
    }
}
