/*
 * Flag values for evaluating an answer. Agreeing, opposing and accepting each use zero for not
 * done and one for done, so the same two numbers recur across all three pairs.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 答案评价状态
 */
public class AnswerEvaluateStatus {
    /**
     * 未赞同
     */
    public static final int UNSUPPORT = 0;
    /**
     * 已赞同
     */
    public static final int SUPPORTED = 1;

    /**
     * 未反对
     */
    public static final int UNOPPOSE = 0;
    /**
     * 已反对
     */
    public static final int OPPOSED = 1;

    /**
     * 未受理
     */
    public static final int UNACCEPT = 0;
    /**
     * 受理
     */
    public static final int ACCEPTED = 1;

    public AnswerEvaluateStatus() {
    }
}
