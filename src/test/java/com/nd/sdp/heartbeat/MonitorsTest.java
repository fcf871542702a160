/*
 * Exercises three monitors independently. HeartbeatManager runs against a fake Connection that
 * records sent packets and counts timeouts. BlockContext takes its block threshold from the APM
 * config, stores a block, and DataOperator uploads it to a local server and then has nothing left.
 * MafInsertDatabaseRunnable writes one NetworkMonitorCell per request with its query or body,
 * elapsed time and status.
 */
package com.nd.sdp.heartbeat;

import android.content.Context;

import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.apm.PlutoApmConfig;
import com.nd.apm.bridge.ILoaderBridge;
import com.nd.sdp.anrmonitor.BlockContext;
import com.nd.sdp.anrmonitor.DataOperator;
import com.nd.sdp.anrmonitor.core.internal.BlockInfo;
import com.nd.sdp.core.connection.packet.PacketGenerator;
import com.nd.sdp.core.connection.packet.PendingPacket;
import com.nd.sdp.core.connection.packet.ReceivedPacket;
import com.nd.sdp.core.connection.session.HeartbeatConfig;
import com.nd.sdp.core.connection.session.Session;
import com.nd.sdp.core.connection.state.IdleState;
import com.nd.sdp.networkmonitor.greendao.NetMonitorCache;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.nd.sdp.networkmonitor.rest.MafInsertDatabaseRunnable;
import com.nd.smartcan.core.restful.ResourceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The monitors: connection heartbeat, main-thread blocks (ANR) and monitored requests. */
@RunWith(RobolectricTestRunner.class)
public class MonitorsTest {

    /** A connection that keeps what it sends; the observer counts timeouts. */
    private static class Connection implements Session, PacketGenerator, HeartbeatObserver {
        /**
         * Built with the idle state under test and both numeric settings 0, so a few milliseconds
         * without traffic are enough for checkIdle to act.
         */
        final HeartbeatConfig config;
        /**
         * Every packet the manager asks to send, in order.
         */
        final List<PendingPacket> sent = new ArrayList<>();
        int timeouts;

        Connection(IdleState state) {
            config = new HeartbeatConfig(state, 0, 0);
        }

        public HeartbeatConfig getConfig() { return config; }
        public PacketGenerator getPacketGenerator() { return this; }
        public void sendPacket(PendingPacket packet) { sent.add(packet); }
        /**
         * A fixed one-byte heartbeat packet, enough to be added back as pending.
         */
        public PendingPacket generateHeartbeatRequestPacket() { return new PendingPacket(new byte[]{1}, 0); }
        public void onTimeout() { timeouts++; }
        public void onPacketReceived(ReceivedPacket packet) { }
        public void onReset() { }
    }

    @Test
    public void heartbeatIsSentWhenSendingIdlesAndAnUnansweredOneTimesOut() throws Exception {
        // Send-idle connection: after 5 ms without sending, checkIdle sends one heartbeat.
        Connection send = new Connection(IdleState.Send);
        HeartbeatManager manager = new HeartbeatManager(send, send, null);
        Thread.sleep(5);
        manager.checkIdle();
        assertEquals(1, send.sent.size());
        // The heartbeat is registered as awaiting an answer. The next check reports one timeout
        // and sends no second heartbeat.
        manager.addPendingPacket(send.sent.get(0));
        Thread.sleep(5);
        manager.checkIdle();
        assertEquals(1, send.timeouts);
        assertEquals(1, send.sent.size());

        // Receive-idle connection: the check reports a timeout directly and never sends a
        // heartbeat.
        Connection recv = new Connection(IdleState.Recv);
        manager = new HeartbeatManager(recv, recv, null);
        Thread.sleep(5);
        manager.checkIdle();
        assertEquals(1, recv.timeouts);
        assertEquals(0, recv.sent.size());
    }

    @Test
    public void blocksOffWifiAreKeptThenUploadedAndRemoved() throws Exception {
        DocumentServer server = new DocumentServer();
        try {
            final PlutoApmConfig config = new PlutoApmConfig("20001", 3000, server.url());
            BlockContext block = new BlockContext(new ILoaderBridge() {
                public PlutoApmConfig getPlutoApmConfig() {
                    return config;
                }
            });
            // A bridge's config supplies 3000; without a bridge the default is 5000.
            assertEquals(3000, block.provideBlockThreshold());
            assertEquals(5000, new BlockContext(null).provideBlockThreshold());
            Context context = RuntimeEnvironment.getApplication();
            // onBlock stores the block, and the next uploadAll sends it.
            block.onBlock(context, new BlockInfo(1000, 4000, "main"));
            new DataOperator().uploadAll(context, config).toBlocking().single();
            // Each recorded request is an array of method, path and body; the upload is a POST
            // whose body carries the app id "20001".
            assertEquals("POST", server.requests().get(0)[0]);
            assertTrue(server.requests().get(0)[2].contains("20001"));
            // The stored block was removed after the first upload, so a second upload fails.
            // toBlocking may wrap the error, so the message is taken from the cause when there is
            // one.
            try {
                new DataOperator().uploadAll(context, config).toBlocking().single();
                fail("nothing is left to send");
            } catch (RuntimeException expected) {
                assertEquals("block list is null!!!", expected.getCause() == null ? expected.getMessage() : expected.getCause().getMessage());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRequestIsRecordedWithItsQueryTimeAndStatus() {
        Context context = RuntimeEnvironment.getApplication();
        // A query-string URL, no response or error, start 1000 and end 1250.
        new MafInsertDatabaseRunnable(context, "20001", new NetworkRequest(0, "http://api.example/v1/x?a=1", null),
                null, null, 1000, 1250).run();
        // A request with body "body" and a 404 ResourceException, start 1000 and end 1100.
        new MafInsertDatabaseRunnable(context, "20001", new NetworkRequest(1, "http://api.example/v1/y", "body"),
                null, new ResourceException(404, null), 1000, 1100).run();
        List<NetworkMonitorCell> cells = NetMonitorCache.all();
        // The last two rows are the two just inserted, in insertion order; earlier rows may exist
        // from other tests.
        NetworkMonitorCell get = cells.get(cells.size() - 2);
        NetworkMonitorCell post = cells.get(cells.size() - 1);
        // The query after "?" becomes params, and elapsed is 1250 − 1000 = 250. With no error the
        // status is stored as -999.
        assertEquals("a=1", get.params);
        assertEquals(250, get.elapsed);
        assertEquals(-999, get.status_code);
        // For the request with a body, params is the body itself and size is its 4 bytes; the
        // error's 404 becomes the status.
        assertEquals("body", post.params);
        assertEquals(4, post.size);
        assertEquals(404, post.status_code);
    }
}
