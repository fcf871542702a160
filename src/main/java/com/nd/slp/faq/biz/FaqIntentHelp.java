/*
 * Starts the FAQ screens with the extras each one is given. Asking and modifying a question both
 * open FaqAskModifyQuestionActivity, told apart by the "question_operate_type" extra and by
 * distinct request codes, while answering opens FaqAnswerQuestionActivity. Each method except
 * toActivity uses startActivityForResult, so the calling activity's onActivityResult receives the
 * outcome under the matching IntentRequestCode constant.
 */
package com.nd.slp.faq.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.slp.faq.FaqAnswerQuestionActivity;
import com.nd.slp.faq.FaqAskModifyQuestionActivity;
import com.nd.slp.faq.IntentRequestCode;
import com.nd.slp.faq.network.bean.AnswerBean;
import com.nd.slp.faq.network.bean.QuestionItemBean;

/**
 * 跳转帮助类
 */

public class FaqIntentHelp {

    public FaqIntentHelp() {
    }

    /**
     * Starts the activity without extras and without waiting for a result.
     */
    public static void toActivity(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    /**
     * 跳转到提问界面
     */
    public static void startAskQuestionActivity(Activity activity) {
        Intent intent = new Intent();
        // "post" marks a new question, in contrast to "edit" in startModifyQuestionActivity.
        intent.putExtra("question_operate_type", "post");
        intent.setClass(activity, FaqAskModifyQuestionActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.TO_ASK_QUESTION);
    }


    /**
     * 跳转到修改问题界面
     */
    public static void startModifyQuestionActivity(Activity activity, QuestionItemBean questionInfo) {
        Intent intent = new Intent();
        intent.putExtra("question_operate_type", "edit");
        // Passes the whole question object, so it must be Serializable or Parcelable for this
        // putExtra overload to apply.
        intent.putExtra("question_detail_info", questionInfo);
        intent.setClass(activity, FaqAskModifyQuestionActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.TO_MODIFY_QUESTION);
    }

    /**
     * 跳转到回答界面
     *
     * @param qid       问题ID
     * @param course    学科
     * @param eduPeriod 学段
     */
    public static void startAnswerQuestionActivity(Activity activity, String qid, AnswerBean answerInfo, String course, String eduPeriod) {
        Intent intent = new Intent();
        intent.setClass(activity, FaqAnswerQuestionActivity.class);
        intent.putExtra("question_id", qid);

        // The "answer_info" extra is left out when null, so the receiver sees no such extra at all
        // rather than a null value.
        if (answerInfo != null) {
            intent.putExtra("answer_info", answerInfo);
        }
        // Course and education period are always put, even when null.
        intent.putExtra("course", course);
        intent.putExtra("edu_period", eduPeriod);
        activity.startActivityForResult(intent, IntentRequestCode.TO_ANSWER_QUESTION);
    }
}
