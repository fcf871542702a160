package com.nd.sdp.ele.android.video.core;

import com.nd.sdp.ele.android.video.core.listener.VideoListener;

/**
 * Stand-in (maker's video player): a listener that holds nothing back; override what you need.
 */
public class SimpleVideoListener implements VideoListener {
}
