package com.nd.sdp.core.connection.state;

/**
 * Stand-in (maker's IM connection core): which direction of a connection is watched for idleness.
 */
public enum IdleState {
    None, Recv, Send, Both
}
