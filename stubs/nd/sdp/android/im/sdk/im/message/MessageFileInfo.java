package nd.sdp.android.im.sdk.im.message;

/** Stand-in (maker's IM SDK): what a file message is made from. */
public class MessageFileInfo {
    public String md5;
    public String dentryId;
    public String name;
    public long size;
    public String path;
}
