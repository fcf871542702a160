package com.nd.hy.android.cs.wrap;

/** Stand-in (maker's content-service wrapper): where uploads go: the upload session and the folder path. */
public class CsContext {
    private final String session;
    private final String path;

    public CsContext(String session, String path) {
        this.session = session;
        this.path = path;
    }

    public String getSession() {
        return session;
    }

    public String getPath() {
        return path;
    }
}
