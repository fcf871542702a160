package com.nd.ele.android.exp.core.data.model;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): a photo attached to an answer: its (local) address,
 * and once uploaded the id of its content-service entry and its type.
 */
public class UserAnswerAttachment implements Serializable {
    private final String attachmentUrl;
    private String attachmentId;
    private String attachmentType;

    public UserAnswerAttachment(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }
}
