/*
 * Pairs an int total with a list of LiveClassroomItemBean entries; both list calls in
 * ActivroomService decode into this type.
 */
package com.nd.slp.activroom.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播课列表
 */

public class LiveClassroomsBean implements Serializable {

    private int total;
    /**
     * Null until set, so check for a missing list before iterating.
     */
    private List<LiveClassroomItemBean> items;

    public LiveClassroomsBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LiveClassroomItemBean> getItems() {
        return items;
    }

    public void setItems(List<LiveClassroomItemBean> items) {
        this.items = items;
    }


}
