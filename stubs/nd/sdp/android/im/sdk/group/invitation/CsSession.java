package nd.sdp.android.im.sdk.group.invitation;

/** Stand-in (maker's IM SDK): a content-service upload session for a group's invitation. */
public class CsSession {
    private final String session;
    private final String path;
    private final long expireAt;

    public CsSession(String session, String path, long expireAt) {
        this.session = session;
        this.path = path;
        this.expireAt = expireAt;
    }

    public String getSession() {
        return session;
    }

    public String getPath() {
        return path;
    }

    public long getExpireAt() {
        return expireAt;
    }
}
