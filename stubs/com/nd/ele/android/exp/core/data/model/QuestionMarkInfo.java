package com.nd.ele.android.exp.core.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): the marking of one answered question: its position and the score got.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionMarkInfo implements Serializable {
    @JsonProperty("position")
    private int position;
    @JsonProperty("score")
    private float score;
    @JsonProperty("correct")
    private boolean correct;

    public int getPosition() {
        return position;
    }

    public float getScore() {
        return score;
    }

    public boolean isCorrect() {
        return correct;
    }
}
