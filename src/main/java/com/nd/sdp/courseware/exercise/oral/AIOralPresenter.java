/*
 * Connects a message channel to on-device audio. Incoming events in onReceive start and stop
 * either plain MP3 recording or AI speech evaluation, play or stop voice clips, or Base64-encode
 * an audio file, and every outcome goes back as a JSON event through sendMessage to the
 * IProcessor. create must run first: it reads the component config to pick the evaluation engine
 * and online or offline mode, parses the question data, registers for answer-state reporting and
 * sends initCallback. Fields such as the current voice id, evaluation type and volume settings are
 * written by a recordVoice event and read later by the engine, recorder and player callbacks, and
 * destroy stops and releases all of them.
 */
package com.nd.sdp.courseware.exercise.oral;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.pad.iclassroom.record.record.inf.RecordStatus;
import com.nd.pad.iclassroom.record.record.inf.RecordStatusListener;
import com.nd.pad.iclassroom.record.record.inf.RecordStreamListener;
import com.nd.pad.iclassroom.record.record.mp3.MP3AudioRecorder;
import com.nd.pad.iclassroom.write.support.utils.JsonUtils;
import com.nd.pad.module.presenter.IPresenter;
import com.nd.pad.module.presenter.IProcessor;
import com.nd.pptshell.ai.speech.EngineType;
import com.nd.pptshell.ai.speech.SpeechCallback;
import com.nd.pptshell.ai.speech.SpeechLoaderProxy;
import com.nd.pptshell.ai.speech.util.RankType;
import com.nd.pptshell.ai.speech.util.RefTextType;
import com.nd.sdp.courseware.exercise.oral.bean.AudioBase64CallbackData;
import com.nd.sdp.courseware.exercise.oral.bean.InitCallbackData;
import com.nd.sdp.courseware.exercise.oral.bean.InitSpokenData;
import com.nd.sdp.courseware.exercise.oral.bean.PlayStopVoiceCallbackData;
import com.nd.sdp.courseware.exercise.oral.bean.PlayStopVoiceData;
import com.nd.sdp.courseware.exercise.oral.bean.RecordVoiceData;
import com.nd.sdp.courseware.exercise.oral.bean.StartRecordVoiceCallbackData;
import com.nd.sdp.courseware.exercise.oral.bean.StopRecordCallbackData;
import com.nd.sdp.courseware.exercise.oral.bean.StopRecordData;
import com.nd.sdp.courseware.exercise.oral.bean.VoiceVolumeCallbackData;
import com.nd.sdp.courseware.exercise.oral.util.VoiceFileUtil;
import com.nd.sdp.courseware.exercise.oral.util.VoicePlayer;
import com.nd.sdp.courseware.exercisemaster.answer.AnswerCallback;
import com.nd.sdp.courseware.exercisemaster.answer.AnswerState;
import com.nd.sdp.courseware.exercisemaster.answer.AnswerStateListener;
import com.nd.sdp.courseware.exercisemaster.answer.AnswerStateManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import permissioncheck.IPermissionClient;
import permissioncheck.PermissionUtil;

/**
 * @Description:IC语音录音(录音存储)模块Presenter
 */

public class AIOralPresenter implements IPresenter, VoicePlayer.PlayVoiceListener {
    private static final String TAG = "AIOralPresenter";

    /**
     * Default minimum gap in milliseconds between two volume events, applied by
     * voiceVolumeCallback when no report duration has been set.
     */
    private static final long VOLUME_REPORT_INTERVAL = 100;
    /**
     * Bounds that voiceVolumeCallback clamps every reported volume into before sending it.
     */
    public static final int MINIMUM_VOLUME = 0;
    public static final int MAXIMUM_VOLUME = 100;
    /**
     * Delay in milliseconds before the recorder-only initCallback is posted from create.
     */
    public static final long DEF_SEND_TIME = 200;

    private IProcessor mProcessor;
    private MP3AudioRecorder mRecorder;
    private VoicePlayer mVoicePlayer;
    private Context mContext;

    // 语音评测内核
    private String mCoreType = "cs";
    /**
     * True unless the config gives a mode other than "offline"; passed as the last argument to
     * switchNewEngineWithInit.
     */
    private boolean mIsOffline = true;

    // 是否需要音量上报
    private boolean mNeedVolumeReport;
    // 音量上报
    private int mVolumeReportDuration;
    //控制音量回传频率
    private long mLatelyReportTime = 0;
    private long mVolumeReportInterval;

    /**
     * Voice id of the latest recordVoice request; the evaluation engine callbacks carry no id, so
     * onStart, onResult and onError read it from here.
     */
    private String mCurrentVoiceId = "";
    /**
     * Evaluation type from the latest startEvaluating call, echoed back in the evaluation
     * stopRecordCallback.
     */
    private String mCurrentEvaluationType = "";

    // 题目
    private InitSpokenData mInitSpokenData;
    private String mQuestionId;
    /**
     * Filled in by AnswerStateManager through mAnswerCallback.setCallback; stays null until that
     * happens, and answerStateCallBack then only logs.
     */
    private AnswerStateListener mAnswerStateListener;
    private AnswerCallback mAnswerCallback;

    @Override
    public void onVoicePlay(boolean pIsSuccess, String pId, String pUrl) {
        playVoiceCallBack(pIsSuccess ? 0 : -1, pId);
    }

    @Override
    public void onVoiceStop(boolean pIsSuccess, String pId, String pUrl) {
        stopVoiceCallBack(pIsSuccess ? 0 : -1, pId);
    }

    @Override
    public void create(ViewGroup container, String initData) {
        mContext = container.getContext();

        IConfigBean bean = AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.sdp.courseware.exercise-oral");
        if (bean != null) {
            mCoreType = bean.getProperty("core_android", "cs");
            // An empty or missing mode counts as offline; only the exact string "offline" sets
            // mIsOffline, so any other value selects online mode.
            String mode =  bean.getGroupProperty("a","mode_android");
            if (TextUtils.isEmpty(mode)) {
                mode = "offline";
            }
            mIsOffline = mode.equals("offline");
            Log.d(TAG,"create：语音评测内核为【" + mCoreType + "】，评测模式为【" + mode + "】");
        }

        Log.d(TAG, "create initData:" + initData);
        // If initData does not parse, nothing else is set up: no answer-state registration and no
        // initCallback are sent, only a log line.
        mInitSpokenData = JsonUtils.createFromJson(initData, InitSpokenData.class);
        if (mInitSpokenData != null) {
            mQuestionId = mInitSpokenData.getQuestionId();
            Log.d(TAG, "create mQuestionId:" + mQuestionId);
            // AnswerStateManager hands the listener over through this callback;
            // answerStateCallBack can report START and STOP only after setCallback has run.
            mAnswerCallback = new AnswerCallback() {

                @Override
                public void setCallback(AnswerStateListener answerStateListener) {
                    mAnswerStateListener = answerStateListener;
                }
            };
            AnswerStateManager.getInstance().registerCallback(mAnswerCallback);

            // The question decides the init path. With evaluation, the engine is switched and
            // initialised and initCallback is sent from its callbacks; without evaluation, only
            // the MP3 recorder is prepared.
            if (mInitSpokenData.isNeedEvaluating()) {
                EngineType type = mCoreType.equals("cs") ? EngineType.TYPE_CS : EngineType.TYPE_XS;
                SpeechLoaderProxy.getInstance().switchNewEngineWithInit(AppFactory.instance().getCurrentActivityContext(), type, TAG, new SpeechCallback() {

                    @Override
                    public void onEngineSuccess() {
                        Log.d(TAG, "SpeechLoaderProxy onEngineSuccess 语音评测内核为【" + SpeechLoaderProxy.getInstance().getEngineType() + "】");
                        initAISpeechCallback(0, true);
                    }

                    @Override
                    public void onStart() {
                        Log.d(TAG, "SpeechLoaderProxy onStart：needVolumeReport=" + mNeedVolumeReport + ", volumeReportDuration=" + mVolumeReportDuration);
                        startRecordVoiceCallback(0, mCurrentVoiceId);
                        answerStateCallBack(AnswerState.START);
                    }

                    @Override
                    public void onRealTimeVolume(double volume) {
                        Log.d(TAG, "SpeechLoaderProxy onRealTimeVolume：volume=" + volume);
                        if (mNeedVolumeReport) {
                            voiceVolumeCallback(volume);
                        }
                    }

                    @Override
                    public void onResult(String jsonResult, String localAudioPath) {
                        Log.d(TAG, "SpeechLoaderProxy onResult：jsonResult=" + jsonResult + ", localAudioPath=" + localAudioPath);
                        stopEvaluatingRecordCallback(0, mCurrentVoiceId, localAudioPath, mCurrentEvaluationType, jsonResult);
                        answerStateCallBack(AnswerState.STOP);
                    }

                    @Override
                    public void onReplayCompleted() {
                        Log.d(TAG, "SpeechLoaderProxy onReplayCompleted");
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        Log.d(TAG, "SpeechLoaderProxy onError：errorCode=" + errorCode + ", message=" + message);
                        // Codes 0 and 1000 to 1003 are treated as engine init failures and
                        // reported as initCallback with code 0 but evaluateInit -1. Any other code
                        // is treated as a failed evaluation and answered with stopRecordCallback
                        // code -1, an empty url and an empty JSON object, and the answer is marked
                        // stopped.
                        switch (errorCode) {
                            // 语音评测内核引擎初始化失败
                            case 0:
                            case 1000:
                            case 1001:
                            case 1002:
                            case 1003:
                                Log.e(TAG, "初始化AI语音评测失败");
                                initAISpeechCallback(0, false);
                                break;
                            default:
                                Log.e(TAG, "AI语音评测失败");
                                stopEvaluatingRecordCallback(-1, mCurrentVoiceId, "", mCurrentEvaluationType, new JSONObject().toString());
                                answerStateCallBack(AnswerState.STOP);
                                break;
                        }
                    }
                }, mIsOffline);
            } else {
                mRecorder = MP3AudioRecorder.getInstance();
                // Posted to the main looper instead of sent at once, so initCallback goes out 200
                // ms after create returns. It reports evaluateInit -1 and recorderInit 0, the
                // reverse of the flags set by initAISpeechCallback on the evaluation path.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InitCallbackData initCallbackData = new InitCallbackData();
                        initCallbackData.setCode(0);
                        InitCallbackData.Data data = new InitCallbackData.Data();
                        data.setEvaluateInit(-1);
                        data.setRecorderInit(0);
                        initCallbackData.setData(data);
                        sendMessage("initCallback", JsonUtils.toJson(initCallbackData));
                    }
                }, DEF_SEND_TIME);
            }
        } else {
            Log.e(TAG, "create Init Spoken Data is null");
        }
    }

    /**
     * Every outgoing event passes through here. Without a processor, the event is dropped with
     * only an error log, and nothing is queued for later.
     */
    public void sendMessage(String eventName, String eventData) {
        Log.d(TAG, "sendMessage：eventName=" + eventName + "，eventData=" + eventData);
        if (mProcessor != null) {
            mProcessor.sendMessage(eventName, eventData);
        } else {
            Log.e(TAG, "IProcessor为空，无法发送【" + eventName + "】事件");
        }
    }

    @Override
    public void setProcessor(IProcessor processor) {
        mProcessor = processor;
    }

    /**
     * Stops the evaluation recording before destroying the engine, then releases the player and
     * any running MP3 recording. The question id and listener are cleared last, so any later
     * answer-state report only logs an error.
     */
    @Override
    public void destroy() {
        //停止录音
        SpeechLoaderProxy.getInstance().stopRecord();
        SpeechLoaderProxy.getInstance().destroy();
        if (mVoicePlayer != null) {
            mVoicePlayer.destroy();
        }
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
        AnswerStateManager.getInstance().unregisterCallback(mAnswerCallback);
        mContext = null;
        mQuestionId = null;
        mAnswerStateListener = null;
    }

    @Override
    public void setVisibility(boolean visible) {

    }

    @Override
    public void onReceive(String event, String data) {
        Log.d(TAG, "event:" + event + ";data:" + data);
        if (!TextUtils.isEmpty(event)) {
            switch (event) {
                // 开始录音
                case "recordVoice":
                    RecordVoiceData recordVoiceData = JsonUtils.createFromJson(data, RecordVoiceData.class);
                    if (recordVoiceData != null) {
                        // The voice id and volume settings are stored before recording starts,
                        // because the callbacks of both paths read them from the fields, not from
                        // this request.
                        mCurrentVoiceId = recordVoiceData.getVoiceId();
                        RecordVoiceData.VolumeOptions volumeOptions = recordVoiceData.getVolumeOptions();
                        mNeedVolumeReport = recordVoiceData.isNeedVolumeReport();
                        if (volumeOptions != null) {
                            mVolumeReportDuration = volumeOptions.getDuration();
                        }
                        if (recordVoiceData.isNeedEvaluating()) {
                            startEvaluating(recordVoiceData.getLanguage(), recordVoiceData.getEvaluateOptions());
                        } else {
                            startRecord(recordVoiceData.getOverSecond(), recordVoiceData.getVoiceId());
                        }
                    }
                    break;
                // 停止录音
                case "stopRecord":
                    StopRecordData stopRecordData = JsonUtils.createFromJson(data, StopRecordData.class);
                    if (stopRecordData != null) {
                        // Stopping does not send the result directly. On the evaluation path the
                        // engine answers later through onResult or onError; on the recorder path,
                        // stopping the recorder triggers the status listener in startRecord, which
                        // sends stopRecordCallback.
                        if (stopRecordData.isNeedEvaluating()) {
                            SpeechLoaderProxy.getInstance().stopRecord();
                        } else {
                            // No recorder was ever created, so nothing can report back; code -1
                            // with an empty url is answered at once.
                            if(mRecorder == null){
                                stopRecordCallback(-1, stopRecordData.getVoiceId(), "");
                            }else{
                                mRecorder.stop();
                            }
                        }
                    }
                    break;
                // 播放语音
                case "playVoices":
                    PlayStopVoiceData playVoiceData = JsonUtils.createFromJson(data, PlayStopVoiceData.class);
                    if (playVoiceData != null) {
                        // The player is created lazily on the first play request, and this
                        // presenter registers as its listener so play and stop results come back
                        // through onVoicePlay and onVoiceStop.
                        if (mVoicePlayer == null) {
                            mVoicePlayer = VoicePlayer.getInstance();
                            mVoicePlayer.setPlayVoiceListener(this);
                        }
                        mVoicePlayer.play(playVoiceData.getId(), playVoiceData.getUrl());
                    }
                    break;
                // 停止播放
                case "stopVoices":
                    PlayStopVoiceData stopVoiceData = JsonUtils.createFromJson(data, PlayStopVoiceData.class);
                    // A stop that arrives before any play request is ignored, because no player
                    // exists yet and no callback is sent.
                    if (stopVoiceData != null && mVoicePlayer != null) {
                        mVoicePlayer.stop(stopVoiceData.getId(), stopVoiceData.getUrl());
                    }
                    break;
                case "uploadVoices":

                    break;
                // 请求音频文件Base64编码
                case "requestAudioBase64":
                    // A payload that is not JSON or has no "url" key still gets an answer: the
                    // empty path makes requestAudioBase64 send code -1 with an empty value.
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        String url = jsonObject.getString("url");
                        requestAudioBase64(url);
                    } catch (JSONException e) {
                        requestAudioBase64("");
                        Log.e(TAG, "requestAudioBase64 :" + Log.getStackTraceString(e));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开始评测
     *
     * @param language           题目语言，中文或英文
     * @param evaluateOptions 评测配置
     */
    public void startEvaluating(final String language, final RecordVoiceData.EvaluateOptions evaluateOptions) {
        // Evaluation starts only after storage and record-audio permissions are granted; a refusal
        // is reported as startRecordVoiceCallback code -1. If evaluateOptions is null, the success
        // branch does nothing and no callback is sent.
        PermissionUtil.request(mContext, new IPermissionClient() {
            @Override
            public void onSuccess(Context context) {
                if (evaluateOptions != null) {
                    String evaluatingContext = evaluateOptions.getContent();
                    mCurrentEvaluationType = evaluateOptions.getEvaluationType();
                    RefTextType refTextType = RefTextType.EN_WORD;
                    // The key joins the language and the evaluation type, for example "en" plus
                    // "sent" gives "ensent" and EN_SENT. Any pair not listed, such as "cnpred",
                    // keeps the EN_WORD default.
                    switch ((language + mCurrentEvaluationType)) {
                        case "enword":
                            refTextType = RefTextType.EN_WORD;
                            break;
                        case "ensent":
                            refTextType = RefTextType.EN_SENT;
                            break;
                        case "enpred":
                            refTextType = RefTextType.EN_PRED;
                            break;
                        case "cnword":
                            refTextType = RefTextType.CN_WORD;
                            break;
                        case "cnsent":
                            refTextType = RefTextType.CN_SENT;
                            break;
                        default:
                            break;
                    }
                    // The result is requested on a 100-point scale; the engine's onStart, onResult
                    // and onError callbacks from create carry the rest of the flow.
                    SpeechLoaderProxy.getInstance().startRecord(mContext, evaluatingContext, refTextType, RankType.RANK_100);
                }
            }

            @Override
            public void onFailure(Context context) {
                startRecordVoiceCallback(-1, mCurrentVoiceId);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 开始录音
     *
     * @param pOverSecond 录制时长
     * @param pVoiceId    录音ID
     */
    public void startRecord(final int pOverSecond, final String pVoiceId) {
        // Permission is required first; once it is granted, the file path comes from the voice id,
        // and an empty path or a failed createAudio is reported as startRecordVoiceCallback code
        // -1.
        PermissionUtil.request(mContext, new IPermissionClient() {
            @Override
            public void onSuccess(Context context) {
                String audioPath = VoiceFileUtil.getVoicePath(mContext, pVoiceId);
                if (TextUtils.isEmpty(audioPath)) {
                    startRecordVoiceCallback(-1, pVoiceId);
                } else {
                    if (mRecorder == null) {
                        mRecorder = MP3AudioRecorder.getInstance();
                    }
                    boolean initResult = mRecorder.createAudio(new File(audioPath));
                    if (initResult) {
                        mRecorder.setTimerListener(null);
                        mRecorder.setStatusListener(new RecordStatusListener() {

                            @Override
                            public void onFileMake(boolean pB) {

                            }

                            @Override
                            public void onStatusChange(RecordStatus pRecordStatus) {
                                // Both an automatic end and a manual stop send the same
                                // stopRecordCallback with the recorded file's absolute path, and
                                // the answer is marked stopped.
                                if (RecordStatus.STATUS_END.equals(pRecordStatus) || (RecordStatus.STATUS_STOP.equals(pRecordStatus))) {
                                    stopRecordCallback(0, pVoiceId, mRecorder.getRecordFile().getAbsolutePath());
                                    answerStateCallBack(AnswerState.STOP);
                                }
                            }
                        });
                        mRecorder.setStreamListener(new RecordStreamListener() {
                            @Override
                            public void onStream(short[] data, int begin, int end) {

                            }

                            @Override
                            public void onStream(byte[] data, int begin, int end) {

                            }

                            @Override
                            public void onVolume(int pVolume) {
                                if (mNeedVolumeReport) {
                                    voiceVolumeCallback(pVolume);
                                }
                            }
                        });
                        // The limit is in milliseconds. For example, 30 seconds gives
                        // start(30000), while 0 or a negative value gives -1, which the comment
                        // above treats as no limit.
                        if (pOverSecond <= 0) {
                            // 不限时长
                            mRecorder.start(-1);
                        } else {
                            mRecorder.start(pOverSecond * 1000);
                        }
                        // START is reported right after start() is called, not from the status
                        // listener.
                        startRecordVoiceCallback(0, pVoiceId);
                        answerStateCallBack(AnswerState.START);
                    } else {
                        startRecordVoiceCallback(-1, pVoiceId);
                    }
                }
            }

            @Override
            public void onFailure(Context context) {
                startRecordVoiceCallback(-1, pVoiceId);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 请求音频文件Base64编码
     *
     * @param path 音频文件地址
     */
    public void requestAudioBase64(String path) {
        // The whole file is read into one buffer sized by available() and encoded with
        // Base64.DEFAULT, which inserts line breaks into the output. On failure the value field
        // carries the stack trace text instead of data.
        if (TextUtils.isEmpty(path)) {
            audioBase64Callback(-1, "");
        } else {
            try {
                InputStream inputFile = new FileInputStream(path);
                byte[] buffer = new byte[inputFile.available()];
                inputFile.read(buffer);
                inputFile.close();
                String result = Base64.encodeToString(buffer, Base64.DEFAULT);
                audioBase64Callback(0, result);
            } catch (FileNotFoundException e) {
                audioBase64Callback(-1, Log.getStackTraceString(e));
                Log.e(TAG, "requestAudioBase64 e:" + Log.getStackTraceString(e));
            } catch (IOException e) {
                audioBase64Callback(-1, Log.getStackTraceString(e));
                Log.e(TAG, "requestAudioBase64 e:" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 初始化AI评测
     *
     * @param pCode       返回码
     * @param pIsSuccess  评测初始化结果
     */
    public void initAISpeechCallback(int pCode, boolean pIsSuccess) {
        // Used only on the evaluation path. recorderInit is always -1 here, and evaluateInit is 0
        // or -1 depending on pIsSuccess; the code can be 0 even when init failed, as onError does.
        InitCallbackData initCallbackData = new InitCallbackData();
        initCallbackData.setCode(pCode);
        InitCallbackData.Data data = new InitCallbackData.Data();
        data.setRecorderInit(-1);
        if (pIsSuccess) {
            data.setEvaluateInit(0);
        } else {
            data.setEvaluateInit(-1);
        }
        initCallbackData.setData(data);
        String initJson = JsonUtils.toJson(initCallbackData);
        sendMessage("initCallback", initJson);
    }

    /**
     * 开始录音回调
     *
     * @param pCode    返回码
     * @param pVoiceId 录音ID
     */
    public void startRecordVoiceCallback(int pCode, String pVoiceId) {
        // Sent for a start that succeeds (code 0) or fails (-1) on either path, always tagged with
        // the voice id so the receiver can match it to its recordVoice request.
        StartRecordVoiceCallbackData startRecordVoiceCallbackData = new StartRecordVoiceCallbackData();
        startRecordVoiceCallbackData.setCode(pCode);
        StartRecordVoiceCallbackData.Data data = new StartRecordVoiceCallbackData.Data();
        data.setVoiceId(pVoiceId);
        startRecordVoiceCallbackData.setData(data);
        sendMessage("startRecordVoiceCallback", JsonUtils.toJson(startRecordVoiceCallbackData));
    }

    /**
     * 停止录音回调
     *
     * @param pCode    返回码
     * @param pVoiceId 录音ID
     * @param pUrl     录音文件地址
     */
    public void stopRecordCallback(int pCode, String pVoiceId, String pUrl) {
        // Plain-recording variant: it carries only the voice id and the file url, with no
        // evaluation fields.
        StopRecordCallbackData stopRecordCallbackData = new StopRecordCallbackData();
        stopRecordCallbackData.setCode(pCode);
        StopRecordCallbackData.Data data = new StopRecordCallbackData.Data();
        data.setVoiceId(pVoiceId);
        data.setUrl(pUrl);
        stopRecordCallbackData.setData(data);
        sendMessage("stopRecordCallback", JsonUtils.toJson(stopRecordCallbackData));
    }

    /**
     * 停止录音回调（评测）
     *
     * @param pCode             返回码
     * @param pVoiceId          录音ID
     * @param pUrl              录音文件地址
     * @param pEvaluatingType   评测类型
     * @param pEvaluatingResult 评测结果
     */
    public void stopEvaluatingRecordCallback(int pCode, String pVoiceId, String pUrl, String pEvaluatingType, String pEvaluatingResult) {
        StopRecordCallbackData stopRecordCallbackData = new StopRecordCallbackData();
        stopRecordCallbackData.setCode(pCode);
        StopRecordCallbackData.Data data = new StopRecordCallbackData.Data();
        data.setVoiceId(pVoiceId);
        data.setUrl(pUrl);
        data.setEvaluationType(pEvaluatingType);
        // The engine's JSON string is parsed into generic maps and lists, so it is embedded as a
        // structure, not as quoted text. If parsing fails, evaluationResult is left unset and the
        // message is still sent.
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            data.setEvaluationResult(objectMapper.readValue(pEvaluatingResult, Object.class));
        } catch (IOException e) {
            Log.d(TAG, "评测结果解析异常 error:" + e.getMessage());
        }
        stopRecordCallbackData.setData(data);
        sendMessage("stopRecordCallback", JsonUtils.toJson(stopRecordCallbackData));
    }

    /**
     * 播放语音回调
     *
     * @param pCode 返回码
     * @param pId   录音ID
     */
    public void playVoiceCallBack(int pCode, String pId) {
        PlayStopVoiceCallbackData playStopVoiceCallbackData = new PlayStopVoiceCallbackData();
        playStopVoiceCallbackData.setCode(pCode);
        PlayStopVoiceCallbackData.Data data = new PlayStopVoiceCallbackData.Data();
        data.setId(pId);
        playStopVoiceCallbackData.setData(data);
        sendMessage("playVoiceCallback", JsonUtils.toJson(playStopVoiceCallbackData));
    }

    /**
     * 停止语音回调
     *
     * @param pCode 返回码
     * @param pId   语音Id
     */
    public void stopVoiceCallBack(int pCode, String pId) {
        PlayStopVoiceCallbackData playStopVoiceCallbackData = new PlayStopVoiceCallbackData();
        playStopVoiceCallbackData.setCode(pCode);
        PlayStopVoiceCallbackData.Data data = new PlayStopVoiceCallbackData.Data();
        data.setId(pId);
        playStopVoiceCallbackData.setData(data);
        sendMessage("stopVoiceCallback", JsonUtils.toJson(playStopVoiceCallbackData));
    }

    /**
     * 语音音量回调
     *
     * @param pVolume 音量
     */
    public void voiceVolumeCallback(double pVolume) {
        // Throttles and clamps the volume before sending. With an interval of 100 ms, a report at
        // t=1000 lets the next one through only at t≥1100; a value at t=1050 is dropped. The
        // interval is set to 100 only while mVolumeReportDuration is 0; otherwise the interval
        // already held is used.
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - mLatelyReportTime;
        //控制音量回传频率
        if (mVolumeReportDuration == 0) {
            mVolumeReportInterval = VOLUME_REPORT_INTERVAL;
        }
        if (intervalTime >= mVolumeReportInterval) {
            mLatelyReportTime = currentTime;
            // The fraction is cut off and the result is clamped to 0..100. For example, 57.9 gives
            // 57, 123.7 gives 100 and -3.2 gives 0.
            int volume = Double.valueOf(pVolume).intValue();

            if (MINIMUM_VOLUME > pVolume) {
                volume = MINIMUM_VOLUME;
            }

            if (MAXIMUM_VOLUME < pVolume) {
                volume = MAXIMUM_VOLUME;
            }

            VoiceVolumeCallbackData voiceVolumeCallbackData = new VoiceVolumeCallbackData();
            voiceVolumeCallbackData.setCode(0);
            VoiceVolumeCallbackData.Data data = new VoiceVolumeCallbackData.Data();
            // The volume carries the id of the latest recordVoice, not an id from the recorder or
            // engine.
            data.setVoiceId(mCurrentVoiceId);
            data.setVolume(volume);
            voiceVolumeCallbackData.setData(data);

            sendMessage("voiceVolumeCallback", JsonUtils.toJson(voiceVolumeCallbackData));
        }
    }

    /**
     * 音频文件Base64编码回调
     *
     * @param pCode  返回码
     * @param pValue 音频文件Base64编码字符串
     */
    public void audioBase64Callback(int pCode, String pValue) {
        // Used for both success and failure: on success pValue is the Base64 text, on failure it
        // is empty or an error trace, with code -1.
        AudioBase64CallbackData audioBase64CallbackData = new AudioBase64CallbackData();
        audioBase64CallbackData.setCode(pCode);
        AudioBase64CallbackData.Data data = new AudioBase64CallbackData.Data();
        audioBase64CallbackData.setData(data);
        data.setValue(pValue);
        sendMessage("audioBase64Callback", JsonUtils.toJson(audioBase64CallbackData));
    }

    private void answerStateCallBack(AnswerState state){
        // Both the listener from AnswerStateManager and a non-empty question id are needed; before
        // registration, after destroy, or when the question data has no id, the state change is
        // only logged.
        if(mAnswerStateListener != null && !TextUtils.isEmpty(mQuestionId)) {
            mAnswerStateListener.answerStateCallback(mQuestionId, state);
        } else {
            Log.e(TAG, "无法回调作答状态 mAnswerStateListener OR mQuestionId is null");
        }
    }
}
