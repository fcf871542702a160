package com.nd.sdp.core.connection.packet;

/**
 * Stand-in (maker's IM connection core): a packet that came in.
 */
public class ReceivedPacket {
    private final byte[] data;

    public ReceivedPacket(byte[] data) {
        this.data = data;
    }
}
