package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Lowercase names are exactly what name() and valueOf use.
 */
public enum EUtsStateValidity {

//    invalid:无效   not_enough:有效，所需素材数目不足  valid:有效，所需素材数目足够
    invalid, not_enough, valid;

    EUtsStateValidity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
