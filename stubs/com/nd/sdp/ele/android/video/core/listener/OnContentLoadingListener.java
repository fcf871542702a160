package com.nd.sdp.ele.android.video.core.listener;

import com.nd.sdp.ele.android.video.core.model.Video;

import java.util.List;

/**
 * Stand-in (maker's video player): receives the videos a content provider loaded.
 */
public interface OnContentLoadingListener {
    void onContentLoadingComplete(List<Video> videos);
}
