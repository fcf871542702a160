/*
 * Notification for an important message whose text comes from an ImportantMessageContentSupplier
 * rather than from the base notification's own content.
 */
package com.nd.sdp.android.im.plugin.importantMsg.notification;

import android.content.Context;

import com.nd.android.im.extend.interfaces.view.IContentSupplier;
import com.nd.module_im.notification.impl.MsgNotification;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;

/**
 * 重要消息通知
 */
public class ImportantMsgNotification  extends MsgNotification{

    public ImportantMsgNotification(ISDPMessage message) {
        super(message);
    }

    @Override
    protected Observable<CharSequence> getContent(Context context) {
        // A new supplier is created on every call; the supplier declares no fields of its own.
        IContentSupplier supplier = new ImportantMessageContentSupplier();
        return supplier.getContentForNotificationObservable(context, mMessage);
    }
}
