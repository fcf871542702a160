/*
 * The id and the type of one question as strings; both are null until set.
 */
package com.nd.slp.student.qualityexam.model;

import java.io.Serializable;

public class QuestionModel implements Serializable {
    private String id;
    private String question_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

}
