/*
 * Holds one line of a scoring standard: a remark and the score it is worth, read from JSON.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreStandardItemInfo implements Serializable {
    private String remark;
    /**
     * A float; when absent from the JSON it reads as 0.
     */
    private float score;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

}
