/*
 * Supplies display text for smiley messages. getContent delegates to describeSmileyMessage, which
 * prefers the message's own summary and otherwise falls back to a localized smiley title.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ISmileyMessage;

public class SmileyMessageContentSupplier extends BaseMessageContentSupplier {
    public SmileyMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeSmileyMessage(context, message);
    }

    protected String describeSmileyMessage(Context context, ISDPMessage message) {
        // result starts empty, so a null message yields an empty string rather than null. The
        // condition below stores the summary in result as a side effect. A non-smiley message, or
        // a null or empty summary, falls through to the title label.
        String result = "";
        if (message == null) {
            return result;
        }else if (message instanceof ISmileyMessage && !TextUtils.isEmpty((result = ((ISmileyMessage) message).getSummary()))) {
            return result;
        }
        result = context.getString(R.string.im_chat_smiley_title);
        return result;
    }
    @NonNull
    @Override
    public String getContentType() {
        return "smiley/xml";
    }
}
