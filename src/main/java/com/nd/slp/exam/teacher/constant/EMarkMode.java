package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * The names fixed and random are exactly what name() returns.
 */
public enum EMarkMode {
    fixed,
    random;

    EMarkMode() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
