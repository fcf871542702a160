package com.nd.sdp.ele.android.video.delegate;

import android.app.Activity;

import com.nd.sdp.ele.android.video.VideoPlayer;

/**
 * Stand-in (maker's video player): the screen that hosts the player: its full-screen mode, and
 * what finishing the player does (stop it and close the screen).
 */
public class ActivityDelegate {
    private final Activity activity;
    private boolean fullScreen;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void finish(VideoPlayer videoPlayer) {
        videoPlayer.stop();
        activity.finish();
    }
}
