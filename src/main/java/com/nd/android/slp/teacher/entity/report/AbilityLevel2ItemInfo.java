/*
 * Second-level ability item with a code, a title and a float rate.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 二级能力项.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel2ItemInfo implements Serializable {
    private String code;
    private String title;
    /**
     * A missing rate reads as 0.0. No range is enforced here, so the class accepts whatever scale
     * the server sends.
     */
    private float rate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
