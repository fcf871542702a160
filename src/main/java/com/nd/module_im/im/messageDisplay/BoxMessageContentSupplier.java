/*
 * Supplies text for box card messages, whose raw message text serves as the base content. For the
 * recent-conversation list and for notifications, it takes the observable built by the base class
 * and maps each emitted value through BoxView.parseMsgSummary to extract a summary. When that
 * summary is empty, a generic app-message label is used instead. Recalled messages skip the
 * parsing and keep whatever the base class emitted.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.android.sdp.im.boxparser.library.BoxView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.im.util.MessageUtils;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;
import rx.functions.Func1;

/**
 * 盒子卡片消息内容提供者
 */
public class BoxMessageContentSupplier extends BaseMessageContentSupplier {
    public BoxMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeBoxMessage(context, message);
    }

    /**
     * Returns the raw payload unparsed, so summary extraction happens only in the two observable
     * overrides below, not in getContent itself.
     */
    protected String describeBoxMessage(Context context, ISDPMessage message) {
        if (message == null) {
            return null;
        }
        return message.getRawMessage();
    }



    @NonNull
    @Override
    public String getContentType() {
        return "box/xml";
    }

    @Override
    public Observable<Pair<Boolean, CharSequence>> getContentForRecentConversationObservable(final Context context, final ISDPMessage message, final int maxTextLength) {
        // The base observable supplies both the flag and the text. This override only rewrites the
        // text and passes the Boolean through untouched.
        Observable<Pair<Boolean, CharSequence>> observable = super.getContentForRecentConversationObservable(context, message, maxTextLength);
        return observable.map(new Func1<Pair<Boolean,CharSequence>, Pair<Boolean, CharSequence>>() {
            {
            }

            @Override
            public Pair<Boolean, CharSequence> call(Pair<Boolean, CharSequence> booleanCharSequencePair) {
                Pair<Boolean, CharSequence> result = booleanCharSequencePair;

                // The recall check uses the captured message, not the emitted value, so every
                // emission from one call takes the same branch.
                if (!MessageUtils.isRecalledMessage(message)) {
                    // The emitted second value must be non-null, since toString is called on it
                    // before parsing.
                    CharSequence summary = BoxView.parseMsgSummary(booleanCharSequencePair.second.toString());
                    // TextUtils.isEmpty also treats a null summary as empty. For example, if the
                    // summary parses to an empty string, the pair becomes the original flag plus
                    // the im_chat_app_message label.
                    summary = TextUtils.isEmpty(summary) ? context.getString(R.string.im_chat_app_message) : summary;
                    result = Pair.create(booleanCharSequencePair.first, summary);
                }

                return result;
            }
        });
    }

    @Override
    public Observable<CharSequence> getContentForNotificationObservable(final Context context, final ISDPMessage message) {
        // This is the notification counterpart of the method above. It works on a bare
        // CharSequence instead of a pair, so there is no flag to carry.
        Observable<CharSequence> observable = super.getContentForNotificationObservable(context, message);
        return observable.map(new Func1<CharSequence, CharSequence>() {
            {
            }

            @Override
            public CharSequence call(CharSequence charSequence) {
                CharSequence result = charSequence;

                if (!MessageUtils.isRecalledMessage(message)) {
                    CharSequence summary = BoxView.parseMsgSummary(charSequence.toString());
                    // Unlike the recent-conversation path, the parsed summary or the fallback
                    // label is assigned straight to the result here, with no pair to rebuild.
                    result = TextUtils.isEmpty(summary) ? context.getString(R.string.im_chat_app_message) : summary;
                }
                return result;
            }
        });
    }
}
