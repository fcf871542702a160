/*
 * Adapts a speech-evaluation SDK to the app's BaseSpeechLoader contract. It checks authorization,
 * extracts native resources on a background thread, creates an engine, then records speech scored
 * against a reference text and can replay the last recording. init and initOffline differ only in
 * isOnline, which picks cloud or local engine creation and is reused for every launch request. SDK
 * results and errors are turned into SpeechCallback calls, several of them posted through the
 * main-thread executor. init must reach onEngineSuccess before startRecord, which throws while no
 * engine exists; replay needs a prior recording; destroy drops the engine, so a new init is needed
 * afterwards.
 */
package com.nd.pptshell.ai.speech.cs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;
import com.lanvatia.core.CoreType;
import com.lanvatia.core.Engine;
import com.lanvatia.core.OnCreateProcessListener;
import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.util.FileHelper;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.media.AudioFormat;
import com.lanvatia.media.OnRecordStateListener;
import com.lanvatia.media.OnReplayListener;
import com.nd.app.factory.slp.teacher.R;
import com.nd.pptshell.ai.speech.BaseSpeechLoader;
import com.nd.pptshell.ai.speech.EngineType;
import com.nd.pptshell.ai.speech.InitParam;
import com.nd.pptshell.ai.speech.SpeechCallback;
import com.nd.pptshell.ai.speech.util.AppExecutors;
import com.nd.pptshell.ai.speech.util.AuthorizationManager;
import com.nd.pptshell.ai.speech.util.RankType;
import com.nd.pptshell.ai.speech.util.RefTextType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 基于chivox提供的cs方式实现
 */
public class CSSpeechLoaderImpl extends BaseSpeechLoader {
    private static final String TAG = CSSpeechLoaderImpl.class.getSimpleName();

    private static final int CONNECT_TIMEOUT = 20;//SDK后台连接超时时间
    private static final int SERVER_TIMEOUT = 60;//SDK服务器超时时间
    private static final int VAD_SPEECH_LOW_SPEEK = 500;//SDK VAD低音量超时时间

    /**
     * Assigned only after authorization passes, so the null checks before each callback also cover
     * calls made before a successful init.
     */
    private SpeechCallback mCallback;
    private CoreService mService;
    private Engine mEngine ;
    /**
     * Last recording handed back by onAfterLaunch; startReplay plays it and destroy clears it.
     */
    private RecordFile mRecordFile;

    private InitParam initParam;

    /**
     * Set by whichever init variant ran last; read when the engine is created and again on every
     * startRecord.
     */
    private boolean isOnline = false;
    /**
     * Raised when a replay begins and lowered when it ends, fails, is stopped or the loader is
     * destroyed; while raised, startRecord refuses to start.
     */
    private boolean isReplaying = false;

    /**
     * These three cached files survive repeated init calls on one instance, so each resource is
     * extracted or copied at most once unless the step fails.
     */
    private File vadFile = null;
    private File resFile = null;
    private File provisionFile = null;
    private Executor mMainExecutor;

    @Override
    public void init(Context context, String appId, SpeechCallback callback) {
        init(context, appId, callback, null);
    }

    @Override
    protected void init(final Context context, String appId, SpeechCallback callback, InitParam initParam) {
        // With no InitParam, a fresh one gets fixed app and secret keys, which initEngine later
        // writes into the SDK config.
        if(initParam == null) {
            this.initParam = new InitParam();
            this.initParam.appKey = "YOUR_APP_KEY";
            this.initParam.secretKey = "YOUR_SECRET_KEY";
        } else {
            this.initParam = initParam;
        }
        // On failed authorization the callback gets code 0 and no state changes, so mEngine stays
        // null and a later startRecord throws.
        if(AuthorizationManager.authorization(appId)) {
            isOnline = true;
            mCallback = callback;
            mMainExecutor = AppExecutors.getExecutors().mainThread();
            // The engine is created only after extraction, because initEngine points the SDK
            // config at the extracted files; onFinish runs on the extraction thread, so initEngine
            // runs there too.
            unZipNativeRes(context, new ZipCallback() {
                @Override
                public void onFinish() {
                    initEngine(context, isOnline);
                }
            });
        } else {
            callback.onError(0,"授权不通过，请联系管理人员");
        }
    }

    @Override
    public void initOffline(final Context context, String appId, SpeechCallback callback) {
        initOffline(context, appId, callback, null);
    }

    @Override
    protected void initOffline(final Context context, String appId, SpeechCallback callback, InitParam initParam) {
        if(initParam == null) {
            this.initParam = new InitParam();
            this.initParam.appKey = "YOUR_APP_KEY";
            this.initParam.secretKey = "YOUR_SECRET_KEY";
        } else {
            this.initParam = initParam;
        }
        // Same flow as init, except that isOnline is false, which selects local native resources
        // when the engine is created.
        if(AuthorizationManager.authorization(appId)) {
            isOnline = false;
            mCallback = callback;
            mMainExecutor = AppExecutors.getExecutors().mainThread();
            unZipNativeRes(context, new ZipCallback() {
                @Override
                public void onFinish() {
                    initEngine(context, isOnline);
                }
            });
        } else {
            callback.onError(0,"授权不通过，请联系管理人员");
        }
    }

    @Override
    public boolean startRecord(Context context, String refText, RefTextType type, RankType rankType) {

        // A missing engine is a programming error and throws, while the checks below are runtime
        // conditions reported through the callback.
        if(mEngine == null) {
            throw new RuntimeException("请先初始化引擎");
        }

        // Checks run in order (busy engine 1003, active replay 1004, empty text 2001, null type
        // 2002); the first failure reports its code and returns false without touching the
        // service.
        if (mEngine.isRunning()) {
            if(mCallback != null) {
                mCallback.onError(1003,"引擎繁忙");
            }
            return false;
        }

        if(isReplaying) {
            if(mCallback != null) {
                mCallback.onError(1004,"正在播放回放，请等待回放结束或中止回放");
            }
            return false;
        }

        if(TextUtils.isEmpty(refText)) {
            if(mCallback != null) {
                mCallback.onError(2001,"需要评测的文本为空");
            }
            return false;
        }

        if(type == null) {
            if(mCallback != null) {
                mCallback.onError(2002,"评测类型为NULL");
            }
            return false;
        }

        // Returning true below only means the request was handed to the service; the score arrives
        // later through onAfterLaunch.
        CoreLaunchParam launchParam = initCoreLaunchParam(isOnline, initCoreType(type), rankType ,refText, true);
        mService.recordStart(context, mEngine, -1, launchParam,
                new OnLaunchProcessListener() {
                    @Override
                    public void onBeforeLaunch(long startTime) {
                        //触发事件：引擎开始录音前
                    }
                    @Override
                    public void onAfterLaunch(int costTime,
                                              final JsonResult jsonResult,final RecordFile recordFile) {
                        //触发事件：录音结束/评测引擎已返回结果
                        CSSpeechLoaderImpl.this.mRecordFile = recordFile;
                        if(mCallback != null) {
                            if (jsonResult != null && jsonResult.getJsonText() != null) {
                                Log.d(TAG, "onAfterLaunch: " + jsonResult.getJsonText());
                            }
                            // Text containing both "errId" and "error" counts as a failure and is
                            // passed on raw with code -1, called directly rather than through the
                            // main executor.
                            if (jsonResult != null && jsonResult.getJsonText() != null && jsonResult.getJsonText().indexOf("errId")!= -1
                                    && jsonResult.getJsonText().indexOf("error") != -1) {
                                mCallback.onError(-1, jsonResult.getJsonText());
                            } else if (jsonResult != null && recordFile != null) {
                                if(mCallback instanceof CSSpeechCallback) {
                                    mMainExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((CSSpeechCallback)mCallback).onRecordSuccess(costTime, jsonResult, recordFile);
                                        }
                                    });
                                } else {
                                    String audioPath = null;
                                    if(recordFile != null) {
                                        File file = recordFile.getRecordFile();
                                        if(file != null) {
                                            audioPath = file.getAbsolutePath();
                                        }
                                    }
                                    mCallback.onResult(jsonResult == null ? null : jsonResult.getJsonText(), audioPath);
                                }
                            } else if(jsonResult != null ){
                                //仅回调实时音量消息
                                String text = jsonResult.getJsonText();
                                    if(mCallback != null && text != null && text.indexOf("sound_intensity")!= -1) {
                                        // The text must split on ':' into exactly two parts, and
                                        // the last two characters of the second part are cut
                                        // before parsing; for example a second part "42.5}}" gives
                                        // 42.5.
                                        String [] tmp = text.split(":");
                                        if(tmp.length == 2) {
                                            try {
                                                mCallback.onRealTimeVolume(Double.parseDouble(tmp[1].substring(0, tmp[1].length() - 2)));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                            }
                        }
                    }

                    @Override
                    public void onRealTimeVolume(double db) {
                        //其他事件：提供实时音量
                    }

                    // The SDK error is flattened into one string of description, reason and
                    // suggestion joined by commas, and delivered on the main thread.
                    @Override
                    public void onError(final int errorId, final ErrorCode.ErrorMsg err) {
                        //异常事件：因网络超时/异常中断等原因，造成引擎异常返回
                        if(mCallback != null) {
                            mMainExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    mCallback.onError(errorId,err.getDescription()+","+err.getReason()+","+err.getSuggest());
                                }
                            });
                        }
                    }

                }, new OnRecordStateListener() {
                    @Override
                    public void onStart() {
                        //触发事件：录音开始/用户点击播放后
                        if(mCallback != null) {
                            mCallback.onStart();
                        }
                    }

                    @Override
                    public void onStop() {
                        //触发事件：录音结束/用户点击停止按钮或发生静音超时后
                    }
                });
        return true;
    }

    @Override
    public void stopRecord() {
        if(mEngine != null) {
            try {
                // A -1 from recordStop is reported as code 1006; exceptions are printed and
                // swallowed, so stopRecord never throws.
                if(mService.recordStop(mEngine) == -1) {
                    if(mCallback != null) {
                        mCallback.onError(1006, " stopRecord failed, engine is " + mEngine);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startReplay(Context context) {
        // Replay needs a recording left by an earlier startRecord; without one the callback gets
        // code -1.
        if(mRecordFile == null) {
            if(mCallback != null) {
                mCallback.onError(-1, "当前缓存的录音文件不存在");
            }
            return;
        }
        // A running engine blocks replay with the same busy code 1003 that startRecord uses.
        if(mEngine != null && mEngine.isRunning()) {
            if(mCallback != null) {
                mCallback.onError(1003,"引擎繁忙");
            }
            return;
        }
        File file = mRecordFile.getRecordFile();
        mService.replayStart(context, file, new OnReplayListener() {
            @Override
            public void onBeforeReplay(long l) {
                // The flag is raised only when the SDK signals the start, not when replayStart is
                // called.
                isReplaying = true;
            }

            @Override
            public void onAfterReplay(int i) {
                //触发事件：重播结束/重播音频播放完/用户点击停止按钮/播放异常终止后
                isReplaying = false;
                // onReplayCompleted fires for every end reported here, whether playback finished
                // or was stopped.
                if(mCallback != null) {
                    mCallback.onReplayCompleted();
                }
            }

            @Override
            public void onError(final int i, final ErrorCode.ErrorMsg errorMsg) {
                //异常事件：因音频解析异常
                isReplaying = false;
                if(mCallback != null) {
                    mMainExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onError(i,errorMsg.getDescription()+","+errorMsg.getReason()+","+errorMsg.getSuggest());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void stopReplay() {
        // The flag drops at once, without waiting for onAfterReplay, so a new recording can start
        // right after stopReplay returns.
        isReplaying = false;
        if(mEngine != null) {
            mService.replayStop();
        }
    }

    @Override
    public void destroy() {
        // Does nothing when no engine exists, so calling destroy twice or before init is harmless.
        if(mEngine != null) {
            // mEngine is cleared after destroy, so isEngineStarted returns false and the null
            // checks on mEngine no longer pass.
            mEngine.destory();
            mEngine = null;
            isReplaying = false;
            mService = null;
            mRecordFile = null;
        }
    }

    private void unZipNativeRes(final Context context, final ZipCallback callback) {
        // Each call builds its own single-thread executor, keeping file extraction off the calling
        // thread.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        pool.submit(new Runnable() {
            @Override
            public void run() {
                if(vadFile == null) {
                    vadFile = FileHelper.extractResourceOnce(context, "vad.zip");
                }
                if(resFile == null) {
                    resFile = FileHelper.extractResourceOnce(context, "Resources.zip");
                }
                if(provisionFile == null) {
                    // The provision file is copied from a raw resource into the app files
                    // directory; if the copy throws, the field stays null and a later init retries
                    // the copy.
                    File file = new File(FileHelper.getFilesDir(context), "voiceevaluation_aiengine.provision");
                    try {
                        FileHelper.copyInputStreamToFile(context.getResources()
                                        .openRawResource(R.raw.voiceevaluation_aiengine), file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        file = null;
                    }
                    provisionFile = file;
                }
                // Without a provision file the engine is never created: the callback gets code 0
                // and onFinish is skipped, and if no callback is set nothing is reported.
                if(provisionFile == null && mCallback != null) {
                    mCallback.onError(0, "provision file 授权文件: 未找到");
                } else {
                    callback.onFinish();
                }
            }
        });
    }

    private void initEngine(Context context, boolean isOnline) {
        // AIConfig is a shared singleton, so these settings apply to any engine the service
        // creates after this point.
        AIConfig cfg = AIConfig.getInstance();
        cfg.setAppKey(initParam.appKey);
        cfg.setSecretKey(initParam.secretKey);
        cfg.setUserId("pptShell.ai");
        // These paths must match where unZipNativeRes puts its output: the provision copy, the vad
        // binary inside the extracted vad archive, and the Resources directory.
        cfg.setProvisionFile(FileHelper.getFilesDir(context).getAbsolutePath() + "/" + "voiceevaluation_aiengine.provision");
        cfg.setVadRes(FileHelper.getFilesDir(context).getAbsolutePath() + "/vad/bin/vad.0.9/vad.0.9.bin");
        cfg.setResdirectory(FileHelper.getFilesDir(context).getAbsolutePath()+"/Resources");

        cfg.setAudioFormat(AudioFormat.wav);

        CoreCreateParam coreCreateParam = initCoreCreateParam(isOnline);
        mService = CoreService.getInstance();
        // onCompletion stores the engine before posting onEngineSuccess, so isEngineStarted is
        // already true when the app hears of success.
        mService.initCore(context, coreCreateParam, new OnCreateProcessListener() {
            @Override
            public void onCompletion(int userId, Engine engine) {
                mEngine = engine;
                if (mCallback != null) {
                   mMainExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onEngineSuccess();
                        }
                   });
                }
            }

            @Override
            public void onError(final int errorId, final ErrorCode.ErrorMsg err) {
                if(mCallback != null) {
                    mMainExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onError(errorId, err.getDescription() + "," + err.getReason() + "," + err.getSuggest());
                        }
                    });
                }
            }
        });
    }

    private CoreCreateParam initCoreCreateParam(boolean isOnline) {
        CoreCreateParam coreCreateParam;
        // Offline mode registers local resources for the same five core types that initCoreType
        // can return, so every RefTextType can be scored without the network.
        if(!isOnline) {
            //本地评测
            List<NativeResource> nativeResources = new ArrayList<>();
            NativeResource nativeResource = new NativeResource(CoreType.cn_word_score);
            nativeResources.add(nativeResource);
            NativeResource nativeResource1 = new NativeResource(CoreType.cn_sent_score);
            nativeResources.add(nativeResource1);
            NativeResource nativeResource2 = new NativeResource(CoreType.en_sent_score);
            nativeResources.add(nativeResource2);
            NativeResource nativeResource3 = new NativeResource(CoreType.en_word_score);
            nativeResources.add(nativeResource3);
            NativeResource nativeResource4 = new NativeResource(CoreType.en_pred_score);
            nativeResources.add(nativeResource4);
            coreCreateParam = new CoreCreateParam(nativeResources, true);
        } else {
            //在线评测
            coreCreateParam = new CoreCreateParam("ws://cloud.lanvatia.com", CONNECT_TIMEOUT, SERVER_TIMEOUT, true);
            coreCreateParam.setCloudConnectTimeout(CONNECT_TIMEOUT);
            coreCreateParam.setCloudServerTimeout(SERVER_TIMEOUT);
        }
        // The low-volume VAD timeout is applied in both modes.
        coreCreateParam.setVadSpeechLowSeek(VAD_SPEECH_LOW_SPEEK);
        return coreCreateParam;
    }

    /**
     * 创建评测请求参数
     * @return CoreLaunchParam对象
     */
    private CoreLaunchParam initCoreLaunchParam(boolean isOnline, CoreType coreType, RankType rankType, String refText, boolean isVadLoad) {
        CoreLaunchParam launchParam ;
        // Chinese word and sentence types use the constructor with an extra false argument and the
        // caller's isVadLoad; every other type uses the four-argument form with true.
        if (coreType == CoreType.cn_sent_score || coreType == CoreType.cn_word_score) {
            launchParam = new CoreLaunchParam(isOnline, coreType, false, refText, isVadLoad);
        } else {
            launchParam = new CoreLaunchParam(isOnline, coreType, refText, true);
        }
        // RANK_4 maps to rank4 and RANK_100 to rank100; a null rankType also gives rank100, while
        // any other RankType leaves the request's rank untouched.
        if(rankType != null) {
            if(rankType.getRank() == RankType.RANK_4.getRank()) {
                launchParam.getRequest().setRank(Rank.rank4);
            } else if(rankType.getRank() == RankType.RANK_100.getRank()) {
                launchParam.getRequest().setRank(Rank.rank100);
            }
        } else {
            launchParam.getRequest().setRank(Rank.rank100);
        }
        // VAD is switched off for every request whatever isVadLoad was, and sound intensity
        // reporting is switched on; onAfterLaunch looks for sound_intensity text in the results.
        launchParam.setVadEnable(false);
        launchParam.setSoundIntensityEnable(true);
        return launchParam;
    }

    private CoreType initCoreType(RefTextType type) {
        CoreType coreType;
        // Each RefTextType maps to the matching SDK score type; any value not listed falls back to
        // English word scoring.
        switch (type) {
            case EN_WORD:
                coreType = CoreType.en_word_score;
                break;
            case CN_WORD:
                coreType = CoreType.cn_word_score;
                break;
            case EN_SENT:
                coreType = CoreType.en_sent_score;
                break;
            case CN_SENT:
                coreType = CoreType.cn_sent_score;
                break;
            case EN_PRED:
                coreType = CoreType.en_pred_score;
                break;
            default:
                coreType = CoreType.en_word_score;
                break;
        }
        return coreType;
    }

    @Override
    public EngineType getEngineType() {
        return EngineType.TYPE_CS;
    }

    @Override
    public boolean isEngineStarted() {
        // Depends only on the engine field, which is set in onCompletion and cleared by destroy,
        // so it stays false while extraction or engine creation is still running.
        return mEngine != null;
    }
}
