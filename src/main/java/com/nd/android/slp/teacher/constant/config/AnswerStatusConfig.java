/*
 * Integer codes for the state of an answer. The values are not consecutive (0, 1, 5, 7, 9, 30), so
 * compare against these constants rather than treat them as an ordered range or an index.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 答题状态
 */
public class AnswerStatusConfig {
    /**
     * 答题完成状态
     */
    public static final int AS_DONE = 1;

    /**
     * 答错
     */
    public static final int AS_WRONG = 7;

    /**
     * 未作答
     */
    public static final int AS_UNDO = 0;

    /**
     * 答对
     */
    public static final int AS_CORRECT = 5;

    /**
     * 无效回答
     */
    public static final int AS_INVALID = 9;

    /**
     * 部分正确
     */
    public static final int AS_NOT_ALL_CORRECT = 30;

    public AnswerStatusConfig() {
    }
}
