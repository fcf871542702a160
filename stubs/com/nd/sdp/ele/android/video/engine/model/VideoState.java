package com.nd.sdp.ele.android.video.engine.model;

/**
 * Stand-in (maker's video player): the state of the player.
 */
public enum VideoState {
    Preparing, Playing, Pause, Stop, Finish
}
