/*
 * Supplies display text for picture messages. getContent delegates to describePictureMessage,
 * which returns a localized picture label for an IPictureMessage, the raw message text for other
 * types, and null when no message is given.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.IPictureMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 图片消息内容提供者
 */
public class PictureMessageContentSupplier extends BaseMessageContentSupplier {
    public PictureMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describePictureMessage(context, message);
    }

    protected String describePictureMessage(Context context, ISDPMessage message) {
        if (message == null) {
            return null;
        }else if (message instanceof IPictureMessage) {
            return context.getString(R.string.im_chat_picture_message);
        }
        // Reached only for a non-null message that is not an IPictureMessage, whose raw text is
        // then shown unchanged.
        return message.getRawMessage();
    }

    @NonNull
    @Override
    public String getContentType() {
        return "img/xml";
    }
}
