package nd.sdp.android.im.sdk.im.conversation;

/** Stand-in (maker's IM SDK): one mention of me, by its sender. */
public class AtMeInfo {
    private final String senderUid;

    public AtMeInfo(String senderUid) {
        this.senderUid = senderUid;
    }

    public String getSenderUid() {
        return senderUid;
    }
}
