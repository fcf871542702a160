package com.nd.sdp.android.im.plugin.importantMsg.util;

import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;

/**
 * Stand-in (maker's important-message plugin): the importance kept in a message's flag: its two
 * lowest bits are the level (0: not important).
 */
public class MessageFlagUtil {
    public static ImportantLevel getImportantLevel(int flag) {
        return ImportantLevel.values()[flag & 0x3];
    }

    public static boolean isImportant(int flag) {
        return getImportantLevel(flag) != ImportantLevel.ZERO;
    }
}
