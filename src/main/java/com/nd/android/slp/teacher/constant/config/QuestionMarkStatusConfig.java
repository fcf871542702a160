/*
 * Capitalised marking states for a question, running from Submit through Marking to Marked, and
 * differing in case from MarkStatus.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 问题标记状态
 */
public class QuestionMarkStatusConfig {
    //提交，未批改状态
    public static final String SUBMIT  = "Submit";

    //批改中状态
    public static final String MARKING = "Marking";

    //批改完成状态
    public static final String MARKED  = "Marked";

    public QuestionMarkStatusConfig() {
    }
}
