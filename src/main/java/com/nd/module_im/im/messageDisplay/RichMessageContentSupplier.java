package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.app.factory.slp.teacher.R;

import nd.sdp.android.im.sdk.im.message.IRichMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import org.jsoup.parser.Parser;

/**
 * 富文本消息内容提供者
 */
public class RichMessageContentSupplier extends BaseMessageContentSupplier {
    public RichMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeRichMessage(context, message);
    }

    /**
     * Non-rich messages keep their raw text. Rich markup becomes plain preview text, and the order
     * of steps matters.
     */
    protected String describeRichMessage(Context context, ISDPMessage message) {
        String content = null;
        if (message == null) {
            return null;
        } else {
            content = message.getRawMessage();
            if (message instanceof IRichMessage) {
                // Strip every tag except img first, swap img tags for the label second, and
                // unescape last, so escaped brackets survive. Example: "<b>hi</b><img src=a>&amp;"
                // becomes "hi", the picture label, then "&".
                content = content.replaceAll("<(?!img).*?>", "");
                content = content.replaceAll("<img.*?>", context.getString(R.string.im_chat_picture));
                content = Parser.unescapeEntities(content, false);
            }
        }

        return content;
    }


    @NonNull
    @Override
    public String getContentType() {
        return "rich/xml";
    }

}
