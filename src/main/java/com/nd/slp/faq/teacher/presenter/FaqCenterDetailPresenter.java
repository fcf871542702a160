/*
 * Loads one FAQ question's detail by id and prepares it for display. The request is sent from
 * refreshData and its callback reshapes the answers: an accepted answer is moved to the front,
 * each attachment list is linked from its own items, and students' answers take the question's
 * education period. The callback then either updates comment counts on the detail already in the
 * view model or replaces that detail, and finally shows it. init must run first so that
 * mQuestionId is set before any request is made.
 */
package com.nd.slp.faq.teacher.presenter;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;
import com.nd.slp.faq.teacher.FaqCenterDetailActivity;
import com.nd.slp.faq.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.slp.faq.teacher.vm.FaqCenterDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class FaqCenterDetailPresenter extends BaseDatabindingPresenter<FaqCenterDetailActivity, FaqCenterDetailViewModel> {
    private String mQuestionId;

    public FaqCenterDetailPresenter() {
    }

    @Override
    protected FaqCenterDetailViewModel createViewModel() {
        return new FaqCenterDetailViewModel();
    }

    @Override
    public void refreshData() {
        SlpTeacherNetBiz.getFaqCenterQuestion(mQuestionId, new IBizCallback<FaqCenterQuestionDetailResponse, FaqCenterDetailActivity>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(FaqCenterQuestionDetailResponse result) {
                // Read before loadOver() is called. When the view was loading, the detail below is
                // always replaced rather than patched.
                boolean isForceRefresh = getView().isLoading();
                getView().loadOver();
                if (result != null) {
                    List<AttachInfo> attachments = result.getAttachments();
                    if (attachments != null) {
                        for (int i = 0; i < attachments.size(); i++) {
                            // Each attachment gets a reference to the whole list it belongs to, so
                            // one item can reach its siblings.
                            attachments.get(i).setAttachInfos(attachments);
                        }
                    }
                    FaqCenterAnswerInfo acceptAnswer = result.getAccepted_answer();
                    // The accepted answer is added only when its is_accepted flag is 1, and it is
                    // always put at index 0. For example, answers [A, B] with accepted C become
                    // [C, A, B]; with no answer list, the list becomes [C].
                    if (acceptAnswer != null && acceptAnswer.getIs_accepted() == 1) {
                        if (result.getAnswers() == null) {
                            List<FaqCenterAnswerInfo> list = new ArrayList<>();
                            list.add(acceptAnswer);
                            result.setAnswers(list);
                        } else {
                            result.getAnswers().add(0, acceptAnswer);
                        }
                    }
                    if (result.getAnswers() != null) {
                        for (int i = 0; i < result.getAnswers().size(); i++) {
                            FaqCenterAnswerInfo answerInfo = result.getAnswers().get(i);
                            // Only non-teacher answers take the question's edu_period; teacher
                            // answers keep their own value.
                            if (!answerInfo.isTeacher()) {
                                answerInfo.setEdu_period(result.getEdu_period());
                            }
                            attachments = answerInfo.getAttachments();
                            if (attachments != null) {
                                for (int j = 0; j < attachments.size(); j++) {
                                    attachments.get(j).setAttachInfos(attachments);
                                }
                            }

                        }
                    }
                    FaqCenterQuestionDetailResponse lastDetail = mViewModel.mQuestionDetail.get();
                    // In-place patching needs all of these: the view was not loading, the same
                    // question id, both answer lists present and of equal size. Then answers are
                    // matched by index, and only comment_count is copied. For example, old counts
                    // [2, 0] and new counts [3, 0] change and notify only index 0, so the bound
                    // views keep their objects.
                    if (!isForceRefresh && lastDetail != null && lastDetail.getQuestion_id().equals(result.getQuestion_id())
                        && lastDetail.getAnswers() != null && result.getAnswers() != null && lastDetail.getAnswers().size() == result.getAnswers().size()) {
                        List<FaqCenterAnswerInfo> lastAnswers = lastDetail.getAnswers();
                        List<FaqCenterAnswerInfo> nowAnswers = result.getAnswers();
                        for (int i = 0; i < lastAnswers.size(); i++) {
                            if (nowAnswers.get(i).getComment_count() != lastAnswers.get(i).getComment_count()) {
                                lastAnswers.get(i).setComment_count(nowAnswers.get(i).getComment_count());
                                lastAnswers.get(i).notifyChange();
                            }
                        }
                    } else {
                        // Any other case swaps in the new response object as a whole.
                        mViewModel.mQuestionDetail.set(result);
                    }
                    // Passes the view model's current detail, which may be the older, patched
                    // object rather than result.
                    getView().setKnowledge(mViewModel.mQuestionDetail.get());
                    showSuccessView();
                } else {
                    // A null response with a success status is shown as a failure.
                    showFailureView();
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Two error codes get their own messages; every other code falls back to the
                // default prompt.
                if("FEP/NO_PERMISSION_READ".equals(errorCode)) {
                    return R.string.slp_faq_center_no_permission_read;
                } else if("FEP/QUESTION_NOT_EXIST".equals(errorCode)) {
                    return R.string.QUESTION_NOT_EXIST;
                }else {
                    return super.defaultErrorPrompt(errorCode);
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                getView().loadOver();
                // 1001: network failure, no error prompt
                if (1001 != httpCode) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                }
                showFailureView();
                // These two errors also close the screen, after the failure view has been shown.
                if("FEP/NO_PERMISSION_READ".equals(errorCode) || "FEP/QUESTION_NOT_EXIST".equals(errorCode)) {
                    getView().finishActivity();
                }
            }
        });
    }


    public void init(String questionId) {
        mQuestionId = questionId;
        firstInitData();
    }
}
