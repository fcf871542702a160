package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * The lowercase names are exactly what name() returns; renaming one changes that string.
 */
public enum EDocumentFileType {

    pdf, html, image, thumbnail;

    EDocumentFileType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
