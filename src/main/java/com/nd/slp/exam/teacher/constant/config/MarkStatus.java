/*
 * Holds lowercase marking states whose strings equal MarkRangeConfig's unmark and marked values.
 */
package com.nd.slp.exam.teacher.constant.config;

/**
 * 阅卷状态
 */
public class MarkStatus {

    /**
     * 完成
     */
    public static final String MARKED = "marked";
    /**
     * 未做
     */
    public static final String UNMARK = "unmark";

    public MarkStatus() {
    }
}
