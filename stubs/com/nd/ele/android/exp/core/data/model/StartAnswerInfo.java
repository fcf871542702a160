package com.nd.ele.android.exp.core.data.model;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): an answering as started: its time limit, when it
 * must be handed in and the question to begin with.
 */
public class StartAnswerInfo implements Serializable {
    private final long answerTimeMs;
    private final long submitTimeMs;
    private final int firstResponsePosition;

    /** submitTimeMs is the wall-clock time the answers are due. */
    public StartAnswerInfo(long answerTimeMs, long submitTimeMs, int firstResponsePosition) {
        this.answerTimeMs = answerTimeMs;
        this.submitTimeMs = submitTimeMs;
        this.firstResponsePosition = firstResponsePosition;
    }

    public long getAnswerTimeMs() {
        return answerTimeMs;
    }

    public long getSubmitTimeMs() {
        return submitTimeMs;
    }

    public int getFirstResponsePosition() {
        return firstResponsePosition;
    }

    /** The seconds left until the answers are due (the caller names itself for the log). */
    public long getSurplusAnswerTimeSec(String caller) {
        return Math.max(0, (submitTimeMs - System.currentTimeMillis()) / 1000);
    }
}
