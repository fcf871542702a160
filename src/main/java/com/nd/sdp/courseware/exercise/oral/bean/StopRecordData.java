/*
 * Names the recording to stop and whether it was evaluated; the defaults are null and false.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * stopRecord 事件：要停止的录音，是否在评测
 */
public class StopRecordData {
    private String voiceId;
    private boolean needEvaluating;

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public boolean isNeedEvaluating() {
        return needEvaluating;
    }

    public void setNeedEvaluating(boolean needEvaluating) {
        this.needEvaluating = needEvaluating;
    }
}
