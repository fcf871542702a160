/*
 * View model for a question's detail screen, wrapping a QuestionItemBean and deciding from its
 * status, asker and answers whether the logged-in user may answer. The user's id is read from
 * UserInfoBiz on each call, so results follow the current login.
 */
package com.nd.slp.faq.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.faq.network.bean.AnswerBean;
import com.nd.slp.faq.network.bean.QuestionItemBean;

/**
 * 提问详情Model
 */
public class QuestionDetailModel extends BaseObservable{
    private QuestionItemBean itemBean;
    private String questionId;
    private String askUserId;
    private String status;

    /**
     * 构造函数
     * @param itemBean          QuestionItemBean对象
     */
    public QuestionDetailModel(QuestionItemBean itemBean){
        this.itemBean = itemBean;
        this.questionId = itemBean.getQuestion_id();
        this.askUserId = itemBean.getAsk_user_id();
        this.status = itemBean.getStatus();
    }

    @Bindable
    public boolean isAskUser(){
        return UserInfoBiz.getInstance().getUserInfo().getId().equals(askUserId);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public QuestionItemBean getItemBean() {
        return itemBean;
    }

    /**
     * 能否回答
     * 满足以下任意一条件，都为不能回答
     *
     * 1. 问题状态不为空，且当前用户为提问用户
     * 2. 问题状态已解决
     * 3. 问题状态为待回答，并且当前用户已回答
     */
    @Bindable
    public boolean isAnswerAbility(){
        // Short-circuit: with a null status the asker check is skipped, so even the asker may
        // answer.
        if((null == status || !isAskUser()) && !"resolved".equals(status)){
            // Trace: status "waiting", viewer not the asker, answers from user A and the viewer;
            // the loop finds the viewer and returns false, and with no such answer the method
            // returns true.
            if("waiting".equals(status) && null != itemBean.getAnswers() && itemBean.getAnswers().size() > 0){
                String answerUser = UserInfoBiz.getInstance().getUserInfo().getId();
                for(AnswerBean answerBean : itemBean.getAnswers()){
                    if(answerBean.getAnswer_user().equals(answerUser)){
                        return false;
                    }
                }
            }
            return true;
        }

        return false;
    }
}
