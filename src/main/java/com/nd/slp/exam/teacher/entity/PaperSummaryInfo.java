/*
 * Holds a paper's id, its title and its parts as a list of QuestionCategoryInfo, filled from JSON
 * by Jackson, which skips any key the class does not declare.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaperSummaryInfo implements Serializable {
    /**
     * Each entry is one part of the paper; the list stays null when the JSON has no parts key.
     */
    private List<com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo> parts;
    private String paper_id;
    private String title;

    public List<com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo> getParts() {
        return parts;
    }

    public void setParts(List<com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo> parts) {
        this.parts = parts;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
