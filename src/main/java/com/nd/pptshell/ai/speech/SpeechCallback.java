package com.nd.pptshell.ai.speech;

/**
 * 语音评测回调
 */
public interface SpeechCallback {

    /** 引擎初始化成功 */
    void onEngineSuccess();

    /** 录音开始 */
    void onStart();

    /** 实时音量 */
    void onRealTimeVolume(double value);

    /** 评测结果（JSON）及本地录音文件路径 */
    void onResult(String result, String localAudioPath);

    /** 回放结束 */
    void onReplayCompleted();

    /** 出错：错误码及说明 */
    void onError(int errorCode, String message);
}
