/*
 * Four string constants naming live-lesson states, from not yet started to terminated; no instance
 * state.
 */
package com.nd.slp.activroom.network.bean;

/**
 * 直播课课程状态
 */

public final class LessonState {
    public static final String NO_START = "no_start";
    public static final String UNDER_WAY = "under_way";
    public static final String TEACHER_CANCEL = "teacher_cancel";
    public static final String TERMINATE = "terminate";

    public LessonState() {
    }
}
