/*
 * Holds fixed version strings and limits, plus public static logging state that is not final, so
 * any class can read and change it at run time.
 */
package com.lanvatia.core;

import com.lanvatia.cube.util.BuildType;

public class CoreConstants {
    public static final String VERSION = "1.0";
    public static final String buildNumber = "19";
    /**
     * 32767 equals Short.MAX_VALUE.
     */
    public static final int maxShortValue = 32767;

    public static BuildType logLevel = BuildType.release;

    public static boolean loggingEnabled = true;

    public static int errorCount = 0;

    public static int warningCount = 0;

    public static String lastMessage = "";

    public static final int retryLimit = 3;

    public CoreConstants() {
    }
}
