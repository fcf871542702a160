/*
 * Supplies the display text for audio messages. getContent and getContentObservable both go
 * through describeAudioMessage, which returns a localized label for an IAudioMessage, the raw
 * message text for any other type, and null for no message. The observable variant always emits a
 * single pair whose flag is true. It also styles the label with the shake color when the message
 * came from someone else and is marked burn.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.utils.IMStringUtils;

import nd.sdp.android.im.sdk.im.message.IAudioMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;

/**
 * 语音消息内容提供者
 */
public class AudioMessageContentSupplier extends BaseMessageContentSupplier {
    public AudioMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeAudioMessage(context, message);
    }

    protected String describeAudioMessage(Context context, ISDPMessage message) {
        if (message == null) {
            return null;
        }else if (message instanceof IAudioMessage) {
            return context.getString(R.string.im_chat_audio_message);
        }
        return message.getRawMessage();
    }

    @Override
    protected Observable<Pair<Boolean, CharSequence>> getContentObservable(Context context, ISDPMessage message) {
        CharSequence content = describeAudioMessage(context, message);
        // This path needs a non-null message, because isFromSelf is called on it here and
        // content.toString() is called on the described text below.
        if (!message.isFromSelf() && message.isBurn()) {
            // An incoming burn message has its text passed to IMStringUtils.getSpannedContent with
            // its full length, the shake color resource and the normal typeface. The other branch
            // emits the text unstyled.
            return Observable.just(Pair.create(true, IMStringUtils.getSpannedContent(context, content.toString(), content.length(), R.color.chatlist_shake_color, Typeface.NORMAL)));
        } else {
            return Observable.just(Pair.create(true, content));
        }
    }

    @NonNull
    @Override
    public String getContentType() {
        return "audio/xml";
    }
}
