/*
 * A session reports to its heartbeat keeper through these calls: received packets, resets with any
 * data, idle checks, receive-time updates and packets awaiting answers.
 */
package com.nd.sdp.heartbeat;

import com.nd.sdp.core.connection.packet.PendingPacket;
import com.nd.sdp.core.connection.packet.ReceivedPacket;

/**
 * IM heartbeat module, written from its callers: what a session tells its heartbeat keeper.
 */
public interface HeartbeatHandler {
    void onPacketReceived(ReceivedPacket packet);

    void reset(Object data);

    void checkIdle();

    void updateRecvTime();

    void addPendingPacket(PendingPacket packet);
}
