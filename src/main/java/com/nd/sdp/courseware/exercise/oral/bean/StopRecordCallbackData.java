/*
 * Answers a stop with the recording's id and file url and, when evaluation ran, its type and
 * result; every field is null until set.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * stopRecordCallback：录音文件地址，评测时还有评测类型与评测结果
 */
public class StopRecordCallbackData extends CallbackData<StopRecordCallbackData.Data> {

    public static class Data {
        private String voiceId;
        private String url;
        private String evaluationType;
        /**
         * Typed as Object so that any result structure is passed through unchanged.
         */
        private Object evaluationResult;

        public String getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getEvaluationType() {
            return evaluationType;
        }

        public void setEvaluationType(String evaluationType) {
            this.evaluationType = evaluationType;
        }

        public Object getEvaluationResult() {
            return evaluationResult;
        }

        public void setEvaluationResult(Object evaluationResult) {
            this.evaluationResult = evaluationResult;
        }
    }
}
