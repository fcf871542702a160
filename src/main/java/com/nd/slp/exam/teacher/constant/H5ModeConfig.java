package com.nd.slp.exam.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

public class H5ModeConfig {

    private final static String MODE_DEBUG = "debug";

    public H5ModeConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Always returns "debug"; no other mode exists in this class.
     */
    public static String getMode() {
        return MODE_DEBUG;
    }
}
