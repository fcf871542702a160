/*
 * Holds one error entry that pairs a string error code with a question id; Jackson fills it
 * through the setters and skips any JSON key that has no matching setter.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqQuestionAnswerErrorInfo {

    private String error_code;
    private String question_id;

    public FaqQuestionAnswerErrorInfo(){
    }

    public String getError_code() {
        return this.error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getQuestion_id() {
        return this.question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
