package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): a user's answer to a question, one sub-answer per
 * sub-question.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAnswerInfo implements Serializable {
    @JsonProperty("subs")
    private List<Sub> subs;

    /** One sub-answer: its content (the QTI answer JSON). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sub implements Serializable {
        @JsonProperty("answer")
        private String answer;

        public String getAnswer() {
            return answer;
        }
    }

    public List<Sub> getSubs() {
        return subs;
    }
}
