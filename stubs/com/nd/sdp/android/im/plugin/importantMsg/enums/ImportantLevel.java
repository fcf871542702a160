package com.nd.sdp.android.im.plugin.importantMsg.enums;

/**
 * Stand-in (maker's important-message plugin): how important a message is (ZERO: not). ONE, TWO,
 * THREE are the names the chat-list supplier gives the three levels; a flag reads as IMPORTANT,
 * MORE_IMPORTANT or MOST_IMPORTANT.
 */
public enum ImportantLevel {
    ZERO, IMPORTANT, MORE_IMPORTANT, MOST_IMPORTANT, ONE, TWO, THREE
}
