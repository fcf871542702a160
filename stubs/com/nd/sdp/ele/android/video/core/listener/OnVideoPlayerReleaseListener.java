package com.nd.sdp.ele.android.video.core.listener;

/**
 * Stand-in (maker's video player): told once the player has let go of its video.
 */
public interface OnVideoPlayerReleaseListener {
    void released();
}
