package com.nd.android.cmtirt.bean.counter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's comment/interaction SDK): the counts of one object: its praises, whether the
 * user praised it, and whether it may be commented on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CmtIrtObjectCounter {
    @JsonProperty("object_id")
    private String objectId;
    @JsonProperty("praise")
    private int praise;
    @JsonProperty("praised")
    private boolean praised;
    @JsonProperty("comment_switch")
    private boolean commentSwitch = true;

    public String getObjectId() {
        return objectId;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isCommentSwitch() {
        return commentSwitch;
    }

    public void setCommentSwitch(boolean commentSwitch) {
        this.commentSwitch = commentSwitch;
    }
}
