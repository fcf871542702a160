package com.nd.ele.android.exp.data.model.wq;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Stand-in (maker's e-learning wrong-question book): which wrong questions a statistic or search
 * covers: the user (null: the signed-in one), mastered and key marks, question types, wrong
 * reasons, tags and the time range.
 */
public class WrongQuestionStatParam {
    @JsonProperty("user_id")
    private final String userId;
    @JsonProperty("is_mastered")
    private final Boolean mastered;
    @JsonProperty("is_mark_key")
    private final Boolean markKey;
    @JsonProperty("question_types")
    private final List<Integer> questionTypes;
    @JsonProperty("wrong_reasons")
    private final List<TagParam> wrongReasons;
    @JsonProperty("tags")
    private final List<TagParam> tags;
    @JsonProperty("start_time")
    private final String startTime;
    @JsonProperty("end_time")
    private final String endTime;

    public WrongQuestionStatParam(String userId, Boolean mastered, Boolean markKey, List<Integer> questionTypes,
                                  List<TagParam> wrongReasons, List<TagParam> tags) {
        this(userId, mastered, markKey, questionTypes, wrongReasons, tags, null, null);
    }

    public WrongQuestionStatParam(String userId, Boolean mastered, Boolean markKey, List<Integer> questionTypes,
                                  List<TagParam> wrongReasons, List<TagParam> tags, String startTime, String endTime) {
        this.userId = userId;
        this.mastered = mastered;
        this.markKey = markKey;
        this.questionTypes = questionTypes;
        this.wrongReasons = wrongReasons;
        this.tags = tags;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
