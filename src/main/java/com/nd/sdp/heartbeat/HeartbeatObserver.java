package com.nd.sdp.heartbeat;

import com.nd.sdp.core.connection.packet.ReceivedPacket;

/**
 * Stand-in (maker's IM heartbeat module): told when the connection times out, receives, resets.
 */
public interface HeartbeatObserver {
    void onTimeout();

    void onPacketReceived(ReceivedPacket packet);

    void onReset();
}
