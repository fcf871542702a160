package com.nd.android.im.extend.interfaces.view;

import android.content.Context;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/** Stand-in (maker's IM extension interfaces): an entry of a message's long-press menu. */
public interface IChatListLongClickMenu {
    String getLabel(Context context);

    int getIConResId();

    void onClick(Context context, ISDPMessage message);
}
