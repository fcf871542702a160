package nd.sdp.android.im.sdk.im.message;

import nd.sdp.android.im.sdk.im.file.ISDPFile;

/** Stand-in (maker's IM SDK): a file message. */
public interface IFileMessage extends ISDPMessage {
    ISDPFile getFile();
}
