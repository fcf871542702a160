/*
 * Gives the text of a recording and opens the audio-to-text screen. The result depends only on
 * whether the path names an existing regular file.
 */
package com.nd.audio.transform;

import android.content.Context;

import com.nd.audio.transform.activity.AudioToTextActivity;

import java.io.File;

/**
 * Audio-to-text module, written from its callers: turns a recording into text through a speech
 * recognition service, which is not here: a recording gives no text ("").
 */
public class AudioTranOp {

    /** The text of the recording; null when the file is missing. */
    public String getTranslateObservableSync(Context context, String audioPath, TargetLanguage language) {
        // A null path, a missing file and a directory all give null. Any existing regular file
        // gives "" whatever the context and language are.
        return audioPath != null && new File(audioPath).isFile() ? "" : null;
    }

    public void startAudioToTextActivity(Context context, String audioPath) {
        // The third argument is passed as null.
        AudioToTextActivity.start(context, audioPath, null);
    }
}
