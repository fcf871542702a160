package com.nd.sdp.slp.datastore;

/**
 * the configs of app in basic module
 * <p/>
 */
public final class Config {

    /**
     * This is a compile-time constant inlined into callers, so changing it requires recompiling
     * them.
     */
    public final static boolean DEBUG = true;

    public Config() {
    }
}
