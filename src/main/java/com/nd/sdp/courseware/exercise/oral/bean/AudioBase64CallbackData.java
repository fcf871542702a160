/*
 * Carries the Base64 text as one string value inside the shared code-and-data envelope; the value
 * stays null until set.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * audioBase64Callback：音频文件的 Base64 编码
 */
public class AudioBase64CallbackData extends CallbackData<AudioBase64CallbackData.Data> {

    public static class Data {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
