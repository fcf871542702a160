/*
 * Holds a single activity request code, zero, for matching a result that returns to an activity.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * activity回调标识
 */
public class ActivityRequestCode {
    /**
     * 标准答案，典型错误结果标识码
     */
    public static final int QUESTION_COLLECTION = 0;

    public ActivityRequestCode() {
    }
}
