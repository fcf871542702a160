package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Lowercase names are exactly what name() and valueOf use.
 */
public enum EResCatalogType {
    catalog, video, audio, document, h5;

    EResCatalogType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
