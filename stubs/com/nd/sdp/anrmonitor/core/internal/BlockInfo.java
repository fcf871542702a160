package com.nd.sdp.anrmonitor.core.internal;

/**
 * Stand-in (maker's block monitor): one time the main thread was blocked: when, how long, and
 * the stack it was blocked in.
 */
public class BlockInfo {
    public final long timeStart;
    public final long timeCost;
    public final String stack;

    public BlockInfo(long timeStart, long timeCost, String stack) {
        this.timeStart = timeStart;
        this.timeCost = timeCost;
        this.stack = stack;
    }
}
