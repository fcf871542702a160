/*
 * Holds three strings for one upload session (access_url, dist_path and session_id) and is nested
 * in AttachUploadInfo as its upload_session; nothing here checks or derives any of them.
 */
package com.nd.slp.faq.teacher.entity;

/**
 * 上传附件信息
 */

public class AttachSessionInfo {
    private String access_url;
    private String dist_path;
    private String session_id;

    /**
     * All fields start as null.
     */
    public AttachSessionInfo() {
    }

    public String getAccess_url() {
        return access_url;
    }

    public void setAccess_url(String access_url) {
        this.access_url = access_url;
    }

    public String getDist_path() {
        return dist_path;
    }

    public void setDist_path(String dist_path) {
        this.dist_path = dist_path;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
