/*
 * Supplies display text for file messages. getContent delegates to describeFileMessage, which
 * returns a localized file label for an IFileMessage, the raw message text for any other message
 * type, and null when no message is given.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.IFileMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 文件消息内容提供者
 */
public class FileMessageContentSupplier extends BaseMessageContentSupplier {
    public FileMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeFileMessage(context, message);
    }

    protected String describeFileMessage(Context context, ISDPMessage message) {
        if (message == null) {
            return null;
        }else if (message instanceof IFileMessage) {
            return context.getString(R.string.im_chat_file_message);
        }
        // Reached only for a non-null message that is not an IFileMessage. Its raw text is passed
        // through as is.
        return message.getRawMessage();
    }

    @NonNull
    @Override
    public String getContentType() {
        return "file/xml";
    }
}
