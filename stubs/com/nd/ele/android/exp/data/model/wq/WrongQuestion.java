package com.nd.ele.android.exp.data.model.wq;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): a question in the user's wrong-question book.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WrongQuestion implements Serializable {
    @JsonProperty("wrong_question_id")
    private String wrongQuestionId;
    @JsonProperty("question_id")
    private String questionId;

    public String getWrongQuestionId() {
        return wrongQuestionId;
    }

    public void setWrongQuestionId(String wrongQuestionId) {
        this.wrongQuestionId = wrongQuestionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
