/*
 * Extends the report parameters with a paper id and the list of question ids to query, bound from
 * JSON with unknown keys ignored.
 */
package com.nd.slp.exam.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.exam.teacher.entity.question.QuestionIdInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionParams extends BaseReportParams implements Serializable {
    private String paper_id;
    /**
     * Like paper_id, this stays null when the request omits it.
     */
    private List<QuestionIdInfo> questions;

    public QuestionParams() {
    }

    public List<QuestionIdInfo> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionIdInfo> questions) {
        this.questions = questions;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}
