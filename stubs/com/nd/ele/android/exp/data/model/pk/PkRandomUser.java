package com.nd.ele.android.exp.data.model.pk;

import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.UserExamSession;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): a proposed opponent with what a match would give.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkRandomUser {
    @JsonProperty("uc_user_display")
    private UcUserDisplay ucUserDisplay;
    @JsonProperty("pk_prediction")
    private PkPrediction pkPrediction;
    @JsonProperty("pk_user_vo")
    private PkUserVo pkUserVo;
    @JsonProperty("user_rank")
    private PkUserRank userRank;

    public UcUserDisplay getUcUserDisplay() {
        return ucUserDisplay;
    }

    public PkPrediction getPkPrediction() {
        return pkPrediction;
    }

    public PkUserVo getPkUserVo() {
        return pkUserVo;
    }

    public PkUserRank getUserRank() {
        return userRank;
    }
}
