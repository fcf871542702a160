/*
 * Links a mark position index to a standard code as one entry in a sub-question's marking list,
 * read from JSON with unknown keys skipped.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkRemarkSubItemInfo implements Serializable{
    /**
     * Defaults to 0 when absent, which cannot be told apart from an explicit index of 0.
     */
    private int mark_index;
    private String standard_code;

    public MarkRemarkSubItemInfo() {
    }

    public String getStandard_code() {
        return standard_code;
    }

    public void setStandard_code(String standard_code) {
        this.standard_code = standard_code;
    }

    public int getMark_index() {
        return mark_index;
    }

    public void setMark_index(int mark_index) {
        this.mark_index = mark_index;
    }
}
