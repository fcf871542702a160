/*
 * Turns an answer edit into a queued upload. sendAnswer checks and normalises the answer, then
 * writes it to a file through ExamOfflineAnswerManager. Only if that write succeeds does it start
 * ExamPostAnswerService with the test, session and answer ids. sendAllAnswers starts the same
 * service with a null answer id. The service gets its parameters as one serializable bean in the
 * intent extras.
 */
package com.nd.slp.student.exam.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nd.slp.student.exam.network.bean.ExamAnswerBean;

/**
 * 提交答案管理类
 *
 */
public final class PostAnswerManager {

    private Context mContext;
    private static volatile PostAnswerManager mInstance;

    private PostAnswerManager(Context context) {
        // Keeps the application context rather than the caller's, so this singleton does not hold
        // on to a shorter-lived context.
        this.mContext = context.getApplicationContext();
    }

    public static PostAnswerManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized(PostAnswerManager.class) {
                if (mInstance == null) {
                    mInstance = new PostAnswerManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * 提交单个答案
     *
     * @param testId 考试id
     * @param testSessionId 参考记录id
     * @param examAnswerBean 作答信息
     */
    public synchronized void sendAnswer(String testId, String testSessionId, ExamAnswerBean examAnswerBean) {
        // 合法性检查
        if (TextUtils.isEmpty(testId) ||
                TextUtils.isEmpty(testSessionId)||
                examAnswerBean == null ||
                !examAnswerBean.isAnswerChanged()) {
            // Also returns when the answer is unchanged, so resending an unchanged answer writes
            // nothing and starts nothing.
            return;
        }

        //部分答案为null，提交后台时设置为空string
        for (int i = 0; i < examAnswerBean.getSs().size(); i++) {
            // Replaces null entries in place and keeps the list size; for example, A, null becomes
            // A, "".
            if (examAnswerBean.getSs().get(i) == null) {
                examAnswerBean.getSs().set(i, "");
            }
        }

        // 保证数据正确性，重新设置Ss的参数
        examAnswerBean.setCompletionBeanList2Ss();
        examAnswerBean.setAttachmentDataItemBean2Answer();
        // 写入作答
        CombinePostAnswerBean combinePostAnswerBean = new CombinePostAnswerBean(testId, testSessionId,
                examAnswerBean, examAnswerBean.getQuestionBean());
        // If the write fails, the method returns without starting the service and without telling
        // the caller.
        boolean blnResult = ExamOfflineAnswerManager.getInstance(mContext).writeAnswerFile(combinePostAnswerBean);
        if (blnResult) {
            // 写入成功，启动发送
            ExamOfflineAnswerIntentBean examOfflineAnswerIntentBean = new ExamOfflineAnswerIntentBean(testId,
                    testSessionId, examAnswerBean.getId());
            startService(examOfflineAnswerIntentBean);
        }
    }

    /**
     * 发送所有作答
     *
     * @param testId 考试id
     * @param testSessionId 参加考试记录id
     */
    public void sendAllAnswers(String testId, String testSessionId) {
        // 合法性检查
        if (TextUtils.isEmpty(testId) || TextUtils.isEmpty(testSessionId)) {
            return;
        }
        // 启动发送
        ExamOfflineAnswerIntentBean examOfflineAnswerIntentBean = new ExamOfflineAnswerIntentBean(testId,
                    testSessionId, null);
        startService(examOfflineAnswerIntentBean);
    }

    private void startService(ExamOfflineAnswerIntentBean examOfflineAnswerIntentBean) {
        Intent intent =  new Intent(mContext, ExamPostAnswerService.class);
        Bundle bundle = new Bundle();
        // Anything that reads this intent finds the bean under this key.
        bundle.putSerializable("OFFLINE_ANSWER_INTENT", examOfflineAnswerIntentBean);
        intent.putExtras(bundle);
        mContext.startService(intent);
    }
}
