package com.nd.sdp.core.connection.packet;

/**
 * Stand-in (maker's IM connection core): makes the packets of a session's protocol.
 */
public interface PacketGenerator {
    PendingPacket generateHeartbeatRequestPacket();
}
