/*
 * Holds an exam paper's status strings, capitalized, unlike the lowercase values in MarkStatus and
 * MarkRangeConfig.
 */
package com.nd.slp.exam.teacher.constant.config;

public class ExamStatusConfig {
    //试卷状态:待阅卷
    public static final String ES_READY = "Ready";
    // 试卷状态:已提交
    public static final String ES_SUBMIT = "Submit";
    // 试卷状态：已完成
    public static final String ES_MARKED = "Marked";

    public ExamStatusConfig() {
    }
}
