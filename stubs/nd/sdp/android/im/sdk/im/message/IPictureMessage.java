package nd.sdp.android.im.sdk.im.message;

import nd.sdp.android.im.sdk.im.file.ISDPFile;

/** Stand-in (maker's IM SDK): a picture message; its original picture file. */
public interface IPictureMessage extends ISDPMessage {
    ISDPFile getOriPicture();
}
