/*
 * Supplies text for control messages and gives shakes special handling. getContentObservable
 * chooses among three cases. Non-shake messages show their raw text. A shake sent by the local
 * user looks up the conversation's chatter in the contact cache and formats im_chat_shake_me with
 * that display name. A shake from someone else gets a fixed label styled with the shake color.
 * getContentForChatObservable checks the SHAKING control type separately and returns a short shake
 * label for it.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.nd.app.factory.slp.teacher.R;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.NameValue;
import com.nd.module_im.common.utils.IMStringUtils;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.util.ConversationUtils;
import com.nd.module_im.im.util.MessageUtils;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.ControlType;
import nd.sdp.android.im.sdk.im.message.IControlMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;
import rx.functions.Func1;

/**
 * 抖动消息内容提供者
 */
public class ShakeMessageContentSupplier extends BaseMessageContentSupplier {
    public ShakeMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        // Plain getContent does not single out shakes and calls getRawMessage directly, so it
        // needs a non-null message.
        return message.getRawMessage();
    }

    @Override
    protected Observable<Pair<Boolean, CharSequence>> getContentObservable(final Context context, final ISDPMessage message) {
        Observable<Pair<Boolean, CharSequence>> observable;
        // The branch is decided by MessageUtils.isShakeMessage here, whereas
        // getContentForChatObservable tests the control type itself. The two checks are
        // independent.
        if (!MessageUtils.isShakeMessage(message)) {
            observable = Observable.just(Pair.create(true, message.getRawMessage()));
        } else if (message.isFromSelf()){
            // The peer's URI comes only from the cached conversation. On a cache miss the method
            // falls back to the raw text instead of loading the conversation.
            IConversation conv = ConversationUtils.getConversationFromCache(message.getConversationId());
            if (conv == null) {
                observable = Observable.just(Pair.create(true, message.getRawMessage()));
            } else {
                String uri = conv.getChatterURI();
                // On this asynchronous path, the emitted flag is the first element of the contact
                // cache's NameValue rather than the constant true used by the other branches.
                observable = ContactCacheManagerProxy.getInstance()
                        .getDisplayNameValue(ContactCacheType.USER, uri)
                        .map(new Func1<NameValue, Pair<Boolean, CharSequence>>() {
                    {
                    }

                    @Override
                    public Pair<Boolean, CharSequence> call(NameValue nameValue) {
                        // nameValue.second must be non-null. Its string form becomes the format
                        // argument of im_chat_shake_me.
                        String name = nameValue.second.toString();
                        return Pair.create(nameValue.first, context.getString(R.string.im_chat_shake_me, name));
                    }
                });
            }
        } else {
            // An incoming shake needs no lookup, so a fixed label is emitted at once after
            // getSpannedContent applies the shake color across its full length.
            String content = context.getString(R.string.im_chat_shake_other);
            observable = Observable.just(Pair.create(true,
                    IMStringUtils.getSpannedContent(context, content, content.length(), R.color.chatlist_shake_color, Typeface.NORMAL)));
        }

        return observable;
    }

    @NonNull
    @Override
    public String getContentType() {
        return "ctl/json";
    }

    @Override
    public Observable<CharSequence> getContentForChatObservable(Context context, ISDPMessage message) {
        // A missing message yields a null Observable rather than an empty one, so callers must
        // check the result before subscribing.
        if (message == null){
            return null;
        }else if (message instanceof IControlMessage
                && ((IControlMessage)message).getControlType() == ControlType.SHAKING){
            // This applies only to control messages whose type is SHAKING. Any other message,
            // control or not, falls through to its raw text.
            return Observable.just(context.getString(R.string.im_chat_shake));
        }
        return Observable.just(message.getRawMessage());
    }


}
