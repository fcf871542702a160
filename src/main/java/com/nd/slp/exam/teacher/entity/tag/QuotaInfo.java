/*
 * Pairs a quota code with its description text, read from JSON with unknown keys ignored.
 */
package com.nd.slp.exam.teacher.entity.tag;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuotaInfo implements Serializable {
    /**
     * code and description are independent strings, and either may be null.
     */
    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
