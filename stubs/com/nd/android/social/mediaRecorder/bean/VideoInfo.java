package com.nd.android.social.mediaRecorder.bean;

import java.io.Serializable;

/** Stand-in (maker's media recorder): a recorded video: its file and length in seconds. */
public class VideoInfo implements Serializable {
    private final String path;
    private final int duration;

    public VideoInfo(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }
}
