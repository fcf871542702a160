/*
 * Supplies the list text for burn-after-reading messages, which never shows the actual body: your
 * own messages get a plain "sent" string, and received ones get a coloured "received" string.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.utils.IMStringUtils;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 阅后即焚消息内容提供器
 */

public abstract class BurnMessageContentSupplier extends BaseMessageContentSupplier {
    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        // A null message leaves the content null, which the recent-conversation path treats as
        // empty content.
        CharSequence content = null;
        if (message != null) {
            if (message.isFromSelf()) {
                content = context.getString(R.string.im_chat_conversation_burn_send);
            } else {
                CharSequence addBurnString = context.getString(R.string.im_chat_conversation_burn_receive);
                // The received text is styled with the chat-list shake colour; the whole string
                // length is passed along, so the colour spans the full text.
                content = IMStringUtils.getSpannedContent(context, (String) addBurnString, addBurnString.length(), R.color.chatlist_shake_color, 0);
            }
        }
        return content;
    }
}
