package com.nd.ele.android.exp.data.model.pk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): the points a match would give when won, drawn or lost.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkPrediction {
    @JsonProperty("win_pk_point")
    private double winPkPoint;
    @JsonProperty("drawn_pk_point")
    private double drawnPkPoint;
    @JsonProperty("lose_pk_point")
    private double losePkPoint;

    public double getWinPkPoint() {
        return winPkPoint;
    }

    public double getDrawnPkPoint() {
        return drawnPkPoint;
    }

    public double getLosePkPoint() {
        return losePkPoint;
    }
}
