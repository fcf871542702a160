/*
 * Supplies the fallback text for messages of unrecognized type. getContent ignores the message
 * entirely and always returns the localized unknown-message label, so even a null message yields
 * that label.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 未知类型消息内容提供者
 */
public class UnknownMessageContentSupplier extends BaseMessageContentSupplier {
    public UnknownMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return context.getString(R.string.im_chat_unknown_message);
    }
    @NonNull
    @Override
    public String getContentType() {
        return "unknown";
    }
}
