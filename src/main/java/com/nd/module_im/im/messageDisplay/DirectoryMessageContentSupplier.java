/*
 * Supplies display text for directory card messages. getContent delegates to
 * describeDirectoryMessage, which returns a localized directory label for an IDirectoryMessage,
 * the raw message text for any other message type, and null when there is no message.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.IDirectoryMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 目录卡片消息内容提供者
 */
public class DirectoryMessageContentSupplier extends BaseMessageContentSupplier {
    public DirectoryMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeDirectoryMessage(context, message);
    }

    protected String describeDirectoryMessage(Context context, ISDPMessage message) {
        if (message == null) {
            return null;
        }else if (message instanceof IDirectoryMessage) {
            return context.getString(R.string.im_chat_directory_message);
        }
        // Reached only for a non-null message that is not an IDirectoryMessage. Its raw payload is
        // shown unchanged.
        return message.getRawMessage();
    }

    @NonNull
    @Override
    public String getContentType() {
        return "directory/xml";
    }
}
