/*
 * Supplies display text for link messages. getContent delegates to describeLinkMessage, which
 * builds the text from a localized link label followed by the message's own display text.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.ILinkMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 链接消息内容提供者
 */
public class LinkMessageContentSupplier extends BaseMessageContentSupplier {
    public LinkMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeLinkMessage(context, message);
    }

    protected String describeLinkMessage(Context context, ISDPMessage message) {
        if (message != null && message instanceof ILinkMessage) {
            String displayText = ((ILinkMessage) message).getDisplayText();
            // The display text is appended directly after the label with no separator in between.
            return context.getString(R.string.im_chat_link) + displayText;
        }
        // A null or non-link message yields null here, whereas the audio, file and picture
        // suppliers fall back to the raw message text.
        return null;
    }

    @NonNull
    @Override
    public String getContentType() {
        return "link/xml";
    }
}
