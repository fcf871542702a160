package com.nd.ele.android.exp.data.model.pk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): a user's count of matches won, drawn, lost.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkUserVo {
    @JsonProperty("pk_times")
    private int pkTimes;
    @JsonProperty("win_times")
    private int winTimes;
    @JsonProperty("draw_times")
    private int drawTimes;
    @JsonProperty("lose_times")
    private int loseTimes;

    public int getPkTimes() {
        return pkTimes;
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
