/*
 * Holds lowercase range keys: unmarked, marked, or all; two share values with MarkStatus.
 */
package com.nd.slp.exam.teacher.constant.config;

public class MarkRangeConfig {
    public static final String RC_UNMARK = "unmark";
    public static final String RC_ALL = "all";
    public static final String RC_MARKED = "marked";

    public MarkRangeConfig() {
    }
}
