/*
 * A class id paired with a grade, both strings, mapped from JSON with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity.creativework;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 作品布置范围.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreativeworkRangeInfo implements Serializable {
    /**
     * Either field may be null; the class does not require both.
     */
    private String class_id;
    private String grade;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
