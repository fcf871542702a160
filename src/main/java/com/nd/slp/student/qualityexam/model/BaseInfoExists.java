package com.nd.slp.student.qualityexam.model;

import com.nd.sdp.imapp.fix.Hack;

/**
 * base info 是否存在
 */

public class BaseInfoExists {
    /**
     * Defaults to false until setExists is called, so a fresh instance reports no base info.
     */
    private boolean exists;

    public BaseInfoExists() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
