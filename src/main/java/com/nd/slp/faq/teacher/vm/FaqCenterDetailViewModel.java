/*
 * Drives the question detail screen. mQuestionDetail holds the loaded question and is read to
 * decide whether the current user answered and to open the answer editor, while the attachment,
 * vote and comment handlers act on one answer. Support and oppose share the isLoading flag, so
 * only one vote request of either kind runs at a time, and both callbacks clear the flag. Each
 * vote result is applied to the answer object locally and pushed to its bindings with
 * notifyChange.
 */
package com.nd.slp.faq.teacher.vm;

import android.databinding.ObservableField;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;
import com.nd.slp.faq.BR;
import com.nd.slp.faq.teacher.FaqCenterDetailActivity;
import com.nd.slp.faq.teacher.biz.IntentHelp;
import com.nd.slp.faq.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;
import com.nd.slp.faq.teacher.entity.params.SocialCommentListParamSource;
import com.nd.slp.faq.teacher.entity.params.SocialCommentParam;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.slp.faq.teacher.net.response.FaqCenterVoteResponse;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FaqCenterDetailViewModel extends BaseViewModel<FaqCenterDetailActivity> {

    public final ObservableField<FaqCenterQuestionDetailResponse> mQuestionDetail = new ObservableField<>();
    /**
     * onCommentClick appends the JSON-encoded parameters directly after "param=".
     */
    public static final String CMP_FULL_PAGE_SOCIAL_COMMENT = "cmp://com.nd.social.commentsocialcomponent/commentList?param=";

    /**
     * Set before a vote request and cleared in its success or failure callback. While it is true,
     * further support or oppose taps are dropped, not queued.
     */
    private boolean isLoading;

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }


    /**
     * True only when the detail is loaded, its status is "waiting" and some answer's answer_user
     * equals the signed-in user's id. Any other status returns false, even when the user has an
     * answer.
     */
    public boolean hasAnswered() {
        if (mQuestionDetail.get() == null) {
            return false;
        } else {
            if (!"waiting".equals(mQuestionDetail.get().getStatus())) {
                return false;
            }
            if (mQuestionDetail.get().getAnswers() == null || mQuestionDetail.get().getAnswers().size() <= 0) {
                return false;
            }
            String uid = UserInfoBiz.getInstance().getUserInfo().getId();
            for (FaqCenterAnswerInfo answer : mQuestionDetail.get().getAnswers()) {
                // answer_user is the receiver of equals, so each answer checked here needs a
                // non-null user id.
                if (answer.getAnswer_user().equals(uid)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The tapped attachment carries the list it belongs to, and its position there becomes the
     * start page. Example: tapping the second of three attachments gives index 1, and all three
     * URLs are passed. indexOf uses equals, so an attachment missing from its own list opens
     * nothing.
     */
    public void toPhotosView(AttachInfo attachInfo) {
        if (attachInfo == null || attachInfo.getAttachInfos() == null) {
            return;
        }
        int index = attachInfo.getAttachInfos().indexOf(attachInfo);
        if (index == -1) {
            return;
        }
        // 浏览大图
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < attachInfo.getAttachInfos().size(); i++) {
            urls.add(attachInfo.getAttachInfos().get(i).getUrl());
        }

        IntentHelp.toPictureBrowse(getView(), urls, index);
    }

    public void onOppositionClick(final FaqCenterAnswerInfo answerInfo) {
        if (answerInfo == null) return;
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Vote type 0 requests an oppose.
        SlpTeacherNetBiz.postFaqCenterVote(answerInfo.getAnswer_id(), 0, new IBizCallback<FaqCenterVoteResponse, FaqCenterDetailActivity>(new WeakReference<>(getView())) {
            @Override
            public void onSuccess(FaqCenterVoteResponse result) {
                isLoading = false;

                if (result != null) {
                    // 0：反对成功，-1：取消反对
                    if (result.getStatus() == 0) {
                        // Status 0 on an answer already marked opposed changes nothing, so the
                        // count is not raised twice.
                        if (answerInfo.getIs_opposed() == 1) {
                            return;
                        }

                        answerInfo.setOppose_count(answerInfo.getOppose_count() + 1);
                        answerInfo.setIs_opposed(1);

                        // An oppose replaces an earlier support. Example: support 5 with
                        // is_supported 1 and oppose 2 become oppose 3 and support 4.
                        if (answerInfo.getIs_supported() == 1) {
                            answerInfo.setSupport_count(answerInfo.getSupport_count() - 1);
                            answerInfo.setIs_supported(0);
                        }
                        answerInfo.notifyChange();
                    } else if (result.getStatus() == -1) {
                        // A cancel on an answer that is not marked opposed leaves the counts
                        // unchanged.
                        if (answerInfo.getIs_opposed() == 1) {
                            answerInfo.setOppose_count(answerInfo.getOppose_count() - 1);
                            answerInfo.setIs_opposed(0);

                            answerInfo.notifyChange();
                        }
                    }
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorId) {
                // Two known error ids get specific messages, and any other id falls back to the
                // parent's prompt.
                if ("FEP/PARTNER_ANSWER_NOT_EXIST".equals(errorId)) {
                    return R.string.slp_faq_center_answer_not_exist;
                }
                if ("FEP/ALREADY_VOTED".equals(errorId)) {
                    return R.string.slp_faq_center_already_voted;
                }
                return super.defaultErrorPrompt(errorId);
            }

            @Override
            public void onFailure(int errorCode, String errorId, String errorMessage) {
                // The guard is cleared before delegating, so the user can tap again after a failed
                // request.
                isLoading = false;
                super.onFailure(errorCode, errorId, errorMessage);
            }
        });
    }

    public void onSupportClick(final FaqCenterAnswerInfo answerInfo) {
        if (answerInfo == null) return;
        if (isLoading) {
            return;
        }
        isLoading = true;
        SlpTeacherNetBiz.postFaqCenterVote(answerInfo.getAnswer_id(), 1, new IBizCallback<FaqCenterVoteResponse, FaqCenterDetailActivity>(new WeakReference<>(getView())) {
            @Override
            public void onSuccess(FaqCenterVoteResponse result) {
                isLoading = false;
                if (result != null) {
                    // 1：点赞成功，-1：取消点赞
                    if (result.getStatus() == -1) {
                        if (answerInfo.getIs_supported() == 1) {
                            answerInfo.setSupport_count(answerInfo.getSupport_count() - 1);
                            answerInfo.setIs_supported(0);
                            answerInfo.notifyChange();
                        }
                    } else if (result.getStatus() == 1) {
                        // Any non-zero flag counts as already supported, so only an answer with
                        // is_supported 0 is raised. Example: support 5 becomes 6, and an existing
                        // oppose of 2 drops to 1.
                        if (answerInfo.getIs_supported() != 0) {
                            return;
                        }
                        answerInfo.setSupport_count(answerInfo.getSupport_count() + 1);
                        answerInfo.setIs_supported(1);
                        if (answerInfo.getIs_opposed() == 1) {
                            answerInfo.setOppose_count(answerInfo.getOppose_count() - 1);
                            answerInfo.setIs_opposed(0);
                        }
                        answerInfo.notifyChange();
                    }
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorId) {
                if ("FEP/PARTNER_ANSWER_NOT_EXIST".equals(errorId)) {
                    return R.string.slp_faq_center_answer_not_exist;
                }
                if ("FEP/ALREADY_VOTED".equals(errorId)) {
                    return R.string.slp_faq_center_already_voted;
                }
                return super.defaultErrorPrompt(errorId);
            }

            @Override
            public void onFailure(int errorCode, String errorId, String errorMessage) {
                isLoading = false;
                super.onFailure(errorCode, errorId, errorMessage);
            }
        });
    }

    public void answerQuestion() {
        if (mQuestionDetail.get() != null) {
            // A null answer opens the editor for a new answer, while onEditAnswerClick passes the
            // existing one. Nothing happens before the detail is loaded.
            IntentHelp.toFaqCenterAnswer(getView(), mQuestionDetail.get().getQuestion_id(), null, mQuestionDetail.get().getCourse(), mQuestionDetail.get().getEdu_period());
        }
    }

    public void onCommentClick(FaqCenterAnswerInfo answerInfo) {
        SocialCommentParam socialCommentParam = new SocialCommentParam();
        socialCommentParam.setBizType(Constant.SOCIAL_COMMENT_BIZ_TYPE);
        socialCommentParam.setObjectType(Constant.SOCIAL_COMMENT_OBJECT_TYPE_ANSWER);
        socialCommentParam.setObjectId(answerInfo.getAnswer_id());
        // answer_user must parse as a long. A non-numeric id throws NumberFormatException, which
        // the ResourceException catch below does not cover.
        socialCommentParam.setObjectUid(Long.parseLong(answerInfo.getAnswer_user()));
        SocialCommentListParamSource socialCommentListParamSource = new SocialCommentListParamSource();
        socialCommentListParamSource.setContent(answerInfo.getContent());
        socialCommentParam.setSource(socialCommentListParamSource);

        try {
            // If serializing throws ResourceException, the trace is printed and no page opens.
            String strJson = ClientResourceUtils.turnObjectToJsonParams(socialCommentParam);
            String cmp = CMP_FULL_PAGE_SOCIAL_COMMENT + strJson;
            AppFactory.instance().getIApfPage().goPage(getView(), cmp);
        } catch (ResourceException e) {
            e.printStackTrace();
        }
    }

    public void onEditAnswerClick(FaqCenterAnswerInfo answerInfo) {
        if (mQuestionDetail.get() != null) {
            IntentHelp.toFaqCenterAnswer(getView(), mQuestionDetail.get().getQuestion_id(), answerInfo, mQuestionDetail.get().getCourse(), mQuestionDetail.get().getEdu_period());
        }
    }
}
