package com.nd.ele.android.exp.data.model.pk;

import com.nd.ele.android.exp.data.model.UcUserDisplay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): one match: the two users, their answerings and points, its status (0 answering, 1 waiting for the defender, 2 challenger won, 3 defender won, 4 drawn) and last change.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkRecord {
    @JsonProperty("pk_record_id")
    private String pkRecordId;
    @JsonProperty("pk_id")
    private String pkId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("challenger")
    private UcUserDisplay challenger;
    @JsonProperty("defender")
    private UcUserDisplay defender;
    @JsonProperty("challenger_pk_answer")
    private PkAnswer challengerPkAnswer;
    @JsonProperty("defender_pk_answer")
    private PkAnswer defenderPkAnswer;
    @JsonProperty("challenger_pk_point")
    private double challengerPkPoint;
    @JsonProperty("defender_pk_point")
    private double defenderPkPoint;
    @JsonProperty("status")
    private int status;
    @JsonProperty("update_time")
    private String updateTime;

    public String getPkRecordId() {
        return pkRecordId;
    }

    public String getPkId() {
        return pkId;
    }

    public String getName() {
        return name;
    }

    public UcUserDisplay getChallenger() {
        return challenger;
    }

    public UcUserDisplay getDefender() {
        return defender;
    }

    public PkAnswer getChallengerPkAnswer() {
        return challengerPkAnswer;
    }

    public PkAnswer getDefenderPkAnswer() {
        return defenderPkAnswer;
    }

    public double getChallengerPkPoint() {
        return challengerPkPoint;
    }

    public double getDefenderPkPoint() {
        return defenderPkPoint;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
