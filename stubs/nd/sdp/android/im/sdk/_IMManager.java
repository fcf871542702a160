package nd.sdp.android.im.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_At;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * Stand-in (maker's IM SDK): the IM engine without an IM server: conversations and their messages
 * are kept in memory, in the order they are added.
 */
public class _IMManager {
    public static final _IMManager instance = new _IMManager();

    private final Map<String, Conversation> conversations = new HashMap<>();

    public synchronized IConversation getConversation(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    public MyGroups getMyGroups() {
        return MyGroups.INSTANCE;
    }

    /** Opens (or finds) a conversation with the given party. */
    public synchronized Conversation createConversation(String conversationId, String chatterUri, EntityGroupType type) {
        Conversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new Conversation(conversationId, chatterUri, type);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    public synchronized void clear() {
        conversations.clear();
    }

    /** A conversation kept in memory. */
    public static class Conversation implements IConversation, IConversationExt_At {
        private final String id;
        private final String chatter;
        private final EntityGroupType type;
        private final List<ISDPMessage> messages = new ArrayList<>();
        private final List<nd.sdp.android.im.sdk.im.conversation.AtMeInfo> atMe = new ArrayList<>();

        Conversation(String id, String chatter, EntityGroupType type) {
            this.id = id;
            this.chatter = chatter;
            this.type = type;
        }

        public String getConversationId() {
            return id;
        }

        public String getChatterURI() {
            return chatter;
        }

        public int getEntityGroupTypeValue() {
            return type.getValue();
        }

        public synchronized void addMessage(ISDPMessage message) {
            messages.add(message);
        }

        public synchronized List<ISDPMessage> getMessages() {
            return new ArrayList<>(messages);
        }

        public synchronized boolean deleteMessage(ISDPMessage message) {
            return messages.remove(message);
        }

        public List<nd.sdp.android.im.sdk.im.conversation.AtMeInfo> getAtMsgList() {
            return atMe;
        }

        @SuppressWarnings("unchecked")
        public <T> T getExtraInfo(Class<T> extra) {
            return extra.isInstance(this) ? (T) this : null;
        }
    }
}
