package com.nd.sdp.anrmonitor.dao;

import android.content.Context;

import com.nd.apm.PlutoApmConfig;
import com.nd.sdp.anrmonitor.bean.BlockMonitorBean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Stand-in (maker's block monitor): a report of blocks, as the JSON body it is sent as.
 */
public class BlockMonitorReq {
    private final String body;

    public BlockMonitorReq(Context context, PlutoApmConfig config, List<BlockMonitorBean> beans) {
        JSONArray array = new JSONArray();
        try {
            for (BlockMonitorBean bean : beans) {
                array.put(bean.toJson());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        body = array.toString();
    }

    public String getBody() {
        return body;
    }
}
