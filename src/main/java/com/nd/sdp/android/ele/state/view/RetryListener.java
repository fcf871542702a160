package com.nd.sdp.android.ele.state.view;

/**
 * Stand-in (maker's e-learning state views): told to try loading again.
 */
public interface RetryListener {
    void onRetry();
}
