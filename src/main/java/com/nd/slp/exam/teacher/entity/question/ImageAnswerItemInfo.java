package com.nd.slp.exam.teacher.entity.question;

import java.io.Serializable;

public class ImageAnswerItemInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
