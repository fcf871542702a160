/*
 * Int codes one to four for a question's marking result; four covers results that are none of the
 * first three.
 */
package com.nd.slp.exam.teacher.constant.config;

public class QuestionMarkResultConfig {
    public static final int QMR_CORRECT = 1;//正确
    public static final int QMR_ERROR = 2;//错误
    public static final int QMR_CORRECT_PARTLY = 3;//部分正确
    public static final int QMR_UNMARK = 4;//其它

    public QuestionMarkResultConfig() {
    }
}
