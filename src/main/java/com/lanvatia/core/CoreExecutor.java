/*
 * Carries out CoreService's queued jobs. Each method takes the current job from
 * service.peekAssignment and ends it with Assignment.finish so the next one can start. Record and
 * redo start the engine, then hand the job to a consumer thread that passes engine messages to the
 * listener until a final result arrives. Synthesis collects audio in audioBuffer. Replay drives a
 * MediaPlayer whose completion hook releases it. Activation sends a JSON request through
 * AIEngineProxy.
 */
package com.lanvatia.core;

import android.content.Context;
import android.media.MediaPlayer;

import com.lanvatia.AIConfig;
import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.android.NetworkReceiver;
import com.lanvatia.cube.output.JsonMessage;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.output.SyntheFile;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.SdkLogger;
import com.lanvatia.media.AudioRecorder;
import com.lanvatia.media.OnReplayListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 作业的执行者：启动引擎评测并录音、重评上一段录音、合成、回放、激活，以及离线资源的准备。
 * 每项作业取服务队列头上的作业；作业结束时 finish 把它移出队列。
 */
final class CoreExecutor {
    /**
     * Size of the buffer the engine writes a job's token id into. String.trim strips every
     * character up to U+0020, so the unused zero bytes are dropped; a 20-byte id leaves 44 zero
     * bytes that trim removes.
     */
    private static final int ID_SIZE = 64;

    final CoreService service;
    /** 合成的音频，按到达顺序累积 */
    final ByteArrayOutputStream audioBuffer = new ByteArrayOutputStream();
    /** 录音失败后，之后的引擎消息被丢弃 */
    volatile boolean recordFailed;
    /**
     * Index into the current thread's stack trace whose class, method and file names are passed to
     * the record and playback listeners.
     */
    final int medStackIndex = 2;

    /**
     * The current replay's player and job are written together under this object's lock. release
     * clears them only while they still belong to the player being released. replaying is volatile
     * so that replayStop can read it without the lock.
     */
    private MediaPlayer player;
    private volatile Assignment replaying;

    CoreExecutor(CoreService service) {
        this.service = service;
    }

    AIConfig getConfig() {
        return AIConfig.getInstance();
    }

    /** 没有目录的离线资源放在配置的资源根目录下 */
    List<NativeResource> resolveResources(List<NativeResource> resources) {
        // Returns a new list holding the same objects, so their directories are changed in place.
        // A null input gives an empty list.
        List<NativeResource> resolved = new ArrayList<>();
        if (resources != null) {
            for (NativeResource resource : resources) {
                // Only a missing directory is filled; a directory already set is kept. The root is
                // read from the config at the time of this call.
                if (resource.getResDir() == null) {
                    resource.setResDir(getConfig().getResdirectory());
                }
                resolved.add(resource);
            }
        }
        return resolved;
    }

    /** 检查离线资源是否都在 */
    void loadResources(List<NativeResource> resources) {
        // Only logs. A missing directory does not stop engine creation; it just leaves a warning
        // naming the core type and path.
        for (NativeResource resource : resources) {
            File dir = new File(resource.getResDir(), resource.getResName());
            if (dir.isDirectory()) {
                SdkLogger.info(null, "native resource of " + resource.getCoreType() + " at " + dir);
            } else {
                SdkLogger.warn(null, "native resource of " + resource.getCoreType() + " missing: " + dir);
            }
        }
    }

    /**
     * Starts an assessment with recording for the job at the head of the queue. Every failure goes
     * through fail, which ends the job. On success the job goes to consume, which ends it on a
     * final result or after a recording failure.
     */
    void launchRecord(Context context, Engine engine, CoreLaunchParam param, OnLaunchProcessListener listener,
                      AudioRecorder recorder, LaunchExtension extension) {
        Assignment assignment = service.peekAssignment();
        StackTraceElement caller = Thread.currentThread().getStackTrace()[medStackIndex];
        long startTime = System.currentTimeMillis();
        listener.onBeforeLaunch(startTime);
        // Only online jobs need the network. An offline job starts even when netState is NONE.
        if (param.isOnline() && service.netState == NetworkReceiver.NetworkState.NONE) {
            fail(engine, assignment, listener, ErrorCode.NETWORK_UNAVAILABLE);
            return;
        }
        String params = launchParams(param);
        // Cleared before the engine starts, so a failure flag left by the previous recording
        // cannot cancel this job.
        recordFailed = false;
        byte[] id = new byte[ID_SIZE];
        // Short-circuit evaluation skips the engine call when the parameters could not be built.
        // Any nonzero return from aiengineStart counts as failure.
        if (params == null || AIEngineProxy.aiengineStart(engine, params, id, new GuardedMessageCallback(this, assignment)) != 0) {
            fail(engine, assignment, listener, ErrorCode.ENGINE_START_FAILED);
            return;
        }
        String tokenId = new String(id).trim();
        // Kept so that redoLaunch can run again with the same parameters.
        service.lastTokenId = tokenId;
        service.lastLaunchParams = params;
        engine.setRunning(true);
        // The file goes into the extension's output directory, or cache/record when there is none.
        // It is named by token id plus the format name, so token abc with format wav gives
        // abc.wav.
        RecordFile recordFile = new RecordFile(outputDir(context, extension, "record").getAbsolutePath(),
                tokenId + "." + getConfig().getAudioFormat().name(), param.getRefText());
        assignment.setRecordFile(recordFile);
        recorder.start(recordFile.getRecordFile(), extension.getDuration(),
                new RecordListener(this, caller.getClassName(), caller.getMethodName(), caller.getFileName(), listener, engine),
                extension.getRecordStateListener());
        // The recorder is passed so that consume can stop it on end of speech or on the final
        // result.
        consume(assignment, engine, listener, startTime, recordFile, recorder);
    }

    /** 以上一次评测的参数重评上一段录音 */
    void redoLaunch(Context context, Engine engine, String tokenId, OnLaunchProcessListener listener) {
        Assignment assignment = service.peekAssignment();
        File last = service.lastRecordFile;
        String params = service.lastLaunchParams;
        long startTime = System.currentTimeMillis();
        listener.onBeforeLaunch(startTime);
        byte[] id = new byte[ID_SIZE];
        // Fails with ENGINE_START_FAILED when there is no earlier recording, no earlier
        // parameters, or the engine refuses to start. The tokenId argument is only used in the log
        // line.
        if (last == null || params == null
                || AIEngineProxy.aiengineStart(engine, params, id, new MessageCallback(this, assignment)) != 0) {
            fail(engine, assignment, listener, ErrorCode.ENGINE_START_FAILED);
            return;
        }
        SdkLogger.info(null, "redo of " + tokenId + " as " + new String(id).trim());
        engine.setRunning(true);
        RecordFile recordFile = new RecordFile(last);
        assignment.setRecordFile(recordFile);
        // Feeds the whole file synchronously on this thread before consuming. Reading starts 44
        // bytes in, and each chunk is at most SAMPLE_RATE / 5 bytes, with the last chunk possibly
        // shorter.
        try {
            InputStream in = new FileInputStream(last);
            try {
                in.skip(44);
                byte[] buffer = new byte[AudioRecorder.SAMPLE_RATE / 5];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    AIEngineProxy.aiengineFeed(engine, buffer, n);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            SdkLogger.error(e, "redo read " + last);
        }
        recordStop(engine);
        // With a null recorder, the recordFailed check in consume depends only on the flag.
        consume(assignment, engine, listener, startTime, recordFile, null);
    }

    /**
     * The finishing wrapper marks the engine idle and ends the job before the caller's listener
     * hears the result. This holds on the failure path here and on whichever path the synthesis
     * callback takes.
     */
    void launchSynth(Context context, final Engine engine, CoreLaunchParam param, final OnSyntheProcessListener listener,
                     LaunchExtension extension) {
        final Assignment assignment = service.peekAssignment();
        OnSyntheProcessListener finishing = new OnSyntheProcessListener() {
            @Override
            public void onAfterSynthe(int code, ErrorCode.ErrorMsg error, SyntheFile syntheFile) {
                engine.setRunning(false);
                assignment.finish();
                listener.onAfterSynthe(code, error, syntheFile);
            }
        };
        // Cleared so that audio left from an earlier synthesis is not mixed into this one.
        audioBuffer.reset();
        engine.setRunning(true);
        String params = launchParams(param);
        // Start and stop are sent back to back, because the text travels in the parameters and
        // stop only closes input. The three steps are evaluated in order, and any failure reports
        // ENGINE_START_FAILED with a null file.
        if (params == null
                || AIEngineProxy.aiengineStart(engine, params, new byte[ID_SIZE], new SyntheCallback(this, context, extension, assignment, finishing)) != 0
                || AIEngineProxy.aiengineStop(engine) != 0) {
            finishing.onAfterSynthe(ErrorCode.ENGINE_START_FAILED, ErrorCode.getErrorMsg(ErrorCode.ENGINE_START_FAILED, ErrorCode.LANGUAGE_CN), null);
        }
    }

    /**
     * The name comes from an engine-written id with its padding trimmed, plus the format name. It
     * goes in the extension's directory or cache/synth. Only the directory is created here, not
     * the file.
     */
    File createSyntheFile(Context context, byte[] id, LaunchExtension extension) {
        return new File(outputDir(context, extension, "synth"), new String(id).trim() + "." + getConfig().getAudioFormat().name());
    }

    /** 引擎的输入结束，等待最终结果；失败返回 -1 */
    int recordStop(Engine engine) {
        return AIEngineProxy.aiengineStop(engine) == 0 ? 0 : -1;
    }

    /**
     * prepare runs synchronously, so a bad path or format ends the job at once with REPLAY_FAILED.
     * Otherwise the completion hook set on the job releases the player and reports elapsed
     * milliseconds.
     */
    void replayStart(Context context, File file, final OnReplayListener listener) {
        final Assignment assignment = service.peekAssignment();
        StackTraceElement caller = Thread.currentThread().getStackTrace()[medStackIndex];
        final long startTime = System.currentTimeMillis();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
        } catch (Exception e) {
            SdkLogger.error(e, "replay " + file);
            mediaPlayer.release();
            listener.onError(ErrorCode.REPLAY_FAILED, ErrorCode.getErrorMsg(ErrorCode.REPLAY_FAILED, ErrorCode.LANGUAGE_CN));
            assignment.finish();
            return;
        }
        // The hook is run by Assignment.finishAfterCompletion, which skips it once the job is
        // already finished.
        assignment.setCompletion(new Runnable() {
            @Override
            public void run() {
                release(mediaPlayer);
                listener.onAfterReplay((int) (System.currentTimeMillis() - startTime));
            }
        });
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, caller.getClassName(),
                caller.getMethodName(), caller.getFileName(), assignment));
        // Published under the same lock that release takes, so releasing an older player cannot
        // clear these fields.
        synchronized (this) {
            player = mediaPlayer;
            replaying = assignment;
        }
        // The listener is told before start, so onBeforeReplay always comes before any completion
        // report.
        listener.onBeforeReplay(startTime);
        mediaPlayer.start();
    }

    /**
     * Affects only the current replay. finishAfterCompletion runs the hook, which stops and
     * releases the player and reports the elapsed time, then ends the job. With no replay it does
     * nothing.
     */
    void replayStop() {
        Assignment assignment = replaying;
        if (assignment != null) {
            assignment.finishAfterCompletion();
        }
    }

    /** 以应用密钥、授权文件与设备标识向授权服务激活 */
    void accessActivation(Context context, ActivationCallback callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("appKey", getConfig().getAppKey());
            request.put("secretKey", getConfig().getSecretKey());
            request.put("provision", getConfig().getProvisionFile());
            request.put("deviceId", service.getDeviceId(context));
        } catch (JSONException e) {
            SdkLogger.error(e, "activation request");
        }
        // Any nonzero activation status becomes ACTIVATION_REFUSED. A null callback simply drops
        // the result.
        int code = AIEngineProxy.aiengineActivate(context, request.toString()) == 0 ? 0 : ErrorCode.ACTIVATION_REFUSED;
        if (callback != null) {
            callback.onResult(code, code == 0 ? null : ErrorCode.getErrorMsg(code, ErrorCode.LANGUAGE_CN));
        }
    }

    /**
     * Stops the player only if it is playing, then releases it. The fields are cleared only when
     * they still point to this player, so a newer replay stays tracked.
     */
    private synchronized void release(MediaPlayer mediaPlayer) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        if (player == mediaPlayer) {
            player = null;
            replaying = null;
        }
    }

    /**
     * Any exception while building the parameters is logged and turned into null. Every launch
     * path treats null as a start failure.
     */
    private String launchParams(CoreLaunchParam param) {
        try {
            return param.getCoreLaunchParams();
        } catch (Exception e) {
            SdkLogger.error(e, "launch params of " + param.getCoreType());
            return null;
        }
    }

    /**
     * The listener gets the error before the job is finished and its runnable polled.
     */
    private void fail(Engine engine, Assignment assignment, OnLaunchProcessListener listener, int code) {
        engine.setRunning(false);
        listener.onError(code, ErrorCode.getErrorMsg(code, ErrorCode.LANGUAGE_CN));
        assignment.finish();
    }

    private static File outputDir(Context context, LaunchExtension extension, String name) {
        // Uses the extension's directory when one is given, otherwise a named subfolder of the app
        // cache. The result of mkdirs is not checked.
        File dir = extension != null && extension.getOutputDir() != null ? extension.getOutputDir() : new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * 把引擎消息交给监听者：音量、声音检测、分段结果不带录音文件；最终结果（评测或错误）带录音文件并结束作业。
     * 引擎的声音检测报告说话结束时停止录音；录音失败后不再等待结果。
     */
    private void consume(final Assignment assignment, final Engine engine, final OnLaunchProcessListener listener,
                         final long startTime, final RecordFile recordFile, final AudioRecorder recorder) {
        // Runs on its own thread named lanvatia-result. It polls the job's queue every 200 ms with
        // no overall time limit.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    JsonMessage message = assignment.takeMessage(200, TimeUnit.MILLISECONDS);
                    if (message == null) {
                        // An empty poll ends the job only when recording failed and the recorder
                        // is absent or stopped. Then the engine is cancelled and the job finished
                        // without any listener call.
                        if (recordFailed && (recorder == null || !recorder.isRecording())) {
                            AIEngineProxy.aiengineCancel(engine);
                            engine.setRunning(false);
                            assignment.finish();
                            return;
                        }
                        continue;
                    }
                    JsonResult result = message.toJsonResult();
                    // Elapsed time since launch; a launch at 1000 ms and a message at 3500 ms
                    // gives 2500.
                    int costTime = (int) (System.currentTimeMillis() - startTime);
                    int type = result.getJsonType();
                    // Volume, VAD and segment messages are intermediate. They reach the listener
                    // without the file and the loop continues; isVadStatus2 additionally stops the
                    // recorder.
                    if (type == JsonResult.JSON_SOUND || type == JsonResult.JSON_VAD || type == JsonResult.JSON_SEGMENT) {
                        if (recorder != null && result.isVadStatus2()) {
                            recorder.stop();
                        }
                        listener.onAfterLaunch(costTime, result, null);
                        continue;
                    }
                    // Any other type is final. The recorder is stopped, the result stored on the
                    // file, the engine marked idle and the job finished before the listener
                    // receives the file. Then the thread ends.
                    if (recorder != null) {
                        recorder.stop();
                    }
                    recordFile.setJsonResult(result);
                    engine.setRunning(false);
                    assignment.finish();
                    listener.onAfterLaunch(costTime, result, recordFile);
                    return;
                }
            }
        }, "lanvatia-result").start();
    }
}
