package com.nd.ele.android.exp.wq.model;

import com.nd.ele.android.exp.data.model.wq.TagParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's e-learning wrong-question book): the search a list of wrong questions came
 * from (tags, order and filter), so that more of them can be loaded elsewhere.
 */
public class WrongQuestionConfig implements Serializable {
    private final ArrayList<TagParam> tags;
    private final String orderBy;
    private final Boolean mastered;
    private final Boolean markKey;
    private final List<Integer> questionTypes;
    private final String wrongReasons;
    private final String startTime;
    private final String endTime;

    public WrongQuestionConfig(ArrayList<TagParam> tags, String orderBy, Boolean mastered, Boolean markKey, List<Integer> questionTypes,
                               String wrongReasons, String startTime, String endTime) {
        this.tags = tags;
        this.orderBy = orderBy;
        this.mastered = mastered;
        this.markKey = markKey;
        this.questionTypes = questionTypes;
        this.wrongReasons = wrongReasons;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ArrayList<TagParam> getTags() {
        return tags;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getMastered() {
        return mastered;
    }

    public Boolean getMarkKey() {
        return markKey;
    }

    public List<Integer> getQuestionTypes() {
        return questionTypes;
    }

    public String getWrongReasons() {
        return wrongReasons;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
