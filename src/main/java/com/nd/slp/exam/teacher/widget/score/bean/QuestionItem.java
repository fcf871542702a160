/*
 * Describes a question for scoring: its code, its maximum score and its scoring standards in
 * items. It is Serializable, so items must hold a serializable list when the object is serialized.
 */
package com.nd.slp.exam.teacher.widget.score.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionItem implements Serializable {
    private String sqCode;
    /**
     * Kept as text rather than as a number.
     */
    private String maxScore;
    private List<ScoreStandard> items;

    public QuestionItem() {
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public List<ScoreStandard> getItems() {
        return items;
    }

    public void setItems(List<ScoreStandard> items) {
        this.items = items;
    }

    public String getSqCode() {
        return sqCode;
    }

    public void setSqCode(String sqCode) {
        this.sqCode = sqCode;
    }
}
