package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): a video message. */
public interface IVideoMessage extends ISDPMessage {
}
