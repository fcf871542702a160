package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): a smiley (sticker) message. */
public interface ISmileyMessage extends ISDPMessage {
    String getSummary();
}
