/*
 * Wraps a single int status; a status that is never set reads 0, the same value as opposed.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;

/**
 * The outcome of a vote on an answer: 1 supported, 0 opposed, -1 withdrawn.
 */
public class VoteResponseBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
