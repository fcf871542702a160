/*
 * Holds the result of posting answers: a flag saying whether all of them succeeded, plus the
 * failed question id and the error code, both of which may be null. It implements Serializable so
 * PostAnswerReceiver can put it in an Intent extra, which means every field it holds must be
 * serializable.
 */
package com.nd.slp.student.exam.service;

import android.support.annotation.Nullable;

import java.io.Serializable;

/**
 * 本地广播接收者传递参数
 *
 */
public class PostAnswerReceiverIntentBean implements Serializable {

    /**
     * 是否全部提交成功
     */
    private boolean allAnswerPostSuccessful;

    /**
     * 上传失败的试题id
     */
    private String errorQuestionId;

    /**
     * 错误码
     */
    private String errorCode;

    /**
     * 构造函数
     *
     * @param allAnswerPostSuccessful 是否全部提交成功
     * @param errorQuestionId 上传失败的试题id
     * @param errorCode 错误码
     */
    public PostAnswerReceiverIntentBean(boolean allAnswerPostSuccessful, @Nullable String errorQuestionId,
                                        @Nullable String errorCode) {
        // Nothing checks that the flag and the error fields agree; for example, true with two
        // nulls and false with a question id are both accepted as given.
        this.allAnswerPostSuccessful = allAnswerPostSuccessful;
        this.errorQuestionId = errorQuestionId;
        this.errorCode = errorCode;
    }

    public boolean isAllAnswerPostSuccessful() {
        return allAnswerPostSuccessful;
    }

    public void setAllAnswerPostSuccessful(boolean allAnswerPostSuccessful) {
        this.allAnswerPostSuccessful = allAnswerPostSuccessful;
    }

    public String getErrorQuestionId() {
        return errorQuestionId;
    }

    public void setErrorQuestionId(String errorQuestionId) {
        this.errorQuestionId = errorQuestionId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
