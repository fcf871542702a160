/*
 * Carries answer-posting results as a broadcast. getIntent packs a PostAnswerReceiverIntentBean
 * under ARG_INTENT_BEAN with action ACTION. onReceive unpacks it and passes it to an overload that
 * does nothing here, so subclasses override that overload.
 */
package com.nd.slp.student.exam.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 本地广播接收者
 *
 */
public class PostAnswerReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.nd.slp.student.exam.post_answer";
    public static final String ARG_INTENT_BEAN = "intent_bean";

    /**
     * 获取intent
     *
     * @param intentBean intent参数
     * @return 返回Intent
     */
    public static Intent getIntent(PostAnswerReceiverIntentBean intentBean) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(ARG_INTENT_BEAN, intentBean);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives a null bean rather than an exception, so the overload must handle
        // null.
        PostAnswerReceiverIntentBean intentBean = (PostAnswerReceiverIntentBean) (intent.hasExtra(ARG_INTENT_BEAN) ?
                intent.getSerializableExtra(ARG_INTENT_BEAN) : null);
        onReceive(context, intentBean);
    }

    public void onReceive(Context context, PostAnswerReceiverIntentBean intentBean){}
}
