/*
 * Maps a method number to its name by array index, so getString(1) gives POST, while a negative
 * number or 6 and above gives UNKNOWN.
 */
package com.nd.sdp.networkmonitor.rest;

/**
 * Network monitor, written from its callers: the name of a request method by its number.
 */
public class MafMethod {
    private static final String[] NAMES = {"GET", "POST", "PUT", "DELETE", "HEAD", "PATCH"};

    public static String getString(int method) {
        return method >= 0 && method < NAMES.length ? NAMES[method] : "UNKNOWN";
    }
}
