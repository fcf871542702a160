package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): a user's answering of an exam: its score and the time it took (seconds).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserExamSession implements Serializable {
    @JsonProperty("user_exam_session_id")
    private String userExamSessionId;
    @JsonProperty("score")
    private double score;
    @JsonProperty("fix_cost_time")
    private long fixCostTime;

    public String getUserExamSessionId() {
        return userExamSessionId;
    }

    public double getScore() {
        return score;
    }

    public long getFixCostTime() {
        return fixCostTime;
    }
}
