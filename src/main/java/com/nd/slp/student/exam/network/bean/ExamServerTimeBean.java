package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamServerTimeBean implements Serializable {
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}
