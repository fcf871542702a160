/*
 * The body of the class-students response, its students held in items.
 */
package com.nd.sdp.slp.sdk.biz.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the students of a class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassStudentsResponse implements Serializable {
    private List<UserInfo> items;

    public List<UserInfo> getItems() {
        return items;
    }

    public void setItems(List<UserInfo> items) {
        this.items = items;
    }
}
