package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamUploadInfoBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
