package com.nd.sdp.ele.android.video;

import com.nd.sdp.ele.android.video.core.listener.OnContentLoadingListener;

/**
 * Stand-in (maker's video player): loads the videos the player opens.
 */
public interface ContentProvider {
    void load(OnContentLoadingListener onContentLoadingListener);
}
