/*
 * Shows an associate (merged) message as a localized title line that wraps the message's own
 * title, and reports the "associate/xml" content type; all other display pipelines come from the
 * base supplier.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.IAssociateMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 关联消息的内容提供器
 */

public class AssociateMessageContentSupplier extends BaseMessageContentSupplier {
    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return getAssociateTitle(context, message);
    }

    protected String getAssociateTitle(Context context, ISDPMessage message) {
        // The cast requires the message to be an IAssociateMessage; any other message type throws
        // ClassCastException here.
        return context.getString(R.string.im_chat_associate_msgs_title, ((IAssociateMessage) message).getTitle());
    }

    @NonNull
    @Override
    public String getContentType() {
        return "associate/xml";
    }
}
