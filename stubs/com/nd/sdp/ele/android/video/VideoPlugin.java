package com.nd.sdp.ele.android.video;

import android.app.Activity;

import com.nd.hy.android.plugin.frame.core.Plugin;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.core.listener.VideoListener;
import com.nd.sdp.ele.android.video.core.model.Video;

/**
 * Stand-in (maker's video player): a plugin of the player; it hears what the player does.
 */
public class VideoPlugin extends Plugin implements VideoListener {

    public VideoPlugin(PluginContext pluginContext, PluginEntry entry) {
        super(pluginContext, entry);
    }

    public VideoPlayer getVideoPlayer() {
        return (VideoPlayer) getPluginContext();
    }

    public Activity getActivity() {
        return getPluginContext().getActivity();
    }

    public boolean isFullScreen() {
        return getPluginContext().isFullScreen();
    }

    public Video getVideo() {
        return getVideoPlayer().getVideo();
    }

    public long getTime() {
        return getVideoPlayer().getTime();
    }

    public long getLength() {
        return getVideoPlayer().getLength();
    }
}
