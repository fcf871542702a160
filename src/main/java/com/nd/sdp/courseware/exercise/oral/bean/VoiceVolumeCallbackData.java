/*
 * One level per callback, tagged with the voice id so that recordings can be told apart; this
 * class does not clamp the volume to the stated range.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * voiceVolumeCallback：录音的音量（0 到 100）
 */
public class VoiceVolumeCallbackData extends CallbackData<VoiceVolumeCallbackData.Data> {

    public static class Data {
        private String voiceId;
        private int volume;

        public String getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
