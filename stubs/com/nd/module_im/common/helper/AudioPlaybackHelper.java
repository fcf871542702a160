package com.nd.module_im.common.helper;

/** Stand-in (maker's IM component): which voice is playing. */
public class AudioPlaybackHelper {
    private static AudioPlayItem playing;

    public static synchronized void setPlaying(AudioPlayItem item) {
        playing = item;
    }

    public static synchronized boolean isPlaying(AudioPlayItem item) {
        return playing != null && playing.equals(item);
    }
}
