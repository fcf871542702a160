package com.nd.module_im.im.widget.chat_listitem.item_presenter.impl;

import android.support.v4.util.Pair;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import rx.Observable;

/**
 * Stand-in (maker's IM component): puts the text of the user's language in place of a message's
 * text. Messages here carry one language only: the text stays, marked replaceable.
 */
public class MultiLanguageItemPresenter {
    public static Observable<Pair<Boolean, CharSequence>> getReplaceObservable(ISDPMessage message, CharSequence content) {
        return Observable.just(Pair.create(true, content));
    }
}
