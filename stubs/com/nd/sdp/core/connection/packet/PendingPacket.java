package com.nd.sdp.core.connection.packet;

/**
 * Stand-in (maker's IM connection core): a packet sent and waiting for its answer, overdue once
 * its timeout has passed since it was sent.
 */
public class PendingPacket {
    private final byte[] data;
    private final long timeoutMs;
    private long sentAt = System.currentTimeMillis();

    public PendingPacket(byte[] data, long timeoutMs) {
        this.data = data;
        this.timeoutMs = timeoutMs;
    }

    public boolean isOverTime() {
        return System.currentTimeMillis() - sentAt > timeoutMs;
    }
}
