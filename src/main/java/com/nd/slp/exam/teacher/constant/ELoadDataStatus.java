package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Lowercase names are exactly what name() and valueOf use.
 */
public enum ELoadDataStatus {
    status_init,
    status_loading,
    status_failed,
    status_nodata,
    status_success;

    ELoadDataStatus() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
