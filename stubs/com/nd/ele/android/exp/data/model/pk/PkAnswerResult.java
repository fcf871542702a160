package com.nd.ele.android.exp.data.model.pk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): the result of an answering: this and the best answer, the points won, the status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkAnswerResult {
    @JsonProperty("pk_answer")
    private PkAnswer pkAnswer;
    @JsonProperty("best_history_pk_answer")
    private PkAnswer bestHistoryPkAnswer;
    @JsonProperty("pk_point")
    private int pkPoint;
    @JsonProperty("status")
    private int status;

    public PkAnswer getPkAnswer() {
        return pkAnswer;
    }

    public PkAnswer getBestHistoryPkAnswer() {
        return bestHistoryPkAnswer;
    }

    public int getPkPoint() {
        return pkPoint;
    }

    public int getStatus() {
        return status;
    }
}
