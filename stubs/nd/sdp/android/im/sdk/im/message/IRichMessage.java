package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): a rich text message (markup with pictures). */
public interface IRichMessage extends ISDPMessage {
}
