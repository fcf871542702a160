/*
 * A question with its id, title, body text and a list of AttachInfo attachments, mapped from JSON
 * with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 微课答疑的问题.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MicrocourseQuestionInfo implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Each AttachInfo read here has attachInfos unset, because JSON skips that field. The list
     * itself is null when the JSON has no attachments.
     */
    private List<AttachInfo> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachInfo> attachments) {
        this.attachments = attachments;
    }
}
