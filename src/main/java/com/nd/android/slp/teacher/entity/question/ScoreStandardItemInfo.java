/*
 * One tier of a scoring standard: a float score with a remark string, and unknown JSON keys
 * ignored.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 评分标准的一档.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreStandardItemInfo implements Serializable {
    /**
     * A missing score reads as 0.0, which cannot be told apart from a tier that really scores
     * zero.
     */
    private float score;
    private String remark;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
