package nd.sdp.android.im.sdk.im.message;

import nd.sdp.android.im.sdk.im.file.IAudioFile;

/** Stand-in (maker's IM SDK): a voice message. */
public interface IAudioMessage extends ISDPMessage {
    IAudioFile getAudioFile();
}
