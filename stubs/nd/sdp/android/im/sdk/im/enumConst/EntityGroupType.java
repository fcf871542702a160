package nd.sdp.android.im.sdk.im.enumConst;

/** Stand-in (maker's IM SDK): whom a conversation is with. */
public enum EntityGroupType {
    P2P(0), GROUP(1);

    private final int value;

    EntityGroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
