package com.nd.ele.android.exp.data.model.pk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): a user's points and rank in a PK (rank below 0: none).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkUserRank {
    @JsonProperty("pk_point")
    private int pkPoint;
    @JsonProperty("rank")
    private int rank;

    public int getPkPoint() {
        return pkPoint;
    }

    public int getRank() {
        return rank;
    }
}
