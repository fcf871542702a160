package com.nd.sdp.anrmonitor.bean;

import com.nd.sdp.anrmonitor.core.internal.BlockInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (maker's block monitor): a block as it is stored and reported.
 */
public class BlockMonitorBean {
    private String appVersionName;
    private String appVersionCode;
    private String uid;
    private long timeStart;
    private long timeCost;
    private String stack;

    public void convert(String appVersionName, String appVersionCode, BlockInfo info, String uid) {
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.uid = uid;
        this.timeStart = info.timeStart;
        this.timeCost = info.timeCost;
        this.stack = info.stack;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("app_version_name", appVersionName).put("app_version_code", appVersionCode)
                .put("uid", uid).put("time_start", timeStart).put("time_cost", timeCost).put("stack", stack);
    }
}
