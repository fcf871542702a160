package com.nd.module_im.common.utils;

import android.content.Context;
import android.util.Log;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * Stand-in (maker's IM component): the contact picker that forwards a message. The IM's screens are
 * not in this app: the forward is only logged.
 */
public class SelectContactManager {
    public static void startSelectContactActivityByForward(Context context, ISDPMessage message) {
        Log.i("SelectContact", "forward message " + message.getLocalMsgID());
    }
}
