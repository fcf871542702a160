package com.nd.android.social.mediaRecorder.internal;

import java.io.Serializable;

/** Stand-in (maker's media recorder): how long a video may be (seconds) and where it goes. */
public class RecorderOption implements Serializable {
    private final int maxDuration;
    private final String outputDir;

    public RecorderOption(int maxDuration, String outputDir) {
        this.maxDuration = maxDuration;
        this.outputDir = outputDir;
    }

    public int getMaxDuration() {
        return maxDuration;
    }
}
