/*
 * One student's marking record from JSON: user and session ids, a status string, an ability level
 * string and a float score. Unknown keys are ignored.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 一个学生的批改概况.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseStuMarkInfo implements Serializable {
    /**
     * user_id and session_id are the strings the JSON gives, and nothing here checks that they
     * belong together.
     */
    private String user_id;
    private String session_id;
    private String status;
    private String ability_level;
    /**
     * A primitive float, so an absent score reads as 0 and cannot be told apart from a score of
     * zero.
     */
    private float score;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAbility_level() {
        return ability_level;
    }

    public void setAbility_level(String ability_level) {
        this.ability_level = ability_level;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
