package nd.sdp.android.im.sdk.im.conversation;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/** Stand-in (maker's IM SDK): a conversation and its messages. */
public interface IConversation {
    String getConversationId();

    /** The other party: a uid for a P2P conversation, the gid for a group. */
    String getChatterURI();

    int getEntityGroupTypeValue();

    boolean deleteMessage(ISDPMessage message);

    <T> T getExtraInfo(Class<T> type);
}
