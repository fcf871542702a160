package com.nd.module_im.notification.impl;

import android.content.Context;

import com.nd.android.im.extend.interfaces.notification.IMsgNotification;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import rx.Observable;

/** Stand-in (maker's IM component): the notification of a message; its text from getContent. */
public abstract class MsgNotification implements IMsgNotification {
    protected final ISDPMessage mMessage;

    public MsgNotification(ISDPMessage message) {
        mMessage = message;
    }

    @Override
    public Observable<CharSequence> getContentObservable(Context context) {
        return getContent(context);
    }

    protected abstract Observable<CharSequence> getContent(Context context);
}
