package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): a link card message. */
public interface ILinkMessage extends ISDPMessage {
    String getDisplayText();
}
