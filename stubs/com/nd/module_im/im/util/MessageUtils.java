package com.nd.module_im.im.util;

import android.text.TextUtils;

import org.jsoup.parser.Parser;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.ControlType;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.IControlMessage;
import nd.sdp.android.im.sdk.im.message.IRichMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * Stand-in (maker's IM component): facts about a message. A recalled message carries the extra
 * value "recall_flag" = "1".
 */
public class MessageUtils {
    public static boolean isRecalledMessage(ISDPMessage message) {
        return message != null && "1".equals(message.getExtraValue("recall_flag"));
    }

    public static boolean isGroupMessage(ISDPMessage message) {
        IConversation conversation = message == null ? null : _IMManager.instance.getConversation(message.getConversationId());
        return conversation != null && conversation.getEntityGroupTypeValue() == EntityGroupType.GROUP.getValue();
    }

    public static boolean isShakeMessage(ISDPMessage message) {
        return message instanceof IControlMessage && ((IControlMessage) message).getControlType() == ControlType.SHAKING;
    }

    /** The text of a message; rich text loses its markup. */
    public static String rich2Text(ISDPMessage message) {
        String raw = message == null ? "" : message.getRawMessage();
        if (message instanceof IRichMessage && !TextUtils.isEmpty(raw)) {
            return Parser.unescapeEntities(raw.replaceAll("<.*?>", ""), false);
        }
        return raw;
    }
}
