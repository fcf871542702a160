package com.nd.sdp.networkmonitor.greendao;

/**
 * Stand-in (maker's network monitor, a GreenDAO entity there): one monitored request.
 */
public class NetworkMonitorCell {
    public String system_version;
    public String app_version;
    public String build_version;
    public String uid;
    public String method;
    public long elapsed;
    public String network_type;
    public String hostname;
    public String params;
    public long size;
    public int status_code;
    public long timestamp;
    public String url;
    public String headers;
    public String stack;

    public void setSystem_version(String v) { system_version = v; }

    public void setApp_version(String v) { app_version = v; }

    public void setBuild_version(String v) { build_version = v; }

    public void setUid(String v) { uid = v; }

    public void setMethod(String v) { method = v; }

    public void setElapsed(long v) { elapsed = v; }

    public void setNetwork_type(String v) { network_type = v; }

    public void setHostname(String v) { hostname = v; }

    public void setParams(String v) { params = v; }

    public void setSize(long v) { size = v; }

    public void setStatus_code(int v) { status_code = v; }

    public void setTimestamp(long v) { timestamp = v; }

    public void setUrl(String v) { url = v; }

    public void setHeaders(String v) { headers = v; }

    public void setStack(String v) { stack = v; }
}
