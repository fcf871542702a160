package nd.sdp.android.im.core.im.messageImpl;

import java.util.HashMap;
import java.util.Map;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * Stand-in (maker's IM SDK): a message kept in memory, as the engine builds it from what it
 * receives or sends.
 */
public class MessageImpl implements ISDPMessage {
    private static long nextId = 1;

    protected String conversationId;
    protected String sender;
    protected String rawMessage;
    protected boolean fromSelf;
    protected boolean burn;
    protected boolean read;
    protected int flag;
    protected long time = System.currentTimeMillis() / 1000 << 32;
    protected final long msgId;
    protected final String localMsgId;
    protected final Map<String, String> extras = new HashMap<>();

    public MessageImpl(String conversationId, String sender, String rawMessage) {
        this.conversationId = conversationId;
        this.sender = sender;
        this.rawMessage = rawMessage;
        synchronized (MessageImpl.class) {
            msgId = nextId++;
        }
        localMsgId = "local-" + msgId;
    }

    public MessageImpl set(boolean fromSelf, boolean burn, boolean read, int flag) {
        this.fromSelf = fromSelf;
        this.burn = burn;
        this.read = read;
        this.flag = flag;
        return this;
    }

    public MessageImpl putExtra(String key, String value) {
        extras.put(key, value);
        return this;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    public String getSender() {
        return sender;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }

    public int getFlag() {
        return flag;
    }

    public String getLocalMsgID() {
        return localMsgId;
    }

    public String getExtraValue(String key) {
        return extras.get(key);
    }

    public long getMsgId() {
        return msgId;
    }

    public long getTime() {
        return time;
    }

    public boolean isBurn() {
        return burn;
    }

    public boolean isRead() {
        return read;
    }
}
