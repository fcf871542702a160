/*
 * A static, process-wide flag for always playing video in full screen. Every caller shares it, and
 * it is false until it is set.
 */
package com.nd.slp.student.mediaplay.video;

/**
 * 视频播放设置：是否一直全屏播放
 */
public class VideoPlayConfiguration {
    private static boolean mAlwaysInFullMode;

    public static boolean ismAlwaysInFullMode() {
        return mAlwaysInFullMode;
    }

    public static void setAlwaysInFullMode(boolean alwaysInFullMode) {
        mAlwaysInFullMode = alwaysInFullMode;
    }
}
