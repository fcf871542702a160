package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's configurable-page SDK): the counters of an item, as its message address
 * answers them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemMsg {
    @JsonProperty("msg_count")
    private int msgCount;
    @JsonProperty("has_tip")
    private int hasTip;

    public int getMsgCount() {
        return msgCount;
    }

    public int getHasTip() {
        return hasTip;
    }
}
