/*
 * A single callback with no arguments and no result.
 */
package com.nd.sdp.android.ele.state.view;

/**
 * E-learning state views, written from its callers: told to try loading again.
 */
public interface RetryListener {
    void onRetry();
}
