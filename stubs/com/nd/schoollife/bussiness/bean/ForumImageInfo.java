package com.nd.schoollife.bussiness.bean;

import java.io.Serializable;

/** Stand-in (maker's schoollife/forum UI): a picture of a post; before it is sent, its local file. */
public class ForumImageInfo implements Serializable {
    private String localImgUrl;

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }
}
