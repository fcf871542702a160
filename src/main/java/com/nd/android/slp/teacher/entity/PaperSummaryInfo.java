/*
 * A paper's id and title with its parts as QuestionCategoryInfo entries, mapped from JSON with
 * unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 试卷概要: 各大题与题目.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaperSummaryInfo implements Serializable {
    /**
     * This is the paper's string id, not the separate id that PaperInfo also carries.
     */
    private String paper_id;
    private String title;
    /**
     * Null when the JSON has no parts. Otherwise the parts stay in the order the JSON gives.
     */
    private List<QuestionCategoryInfo> parts;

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

    public List<QuestionCategoryInfo> getParts() {
        return parts;
    }

    public void setParts(List<QuestionCategoryInfo> parts) {
        this.parts = parts;
    }
}
