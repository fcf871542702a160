/*
 * These are the keeper's calls back to its owner: a timed-out connection, each packet received,
 * and a reset.
 */
package com.nd.sdp.heartbeat;

import com.nd.sdp.core.connection.packet.ReceivedPacket;

/**
 * IM heartbeat module, written from its callers: told when the connection times out, receives,
 * resets.
 */
public interface HeartbeatObserver {
    void onTimeout();

    void onPacketReceived(ReceivedPacket packet);

    void onReset();
}
