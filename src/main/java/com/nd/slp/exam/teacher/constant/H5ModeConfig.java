/*
 * Reports a mode: getMode always returns the fixed string "debug".
 */
package com.nd.slp.exam.teacher.constant;

public class H5ModeConfig {

    private final static String MODE_DEBUG = "debug";

    public H5ModeConfig() {
    }

    public static String getMode() {
        return MODE_DEBUG;
    }
}
