/*
 * Serializable pair of an upload path and a session string. ExamGetSessionImpl turns the session
 * string into a UUID.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamUploadInfoBean implements Serializable {
    private String path;
    /**
     * Must be null or a UUID in standard text form, because ExamGetSessionImpl passes it to
     * UUID.fromString.
     */
    private String session;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
