/*
 * Callback for a loading dialog that has waited past its limit.
 */
package com.nd.sdp.slp.sdk.teacer.intf;

/**
 * Told when a loading dialog has waited too long.
 */
public interface OverTimeListener {
    void onOvertime();
}
