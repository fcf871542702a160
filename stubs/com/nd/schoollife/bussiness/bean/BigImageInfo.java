package com.nd.schoollife.bussiness.bean;

import java.io.Serializable;

/** Stand-in (maker's schoollife/forum UI): a picture shown large, by address. */
public class BigImageInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
