package com.nd.sdp.im.editwidget.filetransmit.data;

/** Stand-in (maker's edit widgets): a content-service upload session. */
public class CSSession {
    private String session;
    private String path;
    private long expireAt;

    public void setSession(String session) {
        this.session = session;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }
}
