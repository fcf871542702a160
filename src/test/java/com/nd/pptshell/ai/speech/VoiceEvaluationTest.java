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

/** The voice-evaluation component: the sample page and the engine facade, up to the engine's licence refusal. */
@RunWith(RobolectricTestRunner.class)
public class VoiceEvaluationTest {
    private static final String REFUSED = "云端引擎创建失败,授权未通过：授权文件、AppKey 或 SecretKey 无效,联系引擎提供方获取授权后重试";

    @After
    public void destroy() {
        SpeechLoaderProxy.getInstance().destroy();
    }

    /** Records each callback as "name args". */
    static class Recorder implements SpeechCallback {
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

        void await(int count) throws InterruptedException {
            for (int i = 0; i < 500 && events.size() < count; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(events.toString(), events.size() >= count);
        }
    }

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
        String page = new Scanner(app.getAssets().open("sample/speech-test-sapmle.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("speech_test.init(") && page.contains("function callJs("));

        SpeechJsLoader loader = (SpeechJsLoader) web.getJavascriptInterface("speech_test");
        loader.init("sample", false);
        for (int i = 0; i < 500 && web.getLastEvaluatedJavascript() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("callJs(\"onError\",{\"code\":960011,\"message\":\"" + REFUSED + "\"})", web.getLastEvaluatedJavascript());
        // the component's settings leave the keys unset, so the loader's placeholders went to the engine
        assertTrue(engineLog(), engineLog().contains("\"appKey\":\"YOUR_APP_KEY\""));
        assertFalse(loader.isEngineStarted());
        assertFalse(loader.startRecord("你好", "CN_WORD", 100));
    }

    @Test
    public void givenParamsReachTheEngineAndAreRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InitParam param = new InitParam();
        param.appKey = "app-key-1";
        param.secretKey = "secret-key-1";
        Recorder recorder = new Recorder();
        SpeechLoaderProxy proxy = SpeechLoaderProxy.getInstance();
        proxy.init(app, "test", recorder, param);
        recorder.await(1);
        assertEquals("onError 960011 " + REFUSED, recorder.events.get(0));
        String log = engineLog();
        assertTrue(log, log.contains("provision not verified"));
        assertTrue(log, log.contains("\"appKey\":\"app-key-1\"") && log.contains("\"secretKey\":\"secret-key-1\""));
        assertTrue(log, log.contains("\"server\":\"ws:\\/\\/cloud.lanvatia.com\"") && log.contains("\"connectTimeout\":20"));
        assertTrue(log, log.contains("\"provision\":\"" + new File(app.getFilesDir(), "voiceevaluation_aiengine.provision").getAbsolutePath().replace("/", "\\/") + "\""));

        assertEquals(EngineType.TYPE_CS, proxy.getEngineType());
        assertFalse(proxy.isEngineStarted());
        assertFalse(proxy.startRecord(app, "你好", RefTextType.CN_WORD, RankType.RANK_100));
        proxy.startReplay(app);
        recorder.await(2);
        assertEquals("onError -1 当前缓存的录音文件不存在", recorder.events.get(1));
        // a second init of another mode without destroy is refused by the proxy
        proxy.initOffline(app, "test", recorder);
        recorder.await(3);
        assertEquals("onError 1002 please call destroy before you change online mode", recorder.events.get(2));
        proxy.destroy();
        assertNull(proxy.getEngineType());
    }

    @Test
    public void offlineInitNeedsResourcesThenIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        SpeechLoaderProxy.getInstance().switchNewEngineWithInit(app, EngineType.TYPE_XS, "test", recorder, true);
        recorder.await(1);
        // only the CS engine is in this build (assets/engine_configure.property)
        assertEquals(EngineType.TYPE_CS, SpeechLoaderProxy.getInstance().getEngineType());
        assertTrue(recorder.events.get(0), recorder.events.get(0).startsWith("onError 961010 离线引擎创建参数为空"));
        SpeechLoaderProxy.getInstance().destroy();

        for (String type : new String[]{"cn.word.score", "cn.sent.score", "en.sent.score", "en.word.score", "en.pred.exam"}) {
            assertTrue(new File(app.getFilesDir(), "Resources/" + type).mkdirs());
        }
        SpeechLoaderProxy.getInstance().switchNewEngineWithInit(app, EngineType.TYPE_CS, "test", recorder, true);
        recorder.await(2);
        assertTrue(recorder.events.get(1), recorder.events.get(1).startsWith("onError 961011 离线引擎创建失败"));
        assertTrue(engineLog().contains("\"native\":{\"enable\":1,"));
    }

    @Test
    public void callerWithoutAppIdIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        SpeechLoaderProxy.getInstance().init(app, " ", recorder);
        recorder.await(1);
        assertEquals("onError 0 授权不通过，请联系管理人员", recorder.events.get(0));
    }
}
