/*
 * Drives the oral-question presenter taken from its component the way the H5 page would: init data
 * goes in through create, commands through onReceive. Every reply comes back through the processor
 * as "eventName json" and is collected in messages, and answer states reach states through the
 * answer-state listener. Some replies and states come from background threads, so the helpers pump
 * the main looper while waiting. The tests cover a refused then a granted recording, stopping to a
 * file under oral_voice, base64 of that file, play and stop, and an evaluating question whose
 * evaluator never starts but which can still record.
 */
package com.nd.sdp.courseware.exercise.oral;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.widget.FrameLayout;

import com.nd.pad.module.presenter.IPresenter;
import com.nd.pad.module.presenter.IProcessor;
import com.nd.pptshell.ai.speech.SpeechLoaderProxy;
import com.nd.sdp.courseware.exercisemaster.answer.AnswerState;
import com.nd.sdp.courseware.exercisemaster.answer.AnswerStateListener;
import com.nd.sdp.courseware.exercisemaster.answer.AnswerStateManager;
import com.nd.smartcan.appfactory.AppFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The oral question's H5 plugin, from its component: recording, evaluating up to the engine's refusal, base64. */
@RunWith(RobolectricTestRunner.class)
public class OralPresenterTest {
    /**
     * Copy-on-write lists because recorder and presenter threads append while the test thread
     * reads and waits on them.
     */
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final List<String> states = new CopyOnWriteArrayList<>();
    private IPresenter presenter;
    private Activity activity;

    /**
     * Must run before anything else in a test. The processor and listener are installed before
     * create, so the init callback sent from create is captured as the first message.
     */
    private void start(String initData) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The component is looked up by its registered id, then asked for a new presenter.
        OralComponent component = (OralComponent) AppFactory.instance().getComponent("com.nd.sdp.courseware.exercise-oral");
        presenter = component.createPresenter();
        presenter.setProcessor(new IProcessor() {
            @Override
            public void sendMessage(String eventName, String eventData) {
                messages.add(eventName + " " + eventData);
            }
        });
        AnswerStateManager.getInstance().setAnswerStateListener(new AnswerStateListener() {
            @Override
            public void answerStateCallback(String questionId, AnswerState state) {
                states.add(questionId + " " + state);
            }
        });
        presenter.create(new FrameLayout(activity), initData);
    }

    /**
     * Waits until at least count replies have arrived.
     */
    private void await(int count) throws InterruptedException {
        await(messages, count);
    }

    /**
     * Up to 500 rounds, each advancing the main looper 50 ms of fake time and sleeping 10 ms of
     * real time so background threads progress. That is at most about 5 s real time before the
     * assertion fails and prints what did arrive.
     */
    private static void await(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(events.toString(), events.size() >= count);
    }

    /**
     * The shadow's audio source is static, so it is cleared before the next test. Destroying the
     * presenter stops whatever it still runs.
     */
    @After
    public void destroy() {
        ShadowAudioRecord.clearSource();
        presenter.destroy();
    }

    @Test
    public void recordsStopsAndEncodes() throws Exception {
        start("{\"questionId\":\"q1\",\"needEvaluating\":false}");
        await(1);
        // The first reply is always the init callback, carrying the evaluator and recorder init
        // codes.
        assertEquals("initCallback {\"code\":0,\"data\":{\"evaluateInit\":-1,\"recorderInit\":0}}", messages.get(0));

        // No permissions are granted yet, so starting a recording is refused synchronously with
        // code -1.
        presenter.onReceive("recordVoice", "{\"voiceId\":\"v1\",\"needEvaluating\":false,\"overSecond\":0}");
        assertEquals("startRecordVoiceCallback {\"code\":-1,\"data\":{\"voiceId\":\"v1\"}}", messages.get(1));

        // a microphone that hands out a 440 Hz tone in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean block) {
                for (int i = 0; i + 1 < size; i += 2) {
                    short sample = (short) (8000 * Math.sin(i * Math.PI * 440 / 16000));
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                try {
                    // The rate is 16000 samples × 2 bytes = 32 bytes per ms, so sleeping size/32
                    // ms paces delivery like a live microphone; a 3200-byte read takes 100 ms. An
                    // interrupt returns 0 so a stopped recorder is not held up.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        // With these three permissions granted, the same request now starts recording with code 0.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        presenter.onReceive("recordVoice", "{\"voiceId\":\"v1\",\"needEvaluating\":false,\"overSecond\":0}");
        assertEquals("startRecordVoiceCallback {\"code\":0,\"data\":{\"voiceId\":\"v1\"}}", messages.get(2));
        // About 300 ms of real time, roughly 9600 bytes of tone at 32 bytes per ms, reaches the
        // recorder before it is stopped.
        Thread.sleep(300);
        presenter.onReceive("stopRecord", "{\"voiceId\":\"v1\",\"needEvaluating\":false}");
        // The stop reply arrives asynchronously as the fourth message, with the file's absolute
        // path under the app's files directory.
        await(4);
        File file = new File(activity.getFilesDir(), "oral_voice/v1.mp3");
        JSONObject stop = new JSONObject(messages.get(3).substring("stopRecordCallback ".length()));
        assertEquals(0, stop.getInt("code"));
        assertEquals(file.getAbsolutePath(), stop.getJSONObject("data").getString("url"));
        // the recorder's thread reports the stop state just after the stop message
        await(states, 2);
        assertEquals("[q1 START, q1 STOP]", states.toString());

        presenter.onReceive("requestAudioBase64", "{\"url\":\"" + file.getAbsolutePath() + "\"}");
        byte[] bytes = new byte[(int) file.length()];
        new FileInputStream(file).read(bytes);
        // The file must hold some audio yet stay under 64000 bytes, which is 2 s of the source's
        // raw 32000 bytes per second.
        assertTrue(bytes.length > 44 && bytes.length < 64000);
        JSONObject base64 = new JSONObject(messages.get(4).substring("audioBase64Callback ".length()));
        // The value must match the file bytes encoded with Base64.DEFAULT, including its line
        // breaks.
        assertEquals(Base64.encodeToString(bytes, Base64.DEFAULT), base64.getJSONObject("data").getString("value"));
        // Without a url the reply is code -1 with an empty value.
        presenter.onReceive("requestAudioBase64", "{}");
        assertEquals("audioBase64Callback {\"code\":-1,\"data\":{\"value\":\"\"}}", messages.get(5));

        // ShadowMediaPlayer plays only sources it knows; this registers the file with a 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        String voice = "{\"id\":\"p1\",\"url\":\"" + file.getAbsolutePath() + "\"}";
        presenter.onReceive("playVoices", voice);
        presenter.onReceive("stopVoices", voice);
        // Play and stop each answer synchronously with code 0 and the voice id.
        assertEquals("[playVoiceCallback {\"code\":0,\"data\":{\"id\":\"p1\"}}, stopVoiceCallback {\"code\":0,\"data\":{\"id\":\"p1\"}}]",
                messages.subList(6, 8).toString());
    }

    @Test
    public void evaluatingQuestionEndsInTheAuthorizationRefusal() throws Exception {
        start("{\"questionId\":\"q2\",\"needEvaluating\":true}");
        await(1);
        // With evaluation requested, both init codes are -1 and the speech engine is left
        // unstarted.
        assertEquals("initCallback {\"code\":0,\"data\":{\"evaluateInit\":-1,\"recorderInit\":-1}}", messages.get(0));
        assertEquals(false, SpeechLoaderProxy.getInstance().isEngineStarted());
    }

    @Test
    public void evaluatingQuestionStillRecordsWithoutEvaluation() throws Exception {
        start("{\"questionId\":\"q3\",\"needEvaluating\":true}");
        await(1);
        // Even after an init with recorderInit -1, a later recording request starts with code 0
        // once permissions are granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        presenter.onReceive("recordVoice", "{\"voiceId\":\"v3\",\"needEvaluating\":false,\"overSecond\":0}");
        assertEquals("startRecordVoiceCallback {\"code\":0,\"data\":{\"voiceId\":\"v3\"}}", messages.get(1));
    }
}
