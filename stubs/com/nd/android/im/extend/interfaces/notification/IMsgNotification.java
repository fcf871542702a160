package com.nd.android.im.extend.interfaces.notification;

import android.content.Context;

import rx.Observable;

/** Stand-in (maker's IM extension interfaces): a message's notification and its text. */
public interface IMsgNotification {
    Observable<CharSequence> getContentObservable(Context context);
}
