package com.nd.ele.android.exp.data.model.pk;

import com.nd.ele.android.exp.data.model.UcUserDisplay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): a user in a PK: who, points, rank, rates (0..1) and match counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkUser {
    @JsonProperty("uc_user_display")
    private UcUserDisplay ucUserDisplay;
    @JsonProperty("pk_point")
    private double pkPoint;
    @JsonProperty("user_rank")
    private PkUserRank userRank;
    @JsonProperty("win_rate")
    private double winRate;
    @JsonProperty("precision_rate")
    private double precisionRate;
    @JsonProperty("win_times")
    private int winTimes;
    @JsonProperty("draw_times")
    private int drawTimes;
    @JsonProperty("lose_times")
    private int loseTimes;

    public UcUserDisplay getUcUserDisplay() {
        return ucUserDisplay;
    }

    public double getPkPoint() {
        return pkPoint;
    }

    public PkUserRank getUserRank() {
        return userRank;
    }

    public double getWinRate() {
        return winRate;
    }

    public double getPrecisionRate() {
        return precisionRate;
    }

    public int getWinTimes() {
        return winTimes;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public int getLoseTimes() {
        return loseTimes;
    }
}
