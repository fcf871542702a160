package com.nd.android.cmtirt.bean.counter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Stand-in (maker's comment/interaction SDK): the counts of one object: its praises and whether the user praised it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CmtIrtObjectCounter {
    @JsonProperty("object_id")
    private String objectId;
    @JsonProperty("praise")
    private int praise;
    @JsonProperty("praised")
    private boolean praised;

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
}
