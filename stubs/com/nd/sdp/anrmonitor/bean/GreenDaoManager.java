package com.nd.sdp.anrmonitor.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's block monitor store, a GreenDAO database there): the blocks waiting to be
 * reported, kept in memory.
 */
public class GreenDaoManager {
    private static final GreenDaoManager INSTANCE = new GreenDaoManager();
    private final List<BlockMonitorBean> beans = new ArrayList<BlockMonitorBean>();

    public static GreenDaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void insertInfo(Context context, BlockMonitorBean bean) {
        beans.add(bean);
    }

    public synchronized List<BlockMonitorBean> queryUpdateList(Context context) {
        return new ArrayList<BlockMonitorBean>(beans);
    }

    public synchronized void deleteObject(Context context, BlockMonitorBean bean) {
        beans.remove(bean);
    }
}
