/*
 * One subtitle track of a video: a language string and the url of the track, with unknown JSON
 * keys skipped.
 */
package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 视频字幕.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoSubTitleInfo implements Serializable {
    private String language;
    private String url;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
