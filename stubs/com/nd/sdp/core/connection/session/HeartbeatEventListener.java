package com.nd.sdp.core.connection.session;

/**
 * Stand-in (maker's IM connection core): told of a session's heartbeat events.
 */
public interface HeartbeatEventListener {
}
