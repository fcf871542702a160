package com.nd.ele.android.exp.wq.model;

import com.nd.ele.android.exp.data.model.wq.TagStat;

import java.util.ArrayList;

/**
 * Stand-in (maker's e-learning wrong-question book): the filter chosen in the filter dialog.
 */
public class FilterConditions {
    private final Boolean mastered;
    private final Boolean markKey;
    private final ArrayList<TagStat> selectedQuestionTypeTags;
    private final ArrayList<TagStat> selectedWrongReasonTags;
    private final String startTime;
    private final String endTime;

    public FilterConditions(Boolean mastered, Boolean markKey, ArrayList<TagStat> questionTypes, ArrayList<TagStat> wrongReasons,
                            String startTime, String endTime) {
        this.mastered = mastered;
        this.markKey = markKey;
        this.selectedQuestionTypeTags = questionTypes;
        this.selectedWrongReasonTags = wrongReasons;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Boolean getMastered() {
        return mastered;
    }

    public Boolean getMarkKey() {
        return markKey;
    }

    public ArrayList<TagStat> getSelectedQuestionTypeTags() {
        return selectedQuestionTypeTags;
    }

    public ArrayList<TagStat> getSelectedWrongReasonTags() {
        return selectedWrongReasonTags;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
