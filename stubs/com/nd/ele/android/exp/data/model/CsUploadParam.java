package com.nd.ele.android.exp.data.model;

/** Stand-in (maker's e-learning exam player): where answer photos go on the content service: the folder path and the upload session. */
public class CsUploadParam {
    private final String session;
    private final String path;

    public CsUploadParam(String session, String path) {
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
