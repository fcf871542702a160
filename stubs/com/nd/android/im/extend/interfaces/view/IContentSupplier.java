package com.nd.android.im.extend.interfaces.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import rx.Observable;

/** Stand-in (maker's IM extension interfaces): the texts shown for a kind of message. */
public interface IContentSupplier {
    Observable<CharSequence> getContentForChatObservable(Context context, ISDPMessage message);

    Observable<CharSequence> getContentSummaryForMultiForward(Context context, ISDPMessage message, int emotionSize);

    Observable<Pair<Boolean, CharSequence>> getContentForRecentConversationObservable(Context context, ISDPMessage message, int emotionSize);

    Observable<CharSequence> getContentForNotificationObservable(Context context, ISDPMessage message);

    @NonNull
    String getContentType();
}
