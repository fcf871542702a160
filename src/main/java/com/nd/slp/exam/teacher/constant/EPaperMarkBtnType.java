package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Constant names are what name() returns; renaming changes those strings.
 */
public enum EPaperMarkBtnType {
    START,
    CONTINUE,
    SUBMIT,
    OVER;

    EPaperMarkBtnType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
