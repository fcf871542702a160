package com.nd.hy.android.ele.exam.media.helper;

/**
 * Stand-in (maker's exam media library): ends the exam media playing now. The stand-in's media
 * views (VideoContentView) show text and play nothing, so there is nothing to end.
 */
public class MediaPlayHelper {
    private static final MediaPlayHelper INSTANCE = new MediaPlayHelper();

    public static MediaPlayHelper getInstance() {
        return INSTANCE;
    }

    public void finish() {
    }
}
