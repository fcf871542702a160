package nd.sdp.android.im.sdk.im.file;

import java.io.File;

/** Stand-in (maker's IM SDK): the voice file of a voice message; duration in milliseconds. */
public interface IAudioFile extends ISDPFile {
    int getDuration();

    File getTransmitFile();
}
