/*
 * Carries just the voice id; whether recording started is told by the envelope code.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * startRecordVoiceCallback：录音是否开始
 */
public class StartRecordVoiceCallbackData extends CallbackData<StartRecordVoiceCallbackData.Data> {

    public static class Data {
        private String voiceId;

        public String getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }
    }
}
