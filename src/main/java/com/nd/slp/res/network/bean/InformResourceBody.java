/*
 * Write-only holder: both fields have setters and no getters, and either one stays null if its
 * setter is never called.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * Request body of a resource report: the reason chosen and the user's description.
 */
public class InformResourceBody implements Serializable {
    private String reason;
    private String description;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
