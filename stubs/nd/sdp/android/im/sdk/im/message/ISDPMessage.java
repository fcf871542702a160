package nd.sdp.android.im.sdk.im.message;

/**
 * Stand-in (maker's IM SDK): a chat message as the IM views read it.
 */
public interface ISDPMessage {
    String getRawMessage();

    String getSender();

    String getConversationId();

    boolean isFromSelf();

    int getFlag();

    String getLocalMsgID();

    String getExtraValue(String key);

    long getMsgId();

    /** The send time: seconds in the upper 32 bits. */
    long getTime();

    boolean isBurn();

    boolean isRead();
}
