/*
 * Drives the speech component through Robolectric and checks that both ways in stop at the caller
 * authorization refusal. The first test opens the sample activity by its cmp page URL. It takes
 * the SpeechJsLoader that the web view exposes as speech_test and waits for the error to be
 * evaluated back into the page through callJs. The second test calls SpeechLoaderProxy directly
 * with a Recorder as the callback and checks that the refusal arrives before anything is logged
 * under the AIEngine tag. Both tests share the proxy singleton, which destroy resets after each
 * one.
 */
package com.nd.pptshell.ai.speech;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.pptshell.ai.speech.util.RankType;
import com.nd.pptshell.ai.speech.util.RefTextType;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice-evaluation component: the sample page and the engine facade, up to the caller authorization's refusal. */
@RunWith(RobolectricTestRunner.class)
public class VoiceEvaluationTest {
    /**
     * The exact message both tests expect in the error callback, always paired with error code 0.
     */
    private static final String REFUSED = "授权不通过，请联系管理人员";

    /**
     * SpeechLoaderProxy is one shared instance, so it is torn down after every test; otherwise one
     * test's init or switched engine would carry over into the next.
     */
    @After
    public void destroy() {
        SpeechLoaderProxy.getInstance().destroy();
    }

    /** Records each callback as "name args". */
    static class Recorder implements SpeechCallback {
        /**
         * A copy-on-write list lets callbacks append from any thread while await reads its size on
         * the test thread.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onEngineSuccess() {
            events.add("onEngineSuccess");
        }

        @Override
        public void onStart() {
            events.add("onStart");
        }

        @Override
        public void onRealTimeVolume(double value) {
            events.add("onRealTimeVolume " + value);
        }

        @Override
        public void onResult(String result, String localAudioPath) {
            events.add("onResult " + result);
        }

        @Override
        public void onReplayCompleted() {
            events.add("onReplayCompleted");
        }

        @Override
        public void onError(int errorCode, String message) {
            events.add("onError " + errorCode + " " + message);
        }

        /**
         * Polls at most 500 rounds, idling the main looper and sleeping 10 ms each time, so it
         * gives up after about 5 seconds and fails printing the events seen so far. The count is
         * cumulative, so await(2) waits for a second event after the first.
         */
        void await(int count) throws InterruptedException {
            for (int i = 0; i < 500 && events.size() < count; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(events.toString(), events.size() >= count);
        }
    }

    /**
     * Joins every message logged under the AIEngine tag, one per line; an empty string means the
     * engine logged nothing.
     */
    static String engineLog() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AIEngine")) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void samplePageInitEndsInTheRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppFactory.instance().getIApfPage().goPage(app, "cmp://" + VoiceEvaluationComponent.KEY_CS_COMPONENT + "/sample");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebSampleActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WebSampleActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals("file:///android_asset/sample/speech-test-sapmle.html", web.getLastLoadedUrl());
        // The \A delimiter makes the Scanner return the whole asset as one token, so the check
        // sees the full page source.
        String page = new Scanner(app.getAssets().open("sample/speech-test-sapmle.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("speech_test.init(") && page.contains("function callJs("));

        // This loader is the object registered as the page's speech_test interface, so calling
        // init here acts as the page's own call would.
        SpeechJsLoader loader = (SpeechJsLoader) web.getJavascriptInterface("speech_test");
        loader.init("sample", false);
        // Same polling scheme as Recorder.await, but it stops as soon as any script has been
        // evaluated in the web view.
        for (int i = 0; i < 500 && web.getLastEvaluatedJavascript() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The refusal reaches the page as a callJs call carrying the event name and a JSON object
        // with code and message.
        assertEquals("callJs(\"onError\",{\"code\":0,\"message\":\"" + REFUSED + "\"})", web.getLastEvaluatedJavascript());
        assertFalse(loader.isEngineStarted());
        // With no engine started, a record request is turned down and returns false.
        assertFalse(loader.startRecord("你好", "CN_WORD", 100));
    }

    @Test
    public void facadeInitIsRefusedBeforeTheEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InitParam param = new InitParam();
        param.appKey = "app-key-1";
        param.secretKey = "secret-key-1";
        Recorder recorder = new Recorder();
        SpeechLoaderProxy proxy = SpeechLoaderProxy.getInstance();
        proxy.init(app, "test", recorder, param);
        // init reports the refusal through the recorder, so the first recorded event is the error.
        recorder.await(1);
        assertEquals("onError 0 " + REFUSED, recorder.events.get(0));
        // An empty AIEngine log shows the refusal came before the engine was touched.
        assertTrue(engineLog(), engineLog().isEmpty());

        assertFalse(proxy.isEngineStarted());
        assertFalse(proxy.startRecord(app, "你好", RefTextType.CN_WORD, RankType.RANK_100));
        proxy.destroy();

        // Switching engine with init after destroy passes the same check, so the second recorded
        // event is the same refusal.
        proxy.switchNewEngineWithInit(app, EngineType.TYPE_XS, "test", recorder, true);
        recorder.await(2);
        assertEquals("onError 0 " + REFUSED, recorder.events.get(1));
    }
}
