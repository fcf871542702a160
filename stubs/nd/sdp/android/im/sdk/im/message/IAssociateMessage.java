package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): a message that bundles other messages under a title. */
public interface IAssociateMessage extends ISDPMessage {
    String getTitle();
}
