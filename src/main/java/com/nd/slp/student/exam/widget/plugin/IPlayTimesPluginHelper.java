/*
 * Abstract helper that holds a video plugin and declares package-private hooks for video creation,
 * pause, stop and finish.
 */
package com.nd.slp.student.exam.widget.plugin;

import com.nd.sdp.ele.android.video.VideoPlugin;

public abstract class IPlayTimesPluginHelper {

    /**
     * Set by the constructor and available to subclasses.
     */
    protected VideoPlugin mVideoPlugin;

    public IPlayTimesPluginHelper(VideoPlugin videoPlugin) {
        this.mVideoPlugin = videoPlugin;
    }

    abstract void onCreated();

    abstract void onVideoPause();

    abstract void onVideoStop();

    abstract void onVideoFinish();

}
