/*
 * Read-only view model for one row in the current user's answer list, converting a
 * MyAnswerItemBean into display-ready values in its constructor. Counts become localized label
 * strings, the accepted flag becomes a boolean, and the creation date gets a fixed pattern. The
 * getters only return these stored values and nothing calls notifyChange, so changed data needs a
 * new model.
 */
package com.nd.slp.faq.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.DateUtil;
import com.nd.slp.faq.network.bean.MyAnswerItemBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 我的回答界面的列表Item Model
 */
public class MyAnswerItemModel extends BaseObservable {

    private String askUserId;
    private String questionId;
    private String askTitle;
    private String answerContent;
    private boolean isAccepted;
    /**
     * Holds already formatted text, not a number, so it cannot be incremented.
     */
    private String supportCount;
    private String opposeCount;
    private String createDate;
    private String course;

    /**
     * 构造函数
     * @param res           Resources对象
     * @param itemBean      MyAnswerItemBean对象
     */
    public MyAnswerItemModel(Resources res, MyAnswerItemBean itemBean){
        this.askUserId = itemBean.getAsk_user_id();
        this.questionId = itemBean.getQuestion_id();
        this.askTitle = itemBean.getTitle();
        this.answerContent = itemBean.getContent();
        // Only 1 counts as accepted; any other value is false.
        this.isAccepted = itemBean.getIs_accepted() == 1 ? true : false;
        // The count is inserted into a prefix string resource through String.format, so the
        // resource must carry a matching format specifier.
        this.supportCount = String.format(res.getString(R.string.slp_faq_my_answers_support_label_prefix), itemBean.getSupport_count());
        this.opposeCount = String.format(res.getString(R.string.slp_faq_my_answers_oppose_label_prefix), itemBean.getOppose_count());
        // Same display pattern as the answer list: year-month-day hour:minute in the default
        // locale.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        this.createDate = sDateFormat.format(DateUtil.format2Date(itemBean.getCreate_date()));
        this.course = itemBean.getCourse();
    }


    @Bindable
    public String getAskUserId() {
        return askUserId;
    }

    @Bindable
    public String getQuestionId() {
        return questionId;
    }

    @Bindable
    public String getAskTitle() {
        return askTitle;
    }

    @Bindable
    public String getAnswerContent() {
        return answerContent;
    }

    @Bindable
    public boolean isAccepted() {
        return isAccepted;
    }

    @Bindable
    public String getSupportCount() {
        return supportCount;
    }

    @Bindable
    public String getOpposeCount() {
        return opposeCount;
    }

    @Bindable
    public String getCreateDate() {
        return createDate;
    }

    @Bindable
    public String getCourse() {
        return course;
    }
}
