package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): how a user's answer was marked (status 1 right,
 * 2 wrong, 3 half right), per sub-question too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserQuestionMark implements Serializable {
    @JsonProperty("status")
    private int status;
    @JsonProperty("subs")
    private List<Sub> subs;

    /** The marking of a sub-answer. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sub implements Serializable {
        @JsonProperty("status")
        private int status;

        public int getStatus() {
            return status;
        }
    }

    public int getStatus() {
        return status;
    }

    public List<Sub> getSubs() {
        return subs;
    }
}
