/*
 * Progress is a boxed Double, so it can be null, and unboxing it then throws.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * How far a student got in one recommended resource (progress, 0 to 1).
 */
public class ResProgressBean implements Serializable {
    private String id;
    private Double progress;

    public String getId() {
        return id;
    }

    public Double getProgress() {
        return progress;
    }
}
