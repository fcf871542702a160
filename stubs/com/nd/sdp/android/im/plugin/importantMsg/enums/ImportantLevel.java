package com.nd.sdp.android.im.plugin.importantMsg.enums;

/** Stand-in (maker's important-message plugin): how important a message is (ZERO: not). */
public enum ImportantLevel {
    ZERO, IMPORTANT, MORE_IMPORTANT, MOST_IMPORTANT
}
