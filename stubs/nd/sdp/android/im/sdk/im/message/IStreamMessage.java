package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): a file (type 0) or folder sent as a stream. */
public interface IStreamMessage extends ISDPMessage {
    String getFileName();

    int getType();
}
