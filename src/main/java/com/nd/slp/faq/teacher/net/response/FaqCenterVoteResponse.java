/*
 * Read from JSON with unknown fields ignored; a status the response omits stays 0, which reads as
 * opposed.
 */
package com.nd.slp.faq.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The outcome of a vote on an answer: 1 supported, 0 opposed, -1 withdrawn.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqCenterVoteResponse {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
