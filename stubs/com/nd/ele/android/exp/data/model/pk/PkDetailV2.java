package com.nd.ele.android.exp.data.model.pk;

import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.UserExamSession;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): a PK as a user sees it: the PK, the user's last answering and how often the user took part.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkDetailV2 {
    @JsonProperty("pk_vo")
    private PkVo pkVo;
    @JsonProperty("user_exam_session")
    private UserExamSession userExamSession;
    @JsonProperty("user_pk_times")
    private int userPkTimes;
    @JsonProperty("rule_description")
    private String ruleDescription;
    @JsonProperty("pk_prediction")
    private PkPrediction pkPrediction;

    public PkVo getPkVo() {
        return pkVo;
    }

    public UserExamSession getUserExamSession() {
        return userExamSession;
    }

    public int getUserPkTimes() {
        return userPkTimes;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    /** The points a match of this PK gives when won, drawn or lost. */
    public PkPrediction getPkPrediction() {
        return pkPrediction;
    }
}
