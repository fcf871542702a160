package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Lowercase names are exactly what name() and valueOf use.
 */
public enum EResourceOriginType {
    local, third, master;

    EResourceOriginType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
