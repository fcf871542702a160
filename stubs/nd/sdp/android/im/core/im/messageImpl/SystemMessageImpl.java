package nd.sdp.android.im.core.im.messageImpl;

/**
 * Stand-in (maker's IM SDK): a system notice; its raw text is the notice's JSON body.
 */
public class SystemMessageImpl extends MessageImpl {
    public SystemMessageImpl(String conversationId, String json) {
        super(conversationId, null, json);
    }
}
