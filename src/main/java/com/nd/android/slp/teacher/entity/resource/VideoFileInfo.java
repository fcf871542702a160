/*
 * One video file described by three int codes: type, quality and audio_index.
 */
package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 视频的一个文件.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoFileInfo implements Serializable {
    /**
     * All three are primitive ints, so any code missing from the JSON reads as 0, and a caller
     * cannot tell that from a real 0.
     */
    private int type;
    private int quality;
    private int audio_index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getAudio_index() {
        return audio_index;
    }

    public void setAudio_index(int audio_index) {
        this.audio_index = audio_index;
    }
}
