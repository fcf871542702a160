/*
 * Callback for a view's new and old width and height, in pixels.
 */
package com.nd.sdp.slp.sdk.teacer.intf;

/**
 * Told when a view's size changes.
 */
public interface OnSizeChangeListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
