package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): the answers handed in for a paper: the paper and when they were last changed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPaperAnswer implements Serializable {
    @JsonProperty("paper_id")
    private String paperId;
    @JsonProperty("finial_latest_answer_time_str")
    private String finialLatestAnswerTimeStr;

    public String getPaperId() {
        return paperId;
    }

    public String getFinialLatestAnswerTimeStr() {
        return finialLatestAnswerTimeStr;
    }
}
