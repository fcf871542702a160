/*
 * Holds int codes for an answer's state; the values (0, 1, 5, 7, 9, 30) are not contiguous, so
 * compare against the names, not by range.
 */
package com.nd.slp.exam.teacher.constant.config;

public class AnswerStatusConfig {

    /**
     * 未作答
     */
    public static final int AS_UNDO = 0;
    /**
     * 已答
     */
    public static final int AS_DONE = 1;
    /**
     * 无效答案
     */
    public static final int AS_INVALID = 9;
    /**
     * 错误
     */
    public static final int AS_WRONG = 7;
    /**
     * 正确
     */
    public static final int AS_CORRECT = 5;
    /**
     * 未全对
     */
    public static final int AS_NOT_ALL_CORRECT = 30;

    public AnswerStatusConfig() {
    }
}
