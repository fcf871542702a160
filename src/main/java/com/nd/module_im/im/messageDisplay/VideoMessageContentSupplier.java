/*
 * Supplies display text for video messages. getContent delegates to describeVideoMessage, which
 * returns a localized video label only when the message is an IVideoMessage.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.IVideoMessage;

/**
 * 视频消息内容提供者
 */
public class VideoMessageContentSupplier extends BaseMessageContentSupplier {
    public VideoMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeVideoMessage(context, message);
    }

    protected String describeVideoMessage(Context context, ISDPMessage message) {
        if (message != null && message instanceof IVideoMessage) {
            return context.getString(R.string.im_chat_video_message);
        }
        // A null or non-video message yields null rather than its raw text, which differs from the
        // picture and file suppliers.
        return null;
    }
    @NonNull
    @Override
    public String getContentType() {
        return "video/xml";
    }
}
