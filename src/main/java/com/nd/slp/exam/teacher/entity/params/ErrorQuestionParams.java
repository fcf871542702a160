/*
 * Extends the report parameters with a list of ids for the questions answered wrongly, bound from
 * JSON with unknown keys ignored.
 */
package com.nd.slp.exam.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.exam.teacher.entity.question.QuestionIdInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorQuestionParams extends BaseReportParams implements Serializable {

    /**
     * Null until it is set or when the key is missing from the request.
     */
    private List<QuestionIdInfo> error_questions;

    public ErrorQuestionParams() {
    }

    public List<QuestionIdInfo> getError_questions() {
        return error_questions;
    }

    public void setError_questions(List<QuestionIdInfo> error_questions) {
        this.error_questions = error_questions;
    }
}
