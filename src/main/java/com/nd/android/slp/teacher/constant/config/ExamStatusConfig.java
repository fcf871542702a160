/*
 * Exam state strings, capitalised and case-sensitive, with Submit and Marked equal to the SUBMIT
 * and MARKED values in QuestionMarkStatusConfig.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 考试标记状态 状态定义 ES开头
 */
public class ExamStatusConfig {
    //未开始
    public static final String ES_READY = "Ready";

    //已提交
    public static final String ES_SUBMIT = "Submit";

    //已批改
    public static final String ES_MARKED = "Marked";

    public ExamStatusConfig() {
    }
}
