package com.nd.slp.exam.teacher.entity;

import java.io.Serializable;

public class SystemConfigInfo implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
