/*
 * One shape serves both events; VoicePlayer.play takes both fields, while its stop matches on the
 * id alone.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * playVoices、stopVoices 事件：语音标识与地址
 */
public class PlayStopVoiceData {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
