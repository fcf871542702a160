/*
 * Both fields are set only in the constructor and have no setters. Implementing Serializable lets
 * the item be written to object streams.
 */
package com.nd.slp.exam.teacher.widget.score.bean;

import java.io.Serializable;

/**
 * One choice of a score standard: the score it gives and its remark.
 */
public class ScoreStandardItem implements Serializable {
    private float score;
    private String remark;

    public ScoreStandardItem(float score, String remark) {
        this.score = score;
        this.remark = remark;
    }

    public float getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }
}
