/*
 * A plain mutable bean for a recording request, with two nested option holders. Fields that are
 * not set keep Java defaults: overSecond is 0, the flags are false, and the strings and both
 * option objects are null. Readers must therefore check volumeOptions and evaluateOptions for null
 * before use.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * recordVoice 事件：录音标识、时长上限（秒）、音量上报、是否评测，评测时的语言（en、cn）与评测内容、类型（word、sent、pred）
 */
public class RecordVoiceData {
    private String voiceId;
    /**
     * Upper limit of the recording in seconds; 0 when the request leaves it out.
     */
    private int overSecond;
    private boolean needVolumeReport;
    private VolumeOptions volumeOptions;
    private boolean needEvaluating;
    private String language;
    /**
     * What to evaluate and how, read together with needEvaluating and language.
     */
    private EvaluateOptions evaluateOptions;

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public int getOverSecond() {
        return overSecond;
    }

    public void setOverSecond(int overSecond) {
        this.overSecond = overSecond;
    }

    public boolean isNeedVolumeReport() {
        return needVolumeReport;
    }

    public void setNeedVolumeReport(boolean needVolumeReport) {
        this.needVolumeReport = needVolumeReport;
    }

    public VolumeOptions getVolumeOptions() {
        return volumeOptions;
    }

    public void setVolumeOptions(VolumeOptions volumeOptions) {
        this.volumeOptions = volumeOptions;
    }

    public boolean isNeedEvaluating() {
        return needEvaluating;
    }

    public void setNeedEvaluating(boolean needEvaluating) {
        this.needEvaluating = needEvaluating;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public EvaluateOptions getEvaluateOptions() {
        return evaluateOptions;
    }

    public void setEvaluateOptions(EvaluateOptions evaluateOptions) {
        this.evaluateOptions = evaluateOptions;
    }

    /**
     * Holds a single int duration for volume reporting, 0 when unset.
     */
    public static class VolumeOptions {
        private int duration;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * The text to evaluate and the type string naming how, both null until set.
     */
    public static class EvaluateOptions {
        private String content;
        private String evaluationType;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEvaluationType() {
            return evaluationType;
        }

        public void setEvaluationType(String evaluationType) {
            this.evaluationType = evaluationType;
        }
    }
}
