package com.nd.slp.exam.teacher.net.response;

import java.io.Serializable;
import java.util.List;

public class ClassStudentsResponse implements Serializable {
    private List<com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo> items;

    public List<com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo> getItems() {
        return items;
    }

    public void setItems(List<com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo> items) {
        this.items = items;
    }

}
