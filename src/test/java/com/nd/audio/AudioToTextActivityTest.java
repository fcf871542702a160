package com.nd.audio;

import android.app.Activity;
import android.view.View;

import com.nd.audio.transform.activity.AudioToTextActivity;
import com.nd.audio.transform.sdkimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** The audio-to-text screen converts the recording its intent names (no recognition service here). */
@RunWith(RobolectricTestRunner.class)
public class AudioToTextActivityTest {

    @Test
    public void convertsTheRecordingGivenOrSaysItIsMissing() throws Exception {
        File recording = File.createTempFile("voice", ".amr");
        final Activity page = open(AudioToTextActivity.class, intent(AudioToTextActivity.class)
                .putExtra(AudioToTextActivity.KEY_AUDIO_PATH, recording.getPath()));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.findViewById(R.id.tv_audio_convert_failed).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("未识别出文字", text(page, R.id.tv_audio_convert_failed));

        final Activity missing = open(AudioToTextActivity.class, intent(AudioToTextActivity.class)
                .putExtra(AudioToTextActivity.KEY_AUDIO_PATH, recording.getPath() + ".gone"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return missing.findViewById(R.id.tv_audio_convert_failed).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("找不到录音文件", text(missing, R.id.tv_audio_convert_failed));
    }
}
