/*
 * Pair memory question with two public string fields filled from the JSON keys body and answer.
 */
package com.nd.slp.student.qualityexam.question;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * PairMemoryQuestion
 */

public class PairMemoryQuestion extends BaseQuestion<PairMemoryAnswer> implements Serializable{

    /**
     * The field names differ from the JSON keys, so the annotations must stay if the fields are
     * renamed.
     */
    @SerializedName(value = "body")
    public String tempLeft;
    @SerializedName(value = "answer")
    public String tempRight;

    public PairMemoryQuestion() {
    }
}
