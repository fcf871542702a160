/*
 * Serializable pair of an id and a url string, with plain getters and setters; neither value is
 * checked.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamAnswerAttachmentDataItemBean implements Serializable {
    private String url;
    private String id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
