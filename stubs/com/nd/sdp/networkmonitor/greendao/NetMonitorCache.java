package com.nd.sdp.networkmonitor.greendao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's network monitor store, a database there): the monitored requests, in memory.
 */
public class NetMonitorCache {
    private static final List<NetworkMonitorCell> CELLS = new ArrayList<NetworkMonitorCell>();

    public static synchronized void save(Context context, NetworkMonitorCell cell) {
        CELLS.add(cell);
    }

    public static synchronized List<NetworkMonitorCell> all() {
        return new ArrayList<NetworkMonitorCell>(CELLS);
    }
}
