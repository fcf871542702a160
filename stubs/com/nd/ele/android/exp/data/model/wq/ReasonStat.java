package com.nd.ele.android.exp.data.model.wq;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): how many of the user's wrong questions have a wrong reason.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReasonStat {
    @JsonProperty("reason")
    private String reason;
    @JsonProperty("count")
    private int count;

    public String getReason() {
        return reason;
    }

    public int getCount() {
        return count;
    }
}
