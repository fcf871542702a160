/*
 * Process-wide entry point that queues jobs and runs them one at a time on a single worker thread.
 * Each launch method wraps its work in an AssignmentRunnable. submit appends it and starts it only
 * when the queue was empty, and pollAssignment drops the head and starts the next. The same worker
 * also runs engine creation, activation and asynchronous phonetic lookups. Blocking pinyin calls
 * use a second executor. Network state and the last token and parameters are shared with
 * CoreExecutor through package fields.
 */
package com.lanvatia.core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.AssignType;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;
import com.lanvatia.cube.android.NetworkReceiver;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.media.AudioRecorder;
import com.lanvatia.media.OnRecordStateListener;
import com.lanvatia.media.OnReplayListener;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 评测引擎的服务：创建引擎、评测（录音）、重评、合成、回放、激活、设备标识、汉字转拼音、网络状态。
 * 评测、回放、合成、重评是排队的作业，一次执行一项；前一项结束后才开始下一项。
 */
public class CoreService {
    /**
     * Lazy singleton with double-checked locking. volatile makes the fully built instance visible
     * to threads that skip the lock.
     */
    private static volatile CoreService instance;

    /** 日志所取的调用栈层次 */
    final int medStackIndex = 2;
    final CoreLoader core = new CoreLoader();
    final CoreExecutor coreHandler = new CoreExecutor(this);
    final AudioRecorder recordHandler = new AudioRecorder();
    /** 等待创建成功的引擎任务；创建成功时清空 */
    final List<EngineLoadTask> pendingEngines = Collections.synchronizedList(new ArrayList<EngineLoadTask>());
    /**
     * Holds the application context rather than the caller's, so no activity is kept alive.
     */
    volatile Context deviceContext;
    volatile File lastRecordFile;
    /**
     * Written by CoreExecutor.launchRecord and read back by redoLaunch together with
     * lastRecordFile.
     */
    volatile String lastTokenId;
    volatile String lastLaunchParams;
    /**
     * Null until initCore first watches the network. launchRecord compares it with NONE.
     */
    volatile NetworkReceiver.NetworkState netState;

    /**
     * The worker is single-threaded, so the tasks it runs, jobs included, never overlap.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Separate from the worker, so a blocking pinyin call is not queued behind a long job.
     */
    private final ExecutorService pinyinWorker = Executors.newSingleThreadExecutor();
    /**
     * Job queue whose head is the running job. It is guarded by this object's lock.
     */
    private final LinkedList<AssignmentRunnable> assignments = new LinkedList<>();
    private volatile String deviceId;
    private volatile String lastCnWord;
    private NetworkReceiver networkReceiver;

    public static CoreService getInstance() {
        if (instance == null) {
            synchronized (CoreService.class) {
                if (instance == null) {
                    instance = new CoreService();
                }
            }
        }
        return instance;
    }

    public AIConfig getConfig() {
        return AIConfig.getInstance();
    }

    /**
     * 创建引擎：取设备标识、检查离线资源，再创建；结果交给监听者
     */
    public void initCore(Context context, CoreCreateParam param, OnCreateProcessListener listener) {
        deviceContext = context.getApplicationContext();
        watchNetwork(deviceContext);
        StackTraceElement caller = Thread.currentThread().getStackTrace()[medStackIndex];
        EngineLoadTask task = new EngineLoadTask(this, context, param, listener, caller.getClassName(),
                caller.getMethodName(), caller.getFileName());
        // Added to the pending list before any task runs on the worker.
        pendingEngines.add(task);
        // The three tasks run in submission order on the single worker. The device id is read and
        // the resources checked before the engine is created.
        worker.execute(new DeviceIdTask(this, true));
        worker.execute(new LoadResourcesTask(coreHandler, param));
        worker.execute(task);
    }

    /**
     * 开始评测：启动引擎并录音
     *
     * @param duration 录音时长上限（毫秒），小于 0 不限
     */
    public void recordStart(Context context, Engine engine, long duration, CoreLaunchParam param,
                            OnLaunchProcessListener listener, OnRecordStateListener stateListener) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[medStackIndex];
        // Marked running at submission, before the job reaches the queue head. recordStop
        // therefore sees it as running even while the job waits.
        engine.setRunning(true);
        submit(new RecordLaunchRunnable(this, new Assignment(AssignType.score), engine, caller.getClassName(),
                caller.getMethodName(), caller.getFileName(), context, param, listener,
                new LaunchExtension(duration, stateListener, null)));
    }

    /**
     * 停止评测：停止录音（录音结束后引擎给出结果）；没有在录音时结束引擎的输入。失败返回 -1。
     */
    public int recordStop(Engine engine) {
        // While recording, only the recorder is stopped and the result comes later through the
        // consume thread. When not recording, an idle engine also returns 0.
        if (recordHandler.isRecording()) {
            recordHandler.stop();
            return 0;
        }
        return engine.isRunning() ? coreHandler.recordStop(engine) : 0;
    }

    /** 以上一次评测的参数重评上一段录音 */
    public void redoStart(Context context, Engine engine, OnLaunchProcessListener listener) {
        engine.setRunning(true);
        submit(new RedoAssignmentRunnable(this, new Assignment(AssignType.redo), engine, context, engine, listener));
    }

    /** 合成：文本转语音，写成音频文件 */
    public void synthStart(Context context, Engine engine, CoreLaunchParam param, OnSyntheProcessListener listener,
                           LaunchExtension extension) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[medStackIndex];
        submit(new SynthAssignmentRunnable(this, new Assignment(AssignType.syn), caller.getClassName(),
                caller.getMethodName(), caller.getFileName(), context, engine, param, listener, extension));
    }

    public void replayStart(Context context, File file, OnReplayListener listener) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[medStackIndex];
        submit(new ReplayAssignmentRunnable(this, new Assignment(AssignType.play), caller.getClassName(),
                caller.getMethodName(), caller.getFileName(), context, file, listener));
    }

    public void replayStop() {
        coreHandler.replayStop();
    }

    /** 向授权服务激活 */
    public void activate(Context context, ActivationCallback callback) {
        worker.execute(new ActivationRunnable(this, context, callback));
    }

    public String getDeviceId(Context context) {
        // Read once from ANDROID_ID and cached. A null context before the first read returns null.
        if (deviceId == null && context != null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public String getLastTokenId() {
        return lastTokenId;
    }

    /** 汉字词语的拼音（先问拼音服务，不成则本地转换） */
    public String getChinesePhonetic(String word) {
        try {
            // Blocks the caller until pinyinWorker finishes. Any failure, including interruption
            // or an exception in the task, returns the word unchanged.
            return (String) pinyinWorker.submit(new WordPinyinCallable(this, word)).get();
        } catch (Exception e) {
            return word;
        }
    }

    public void getChinesePhonetic(String word, PhoneticCallback callback) {
        worker.execute(new ChinesePhoneticRunnable(this, callback, word));
    }

    /** 汉字文本的拼音（先问拼音服务，不成则本地转换），各字以空格分隔 */
    public String toPinyin(String text) {
        try {
            // Blocks the same way, and falls back to the input text on any failure.
            return (String) pinyinWorker.submit(new PinyinConvertTask(this, text)).get();
        } catch (Exception e) {
            return text;
        }
    }

    /** 拼音服务最后认出的汉字 */
    public String getLastCnWord() {
        return lastCnWord;
    }

    void setLastCnWord(String cnWord) {
        lastCnWord = cnWord;
    }

    void setLastCnWord(JSONObject origin) {
        // Overwrites only when the key cn is present, so a response without it keeps the previous
        // word.
        if (origin.has("cn")) {
            lastCnWord = origin.optString("cn");
        }
    }

    void setNetState(NetworkReceiver.NetworkState state) {
        netState = state;
    }

    /**
     * Registers one receiver per service. The current state is read first, so netState is set
     * before any broadcast arrives.
     */
    private synchronized void watchNetwork(Context context) {
        if (networkReceiver == null) {
            netState = NetworkReceiver.getState(context);
            networkReceiver = new NetworkReceiver(new NetworkStateListener(this));
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Runs the job at once only if it is now the sole entry. For example, job A on an empty queue
     * starts immediately; job B submitted while A runs waits until pollAssignment removes A.
     */
    private synchronized void submit(AssignmentRunnable runnable) {
        assignments.add(runnable);
        if (assignments.size() == 1) {
            worker.execute(runnable);
        }
    }

    /**
     * CoreExecutor takes its job from here, so each job relies on being the head while it runs.
     */
    synchronized Assignment peekAssignment() {
        AssignmentRunnable head = assignments.peek();
        return head == null ? null : head.getAssignment();
    }

    /** 移出已结束的作业，开始下一项 */
    synchronized void pollAssignment() {
        // Removes the head, which is taken to be the job that just ended, and hands the next one
        // to the worker.
        assignments.poll();
        AssignmentRunnable next = assignments.peek();
        if (next != null) {
            worker.execute(next);
        }
    }
}
