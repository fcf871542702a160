package com.nd.android.im.extend.interfaces.notification;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/** Stand-in (maker's IM extension interfaces): makes the notifications of the messages it takes. */
public interface IMsgNotificationFactory {
    IMsgNotification get(ISDPMessage message);

    boolean isValid(ISDPMessage message);

    int getPriority();
}
