package com.nd.sdp.android.commentui.bean;

import java.io.Serializable;

/** Stand-in (maker's comment UI): a comment written here that is being sent, or failed to be sent. */
public class PostParam implements Serializable {
    private String bizType;
    private String objectId;
    private String content;
    private boolean failToSend;

    public PostParam(String bizType, String objectId, String content) {
        this.bizType = bizType;
        this.objectId = objectId;
        this.content = content;
    }

    public String getBizType() {
        return bizType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getContent() {
        return content;
    }

    public boolean isFailToSend() {
        return failToSend;
    }

    public void setFailToSend(boolean failToSend) {
        this.failToSend = failToSend;
    }
}
