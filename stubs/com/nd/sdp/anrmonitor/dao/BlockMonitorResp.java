package com.nd.sdp.anrmonitor.dao;

/**
 * Stand-in (maker's block monitor): the server's answer to a report.
 */
public class BlockMonitorResp {
    private final int status;

    public BlockMonitorResp(int status) {
        this.status = status;
    }
}
