package com.nd.sdp.android.im.plugin.importantMsg.enums;

/** Stand-in (maker's important-message plugin): whether an important message was acknowledged. */
public enum ImportantStatus {
    UNCONFIRMED, CONFIRMED
}
