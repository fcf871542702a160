/*
 * An answer to a FAQ question: the id of the question it replies to and its text content, both
 * strings.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 答疑回答.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqQuestionAnswerInfo implements Serializable {
    private String question_id;
    private String content;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
