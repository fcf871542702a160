/*
 * Integer result for each question. Codes 1 to 3 are outcomes of marking and 4 means not yet
 * marked, so any value below 4 means the question has been marked.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 单个问题的答题结果
 */
public class QuestionMarkResultConfig {
    //已评改
    /**
     * 正确：1
     */
    public static final int QMR_CORRECT = 1;

    /**
     * 错误：2
     */
    public static final int QMR_ERROR = 2;

    /**
     * 部分正确：3
     */
    public static final int QMR_CORRECT_PARTLY = 3;

    //未评改
    /**
     * 未批改：4
     */
    public static final int QMR_UNMARK = 4;

    public QuestionMarkResultConfig() {
    }
}
