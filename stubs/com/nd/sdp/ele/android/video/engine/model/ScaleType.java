package com.nd.sdp.ele.android.video.engine.model;

/**
 * Stand-in (maker's video player): how the picture fits the screen.
 */
public enum ScaleType {
    FitOriginal, FitParent
}
