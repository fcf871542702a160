/*
 * Both callbacks carry only the voice id, so the receiver matches the answer to the voice it asked
 * about.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * playVoiceCallback、stopVoiceCallback：播放或停止的语音
 */
public class PlayStopVoiceCallbackData extends CallbackData<PlayStopVoiceCallbackData.Data> {

    public static class Data {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
