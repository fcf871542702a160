/*
 * Marking state strings in lower case, unlike the capitalised values in QuestionMarkStatusConfig.
 */
package com.nd.android.slp.teacher.constant.config;

public class MarkStatus {
    /**
     * 未批改
     */
    public static final   String UNMARK  = "unmark";

    /**
     * 已批改
     */
    public static final String MARKED = "marked";

    public MarkStatus() {
    }
}
