/*
 * Robolectric tests for the speech engine service, run against a local DocumentServer whose url is
 * set as a system property before any test. The parameter tests fill the AIConfig singleton and
 * check the JSON that create and launch params produce. The engine test points at a provision file
 * that is never created, then queues create, record, redo, synthesis and activation calls; each
 * callback reports an error. Events go into thread-safe lists that await polls while idling the
 * main looper. Because AIConfig and CoreService are singletons, settings made in one test stay for
 * the next.
 */
package com.lanvatia.core;

import android.content.Context;
import android.os.Looper;

import com.lanvatia.AIConfig;
import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.AssignType;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.output.SyntheFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.media.OnReplayListener;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The engine service: parameters, the queued engine calls up to the licence refusal, replay, pinyin. */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {
    /**
     * Shared by all tests; started once before the first and stopped after the last.
     */
    private static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 500 times, each idling the main looper and then sleeping 10 ms, so it waits
     * about 5 s at most. It stops early once count events are in and otherwise fails, listing the
     * events.
     */
    static void await(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(events.toString(), events.size() >= count);
    }

    @Test
    public void createParamsComeFromTheConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AIConfig config = AIConfig.getInstance();
        config.setAppKey("key-1");
        config.setSecretKey("secret-1");
        config.setProvisionFile("/data/p.provision");
        config.setVadRes("vad.bin");
        config.setResdirectory(context.getFilesDir().getAbsolutePath());
        // The keys and provision path come from AIConfig and land at the top level, and the server
        // lands in the cloud section.
        CoreCreateParam cloud = new CoreCreateParam("ws://cloud.example", 20, 60, true);
        JSONObject json = new JSONObject(cloud.getCoreCreateParams());
        assertEquals("key-1", json.getString("appKey"));
        assertEquals("secret-1", json.getString("secretKey"));
        assertEquals("/data/p.provision", json.getString("provision"));
        assertEquals("ws://cloud.example", json.getJSONObject("cloud").getString("server"));
        assertEquals(1, json.getJSONObject("cloud").getInt("protocol"));
        // vad.bin resolves against the process working directory, not the resource directory set
        // above.
        assertEquals(new File("vad.bin").getAbsolutePath(), json.getJSONObject("vad").getString("res"));
        // The cloud params support seven core types and leave native off.
        assertEquals(7, cloud.getSupportCoreTypes().length);
        assertFalse(cloud.isNativeEnable());

        // offline: each resource is a directory named by its core type; a missing one fails the params
        NativeResource word = new NativeResource(CoreType.cn_word_score);
        word.setResDir(config.getResdirectory());
        CoreCreateParam offline = new CoreCreateParam(Arrays.asList(word), false);
        try {
            offline.getCoreCreateParams();
            throw new AssertionError("missing resource accepted");
        } catch (org.json.JSONException expected) {
        }
        // Once the directory exists the same params build, and resDirPath is its absolute path.
        new File(context.getFilesDir(), "cn.word.score").mkdirs();
        json = new JSONObject(offline.getCoreCreateParams());
        assertEquals(new File(context.getFilesDir(), "cn.word.score").getAbsolutePath(),
                json.getJSONObject("native").getJSONObject("cn.word.score").getString("resDirPath"));
        assertFalse(json.has("cloud"));
        assertFalse(offline.isCloudEnable());
    }

    @Test
    public void launchParamsCarryTheRequest() throws Exception {
        // The user id comes from AIConfig, not from the launch param, and appears under app.
        AIConfig.getInstance().setUserId("user-7");
        // With these arguments the launch is native and the audio is raw, as the assertions below
        // show.
        CoreLaunchParam param = new CoreLaunchParam(false, CoreType.cn_word_score, false, "你好", true);
        param.getRequest().setRank(com.lanvatia.cube.pattern.Rank.rank4);
        param.setSoundIntensityEnable(true);
        JSONObject json = new JSONObject(param.getCoreLaunchParams());
        assertEquals("native", json.getString("coreProvideType"));
        assertEquals(1, json.getInt("soundIntensityEnable"));
        assertEquals("user-7", json.getJSONObject("app").getString("userId"));
        assertEquals("raw", json.getJSONObject("audio").getString("compress"));
        JSONObject request = json.getJSONObject("request");
        assertEquals("cn.word.score", request.getString("coreType"));
        assertEquals("你好", request.getString("refText"));
        // rank4 is written as the integer 4.
        assertEquals(4, request.getInt("rank"));

        // For this English word request, the text before the colon of "hi:h-ai" becomes the word
        // of the first wordlist entry.
        request = new JSONObject(new CoreLaunchParam(true, CoreType.en_word_score, true, "hi:h-ai", true)
                .getCoreLaunchParams()).getJSONObject("request");
        assertEquals("hi", request.getJSONObject("refText").getJSONArray("wordlist").getJSONObject(0).getString("word"));
    }

    @Test
    public void engineCallsEndInTheRefusal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> events = new CopyOnWriteArrayList<>();
        AIConfig.getInstance().setAppKey("key-1");
        AIConfig.getInstance().setSecretKey("secret-1");
        // Points at a provision file that is never created.
        AIConfig.getInstance().setProvisionFile(new File(context.getFilesDir(), "none.provision").getAbsolutePath());
        CoreService service = CoreService.getInstance();
        service.initCore(context, new CoreCreateParam("ws://cloud.example", 20, 60, false), new OnCreateProcessListener() {
            @Override
            public void onCompletion(int code, Engine engine) {
                events.add("created");
            }

            @Override
            public void onError(int errorId, ErrorCode.ErrorMsg err) {
                events.add("create " + errorId + " " + err.getDescription());
            }
        });
        // A hand-built engine, not one handed back by initCore.
        Engine engine = new Engine(0, true, false, null);
        OnLaunchProcessListener launch = new OnLaunchProcessListener() {
            @Override
            public void onBeforeLaunch(long startTime) {
            }

            @Override
            public void onAfterLaunch(int costTime, JsonResult jsonResult, RecordFile recordFile) {
                events.add("result");
            }

            @Override
            public void onRealTimeVolume(double db) {
            }

            @Override
            public void onError(int errorId, ErrorCode.ErrorMsg err) {
                events.add("launch " + errorId + " " + err.getDescription());
            }
        };
        service.recordStart(context, engine, -1, new CoreLaunchParam(true, CoreType.en_sent_score, "good morning", true), launch, null);
        service.redoStart(context, engine, launch);
        service.synthStart(context, engine, new CoreLaunchParam(true, CoreType.cn_sent_syn, "你好", false), new OnSyntheProcessListener() {
            @Override
            public void onAfterSynthe(int code, ErrorCode.ErrorMsg error, SyntheFile syntheFile) {
                events.add("synth " + code + " " + syntheFile);
            }
        }, null);
        service.activate(context, new ActivationCallback() {
            @Override
            public void onResult(int code, ErrorCode.ErrorMsg error) {
                events.add("activate " + code + " " + error.getDescription());
            }
        });
        // Waits for five events: create, two launches, the synthesis and activation.
        await(events, 5);
        // Activation is checked on its own, so its place among the events does not matter; the
        // other four must come in the order the calls were made.
        assertTrue(events.remove("activate 926010 激活失败"));
        assertEquals(Arrays.asList("create 960011 云端引擎创建失败", "launch 920010 评测启动失败", "launch 920010 评测启动失败",
                "synth 920010 null"), events);
        // After these failures the engine is not running, no assignment is waiting, and recordStop
        // returns 0.
        assertFalse(engine.isRunning());
        assertNull(service.peekAssignment());
        assertEquals(0, service.recordStop(engine));
    }

    @Test
    public void aSynthesisThatCannotBeSavedIsAnError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A plain file sits where the synthesis output directory is expected.
        File notADirectory = new File(context.getFilesDir(), "synth-taken");
        new FileOutputStream(notADirectory).close();
        final List<String> events = new CopyOnWriteArrayList<>();
        SyntheCallback callback = new SyntheCallback(new CoreExecutor(CoreService.getInstance()), context,
                new LaunchExtension(-1, null, notADirectory), new Assignment(AssignType.syn), new OnSyntheProcessListener() {
            @Override
            public void onAfterSynthe(int code, ErrorCode.ErrorMsg error, SyntheFile syntheFile) {
                events.add("synth " + code + " " + syntheFile);
            }
        });
        // Sends a two-byte binary chunk and then an empty one; only one callback results, carrying
        // an error code and a null file.
        callback.run("s1".getBytes(), AIEngineProxy.AIENGINE_MESSAGE_TYPE_BIN, new byte[]{1, 2}, 2);
        callback.run("s1".getBytes(), AIEngineProxy.AIENGINE_MESSAGE_TYPE_BIN, new byte[0], 0);
        assertEquals(Arrays.asList("synth 923011 null"), events);
    }

    @Test
    public void replayPlaysAndStops() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "last.wav");
        new FileOutputStream(file).close();
        // Registers the file with the shadow media player as 60000 ms long with no preparation
        // delay, so playback is still running when replayStop is called.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        final List<String> events = new CopyOnWriteArrayList<>();
        OnReplayListener listener = new OnReplayListener() {
            @Override
            public void onBeforeReplay(long startTime) {
                events.add("before");
            }

            @Override
            public void onAfterReplay(int costTime) {
                events.add("after");
            }

            @Override
            public void onError(int errorId, ErrorCode.ErrorMsg errorMsg) {
                events.add("error " + errorId);
            }
        };
        CoreService service = CoreService.getInstance();
        service.replayStart(context, file, listener);
        await(events, 1);
        // Stopping during playback gives the "after" callback.
        service.replayStop();
        await(events, 2);
        // A file that was never written gives an error instead of the "before" callback.
        service.replayStart(context, new File(context.getFilesDir(), "missing.wav"), listener);
        await(events, 3);
        assertEquals(Arrays.asList("before", "after", "error 924010"), events);
    }

    @Test
    public void pinyinFromTheServiceElseLocal() throws Exception {
        CoreService service = CoreService.getInstance();
        AIConfig.getInstance().setTranslateServer(null);
        // With no translate server the conversion is local: each character becomes a syllable with
        // a tone number, and the syllables are joined by single spaces.
        assertEquals("ni3 hao3 shi4 jie4", service.toPinyin("你好 世界"));

        AIConfig.getInstance().setTranslateServer(server.url());
        // The stubbed reply nests its data as a JSON string under data.origin, with each syllable
        // as the value of a one-key object; toPinyin joins the syllables with spaces.
        server.put("/v2/cnword2pinyin", "{\"error\":{\"errno\":0},\"data\":{\"origin\":"
                + JSONObject.quote("{\"cn\":\"重庆\",\"pinyin\":[{\"a\":\"chong2\"},{\"b\":\"qing4\"}]}") + "}}");
        assertEquals("chong2 qing4", service.toPinyin("重庆"));
        // The service keeps the last word it sent, readable afterwards.
        assertEquals("重庆", service.getLastCnWord());
        // Takes the latest recorded request; its last element is the form body, holding the word
        // in encoded form and the encoding name.
        String[] request = server.requests().get(server.requests().size() - 1);
        assertEquals("word=6YeN5bqG&encode=utf-8", request[request.length - 1]);

        final List<String> events = new CopyOnWriteArrayList<>();
        // The callback form delivers the word with its pinyin; await idles the main looper until
        // it arrives.
        service.getChinesePhonetic("银行", new PhoneticCallback() {
            @Override
            public void callback(String word, String phonetic) {
                events.add(word + "=" + phonetic);
            }
        });
        await(events, 1);
        assertEquals("银行=yin2 hang2", events.get(0));
    }
}
