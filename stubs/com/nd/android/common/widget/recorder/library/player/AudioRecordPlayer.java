package com.nd.android.common.widget.recorder.library.player;

import com.nd.module_im.common.helper.AudioPlaybackHelper;

/** Stand-in (maker's recorder library): the voice player; stop ends what plays. */
public class AudioRecordPlayer {
    public static void stop() {
        AudioPlaybackHelper.setPlaying(null);
    }
}
