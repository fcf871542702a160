package com.nd.sdp.ele.android.video.engine.model;

/**
 * Stand-in (maker's video player): why playing failed.
 */
public class ErrorInfo {
    private final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }
}
