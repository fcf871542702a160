/*
 * Opens the audio-to-text screen on a recording path and checks which failure message it ends on.
 * It then checks that the shared AudioTranManager fails its conversion observable with an error
 * whose message contains audio_tran. The first test drives two pages in turn and polls with
 * waitFor, because each page shows its result only after work that finishes later than open
 * returns.
 */
package com.nd.audio;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.nd.audio.transform.AudioTranManager;
import com.nd.audio.transform.TargetLanguage;
import com.nd.audio.transform.activity.AudioToTextActivity;
import com.nd.audio.transform.sdkimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import rx.functions.Action1;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The audio-to-text screen converts the recording its intent names (no recognition service here). */
@RunWith(RobolectricTestRunner.class)
public class AudioToTextActivityTest {

    @Test
    public void convertsTheRecordingGivenOrSaysItIsMissing() throws Exception {
        // An empty temporary file exists but holds no speech, so the page must reach the
        // not-recognized message rather than the missing-file one.
        File recording = File.createTempFile("voice", ".amr");
        final Activity page = open(AudioToTextActivity.class, intent(AudioToTextActivity.class)
                .putExtra(AudioToTextActivity.KEY_AUDIO_PATH, recording.getPath()));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.findViewById(R.id.tv_audio_convert_failed).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("未识别出文字", text(page, R.id.tv_audio_convert_failed));

        // Appending .gone gives a path that does not exist, which must lead to the file-not-found
        // message instead.
        final Activity missing = open(AudioToTextActivity.class, intent(AudioToTextActivity.class)
                .putExtra(AudioToTextActivity.KEY_AUDIO_PATH, recording.getPath() + ".gone"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return missing.findViewById(R.id.tv_audio_convert_failed).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("找不到录音文件", text(missing, R.id.tv_audio_convert_failed));
    }

    @Test
    public void theManagerReportsThatNoConversionPluginCanBeLoaded() {
        // A one-element array lets the anonymous error handler store the throwable, because a
        // captured local must itself stay final.
        final Throwable[] failure = new Throwable[1];
        AudioTranManager.getInstance().getTranslateObservable(RuntimeEnvironment.getApplication(), "voice.amr", TargetLanguage.CHINESE)
                .subscribe(new Action1<String>() {
                    public void call(String text) {
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable e) {
                        failure[0] = e;
                    }
                });
        // Runs the tasks queued on the main looper so the observable can deliver its error before
        // the assertion; if no error arrives, failure[0] stays null and the assertion throws.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failure[0].getMessage().contains("audio_tran"));
    }
}
