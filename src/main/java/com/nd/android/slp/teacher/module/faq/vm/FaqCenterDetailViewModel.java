/*
 * Backs the question detail screen. It holds the loaded question, opens the image browser, the
 * answer screen and the social comment list, and sends support or oppose votes on an answer. Both
 * vote methods share isLoading, so taps are ignored while either request is in flight until it
 * succeeds or fails. On success each method updates the answer's counters and flags locally from
 * the returned status and calls notifyChange, so bound views redraw without reloading the detail.
 */
package com.nd.android.slp.teacher.module.faq.vm;

import android.databinding.ObservableField;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.Constant;
import com.nd.android.slp.teacher.databinding.BaseViewModel;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo;
import com.nd.android.slp.teacher.entity.params.SocialCommentListParamSource;
import com.nd.android.slp.teacher.entity.params.SocialCommentParam;
import com.nd.android.slp.teacher.module.faq.FaqCenterDetailActivity;
import com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.android.slp.teacher.net.response.FaqCenterVoteResponse;
import com.nd.sdp.android.cmp.slp.teacher.BR;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FaqCenterDetailViewModel extends BaseViewModel<FaqCenterDetailActivity> {

    /**
     * Set by either vote method and cleared at the start of both callbacks, so it blocks support
     * and oppose alike.
     */
    private boolean isLoading;

    /**
     * Null until the detail is set; answerQuestion does nothing while it is null.
     */
    public final ObservableField<FaqCenterQuestionDetailResponse> mQuestionDetail = new ObservableField<>();

    public FaqCenterDetailViewModel() {
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public void toPhotosView(AttachInfo attachInfo){
        // The tapped attachment must appear in its own sibling list, as found by indexOf through
        // AttachInfo's equals.
        if(attachInfo == null || attachInfo.getAttachInfos() == null || attachInfo.getAttachInfos().indexOf(attachInfo) == -1){
            return;
        }
        // URLs are collected in list order so that this index matches; tapping the third of five
        // images opens the browser at 2.
        int currentPosition = attachInfo.getAttachInfos().indexOf(attachInfo);
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < attachInfo.getAttachInfos().size(); i++) {
            imageUrls.add(attachInfo.getAttachInfos().get(i).getUrl());
        }
        IntentHelp.toPictureBrowse(getView(), imageUrls, currentPosition);
    }
    //不帮助
    public void onOppositionClick(final FaqCenterAnswerInfo answerInfo){
        if(answerInfo == null || isLoading){
            return;
        }
        isLoading = true;
        // Sends vote value 0 for an oppose vote.
        SlpTeacherNetBiz.postFaqCenterVote(answerInfo.getAnswer_id(),0,new IBizCallback<FaqCenterVoteResponse>
                (new WeakReference(getView())) {
            {
            }

            @Override
            public void onSuccess(FaqCenterVoteResponse result) {
                isLoading = false;
                if(result != null){
                    // Status 0 marks the answer opposed only if it isn't already, for example
                    // oppose 3 to 4, and drops an existing support by one.
                    if(result.getStatus() == 0){
                        if(answerInfo.getIs_opposed() == 0){
                            answerInfo.setOppose_count(answerInfo.getOppose_count() + 1);
                            answerInfo.setIs_opposed(1);
                            //如果点击了不赞同,则去掉赞同
                            if(answerInfo.getIs_supported() == 1){
                                answerInfo.setSupport_count(answerInfo.getSupport_count() - 1);
                                answerInfo.setIs_supported(0);
                            }
                            answerInfo.notifyChange();
                        }
                    }else if(result.getStatus() == -1){
                        // Status -1 withdraws an existing oppose; any other status leaves the
                        // answer unchanged.
                        if(answerInfo.getIs_opposed() == 1) {
                            answerInfo.setOppose_count(answerInfo.getOppose_count() - 1);
                            answerInfo.setIs_opposed(0);
                            answerInfo.notifyChange();
                        }
                    }
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Two server error codes get their own messages; every other code uses the
                // parent's prompt.
                if("FEP/PARTNER_ANSWER_NOT_EXIST".equals(errorCode)){
                    return R.string.slp_faq_center_answer_not_exist;
                }
                if("FEP/ALREADY_VOTED".equals(errorCode)){
                    return R.string.slp_faq_center_already_voted;
                }

                return super.defaultErrorPrompt(errorCode);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                // Cleared on failure too, so the next tap can send again.
                isLoading = false;
                super.onFailure(httpCode, errorCode, errorMsg);
            }
        });

    }

    //赞同
    public void onSupportClick(final FaqCenterAnswerInfo answerInfo){
        if(answerInfo == null || isLoading){
            return;
        }
        isLoading = true;
        // Sends vote value 1 for a support vote.
        SlpTeacherNetBiz.postFaqCenterVote(answerInfo.getAnswer_id(),1,
                new IBizCallback<FaqCenterVoteResponse>(new WeakReference(getView()))
        {
            {
            }

            @Override
            public void onSuccess(FaqCenterVoteResponse result) {
                isLoading = false;
                if(result != null){
                    // Status -1 withdraws an existing support, for example support 6 to 5.
                    if(result.getStatus() == -1){
                        if(answerInfo.getIs_supported() == 1){
                            answerInfo.setSupport_count(answerInfo.getSupport_count() - 1);
                            answerInfo.setIs_supported(0);
                            answerInfo.notifyChange();
                        }
                    }else if(result.getStatus() == 1) {
                        //没有点过赞的情况下点赞
                       if(answerInfo.getIs_supported() == 0){
                           // Status 1 adds support only if it is not set yet, for example 5 to 6,
                           // and also removes an existing oppose.
                           answerInfo.setSupport_count(answerInfo.getSupport_count() + 1);
                           answerInfo.setIs_supported(1);
                           //之前点过不赞同，取消不帮助
                           if(answerInfo.getIs_opposed() == 1){
                               answerInfo.setOppose_count(answerInfo.getOppose_count() - 1);
                               answerInfo.setIs_opposed(0);
                           }
                           answerInfo.notifyChange();
                       }
                    }
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                if("FEP/PARTNER_ANSWER_NOT_EXIST".equals(errorCode)){
                    return R.string.slp_faq_center_answer_not_exist;
                }
                if("FEP/ALREADY_VOTED".equals(errorCode)){
                    return R.string.slp_faq_center_already_voted;
                }

                return super.defaultErrorPrompt(errorCode);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                isLoading = false;
                super.onFailure(httpCode, errorCode, errorMsg);
            }
        });

    }

    //回答问题
    public void answerQuestion(){
        if(mQuestionDetail.get() == null){
            return;
        }
        FaqCenterQuestionDetailResponse detailResponse = mQuestionDetail.get();
        // Only the question id is passed on; the answer screen works from that id.
        IntentHelp.toFaqCenterAnswer(getView(),detailResponse.getQuestion_id());

    }

    //评论
    public void onCommentClick(final FaqCenterAnswerInfo answerInfo) {

        // The comment target is the answer: its id is the object id, its author is the object
        // owner and its text is the source content.
        SocialCommentParam commentParam = new SocialCommentParam();
        commentParam.setBizType(Constant.SOCIAL_COMMENT_BIZ_TYPE);
        commentParam.setObjectType(Constant.SOCIAL_COMMENT_OBJECT_TYPE_ANSWER);
        commentParam.setObjectId(answerInfo.getAnswer_id());
        // Requires a non-null answerInfo whose answer_user parses as a long; a parse failure is
        // not caught by the ResourceException handler below.
        long teacherId = Long.parseLong(answerInfo.getAnswer_user());
        commentParam.setObjectUid(teacherId);
        SocialCommentListParamSource source = new SocialCommentListParamSource();
        source.setContent(answerInfo.getContent());
        commentParam.setSource(source);
        try {
            // The JSON is appended as the param query value of the comment page URI; if conversion
            // throws, the stack trace is printed and no page opens.
            String param = ClientResourceUtils.turnObjectToJsonParams(commentParam);
            String cmp = "cmp://com.nd.social.commentsocialcomponent/commentList" + "?" + "param=" + param;
            AppFactory.instance().getIApfPage().goPage(getView(), cmp);
        } catch (ResourceException e) {
            e.printStackTrace();
        }
    }

}
