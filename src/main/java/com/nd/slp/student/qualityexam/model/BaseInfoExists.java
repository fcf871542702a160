/*
 * Holder for a single existence flag; the no-arg constructor leaves it false until setExists is
 * called.
 */
package com.nd.slp.student.qualityexam.model;

/**
 * base info 是否存在
 */

public class BaseInfoExists {
    private boolean exists;

    public BaseInfoExists() {
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
