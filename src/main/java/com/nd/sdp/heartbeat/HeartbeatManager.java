/*
 * Tracks when a session last sent and received traffic. On each checkIdle call it acts on
 * whichever idle mode the session's HeartbeatConfig selects. In receive mode, a silence longer
 * than the timeout reports a timeout to the observer. In send or both modes it sends a heartbeat
 * request, or, if the oldest pending heartbeat has expired, reports a timeout and drops it.
 * Incoming packets go to the observer and refresh the receive time; addPendingPacket fills the
 * pending list and reset clears it.
 */
package com.nd.sdp.heartbeat;

import com.nd.sdp.core.connection.packet.PendingPacket;
import com.nd.sdp.core.connection.packet.ReceivedPacket;
import com.nd.sdp.core.connection.session.HeartbeatConfig;
import com.nd.sdp.core.connection.session.HeartbeatEventListener;
import com.nd.sdp.core.connection.session.Session;
import com.nd.sdp.core.connection.state.IdleState;
import com.nd.sdp.core.connection.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HeartbeatManager implements HeartbeatHandler {

    private Session session = null;
    private HeartbeatObserver observer = null;
    private HeartbeatConfig config = null;
    private long lastRecvTime = System.currentTimeMillis();
    private long lastSendTime = System.currentTimeMillis();
    private List<PendingPacket> pendingPackets = new ArrayList<PendingPacket>();
    private HeartbeatEventListener eventListener = null;

    public HeartbeatManager(Session session, HeartbeatObserver observer, HeartbeatEventListener eventListener) {
        // Only session and observer are required; eventListener may be null.
        if (session == null || observer == null) {
            throw new IllegalArgumentException("Wrong Argument, Session:" + session + ", HeartbeatObserver:" + observer);
        }

        lastSendTime = lastRecvTime = System.currentTimeMillis();
        this.session = session;
        // Taken from the session once; every idle check and getIdleDuration read its idle state
        // and timeouts.
        this.config = this.session.getConfig();
        this.observer = observer;
        this.eventListener = eventListener;
    }

    @Override
    public void onPacketReceived(ReceivedPacket packet) {
        this.observer.onPacketReceived(packet);

        updateRecvTime();
    }

    @Override
    public void reset(Object data) {
        observer.onReset();
        updateSendTime();
        pendingPackets.clear();
    }

    @Override
    public void checkIdle() {
        if (config.getIdleState() != IdleState.None) {
            if (config.getIdleState() == IdleState.Recv) {
                if (isRecvIdle()) {
                    Logger.log("in stream both idled:" + getIdleDuration());
                    notifyObserverTimeout();
                    // Restarting the receive window means the next timeout fires only after
                    // another full receive timeout of silence, not on every check.
                    updateRecvTime();
                }
            } else if (config.getIdleState() == IdleState.Send) {
                if (isSendIdle()) {
                    Logger.log("out stream both idled:" + getIdleDuration());
                    checkOutgoingHeartbeat();
                }
            } else if (config.getIdleState() == IdleState.Both) {
                if (isSendIdle() && isRecvIdle()) {
                    Logger.log("in and out stream both idled:" + getIdleDuration());
                    checkOutgoingHeartbeat();
                }
            }
        }
    }

    private void notifyObserverTimeout() {
        observer.onTimeout();
    }

    /**
     * Drops the oldest pending heartbeat once it timed out, or sends a new heartbeat request if none is pending.
     */
    private void checkOutgoingHeartbeat() {
        if (pendingPackets.size() > 0) {
            PendingPacket oldest = pendingPackets.get(0);
            // Only the head of the list is examined, so at most one packet is dropped per check.
            if (oldest.isOverTime()) {
                observer.onTimeout();
                // Restarts the send-idle window, so the next heartbeat waits a full send timeout.
                updateSendTime();
                pendingPackets.remove(oldest);
            }
        } else {
            // The sent request is not added to pendingPackets here; that list grows only through
            // addPendingPacket.
            PendingPacket request = session.getPacketGenerator().generateHeartbeatRequestPacket();
            session.sendPacket(request);
        }
    }

    private boolean isRecvIdle() {
        // The comparison is strict: with a 30000 ms timeout, exactly 30000 ms since the last
        // receive does not count as idle yet.
        return System.currentTimeMillis() - lastRecvTime > config.getRecvIdleTimeout();
    }

    private boolean isSendIdle() {
        return System.currentTimeMillis() - lastSendTime > config.getSendIdleTimeout();
    }

    @Override
    public void updateRecvTime() {
        lastRecvTime = System.currentTimeMillis();
    }

    public void updateSendTime() {
        lastSendTime = System.currentTimeMillis();
    }

    public long getIdleDuration() {
        long idle;

        if (config.getIdleState() == IdleState.Recv) {
            idle = System.currentTimeMillis() - lastRecvTime;
        } else if (config.getIdleState() == IdleState.Send) {
            idle = System.currentTimeMillis() - lastSendTime;
        } else if (config.getIdleState() == IdleState.Both) {
            long inIdle;
            long outIdle;
            outIdle = System.currentTimeMillis() - lastSendTime;
            inIdle = System.currentTimeMillis() - lastRecvTime;
            // Both mode reports the smaller gap. For example, 8000 ms since the last send and
            // 12000 ms since the last receive gives 8000, the time both directions have been idle.
            if (outIdle < inIdle) {
                idle = outIdle;
            } else {
                idle = inIdle;
            }
        } else {
            // IdleState.None, and any value not matched above, yields 0.
            idle = 0;
        }

        return idle;
    }

    @Override
    public void addPendingPacket(PendingPacket packet) {
        pendingPackets.add(packet);
    }


}
