package com.nd.sdp.core.connection.session;

import com.nd.sdp.core.connection.state.IdleState;

/**
 * Stand-in (maker's IM connection core): when a connection counts as idle.
 */
public class HeartbeatConfig {
    private final IdleState idleState;
    private final long recvIdleTimeout;
    private final long sendIdleTimeout;

    public HeartbeatConfig(IdleState idleState, long recvIdleTimeout, long sendIdleTimeout) {
        this.idleState = idleState;
        this.recvIdleTimeout = recvIdleTimeout;
        this.sendIdleTimeout = sendIdleTimeout;
    }

    public IdleState getIdleState() {
        return idleState;
    }

    public long getRecvIdleTimeout() {
        return recvIdleTimeout;
    }

    public long getSendIdleTimeout() {
        return sendIdleTimeout;
    }
}
