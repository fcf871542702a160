/*
 * A user id and a float score, mapped from JSON with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity.creativework;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 学生作品得分.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentScoreInfo implements Serializable {
    private String user_id;
    /**
     * A float, so fractional scores fit. A missing score reads as 0, the same as a real zero.
     */
    private float score;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
