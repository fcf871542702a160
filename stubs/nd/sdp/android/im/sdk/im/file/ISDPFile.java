package nd.sdp.android.im.sdk.im.file;

/** Stand-in (maker's IM SDK): a file carried by a message. */
public interface ISDPFile {
    String getUrl();

    String getLocalPath();

    String getPath();

    String getFileType();
}
