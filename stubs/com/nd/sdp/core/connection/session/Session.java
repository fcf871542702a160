package com.nd.sdp.core.connection.session;

import com.nd.sdp.core.connection.packet.PacketGenerator;
import com.nd.sdp.core.connection.packet.PendingPacket;

/**
 * Stand-in (maker's IM connection core): a connection to the IM server.
 */
public interface Session {
    HeartbeatConfig getConfig();

    PacketGenerator getPacketGenerator();

    void sendPacket(PendingPacket packet);
}
