package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Constant names are what name() returns; renaming changes those strings.
 */
public enum EStuMarkStatus {
    UNMARK,
    MARKED;

    EStuMarkStatus() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
