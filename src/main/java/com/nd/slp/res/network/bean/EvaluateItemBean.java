/*
 * Adds a read-only id to the fields inherited from EvaluateBodyBean; there is no setter for it.
 */
package com.nd.slp.res.network.bean;

/**
 * An evaluation as the server keeps it: what was sent in the evaluation body, and its id.
 */
public class EvaluateItemBean extends EvaluateBodyBean {
    private String id;

    public String getId() {
        return id;
    }
}
