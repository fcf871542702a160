package com.nd.hy.android.ele.exam.media.helper;

import android.content.Context;

/**
 * Stand-in (maker's exam media library): set up and torn down by the components that show exam
 * media; on destroy the media playing ends.
 */
public class ExamMediaHelper {
    private static final ExamMediaHelper INSTANCE = new ExamMediaHelper();

    public static ExamMediaHelper getInstance() {
        return INSTANCE;
    }

    public void onInit(Context context, ExamMediaPlatform platform) {
    }

    public void afterInit() {
    }

    public void onDestroy() {
        MediaPlayHelper.getInstance().finish();
    }
}
