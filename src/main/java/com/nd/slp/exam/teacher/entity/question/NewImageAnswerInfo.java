package com.nd.slp.exam.teacher.entity.question;

import java.io.Serializable;

public class NewImageAnswerInfo implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
