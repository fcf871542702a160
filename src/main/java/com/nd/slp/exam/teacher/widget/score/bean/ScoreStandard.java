/*
 * One scoring standard of a QuestionItem: a standard code, a paper id and its list of mark items.
 * It is Serializable, so the mark item list and its ScoreStandardItem elements must also be
 * serializable for serialization to succeed.
 */
package com.nd.slp.exam.teacher.widget.score.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 从属于QuestionItem
 */

public class ScoreStandard implements Serializable {
    private String standardCode;
    private String paperId;
    private List<ScoreStandardItem> markItems;

    /**
     * The only constructor, so every instance gets all three fields here; the list is kept by
     * reference, not copied.
     */
    public ScoreStandard(String standardCode, String paperId, List<ScoreStandardItem> markItems) {
        this.standardCode = standardCode;
        this.paperId = paperId;
        this.markItems = markItems;
    }

    public String getStandardCode() {
        return standardCode;
    }

    public void setStandardCode(String standardCode) {
        this.standardCode = standardCode;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public List<ScoreStandardItem> getMarkItems() {
        return markItems;
    }

    public void setMarkItems(List<ScoreStandardItem> markItems) {
        this.markItems = markItems;
    }
}
