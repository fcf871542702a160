package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): a directory card message. */
public interface IDirectoryMessage extends ISDPMessage {
}
