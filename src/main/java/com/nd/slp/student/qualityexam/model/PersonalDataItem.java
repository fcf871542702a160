/*
 * One entry of personal data with a numeric type, a title and a description. type is 0 until set,
 * and title and desc start as null.
 */
package com.nd.slp.student.qualityexam.model;

import java.io.Serializable;

public class PersonalDataItem implements Serializable {
    private int type;
    private String desc;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
