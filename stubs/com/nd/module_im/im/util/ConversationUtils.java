package com.nd.module_im.im.util;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;

/** Stand-in (maker's IM component): a conversation the engine already holds. */
public class ConversationUtils {
    public static IConversation getConversationFromCache(String conversationId) {
        return _IMManager.instance.getConversation(conversationId);
    }
}
