package com.nd.apm;

/**
 * Stand-in (maker's performance monitor): the user, the block threshold and the server that
 * monitoring reports go to; empty when there is no server.
 */
public class PlutoApmConfig {
    private final String uid;
    private final int blockThreshold;
    private final String serverHost;

    public PlutoApmConfig(String uid, int blockThreshold, String serverHost) {
        this.uid = uid;
        this.blockThreshold = blockThreshold;
        this.serverHost = serverHost;
    }

    public String getUid() {
        return uid;
    }

    public int getBlockThreshold() {
        return blockThreshold;
    }

    public String getServerHost() {
        return serverHost;
    }

    public boolean isEmpty() {
        return serverHost == null || serverHost.isEmpty();
    }
}
