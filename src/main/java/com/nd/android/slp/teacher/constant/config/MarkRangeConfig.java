/*
 * Range filter strings for fetching marking data. The marked and unmark values equal those in
 * MarkStatus, and all adds a third choice.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 获取批改数据时范围的限制
 */
public class MarkRangeConfig {
    /**
     * 已标记
     */
    public static final String RC_MARKED = "marked";

    /**
     * 未标记
     */
    public static final String RC_UNMARK = "unmark";

    /**
     * 全部
     */
    public static final String RC_ALL = "all";

    public MarkRangeConfig() {
    }
}
