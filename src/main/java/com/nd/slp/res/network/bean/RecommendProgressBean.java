/*
 * Serializable wrapper holding only a list of user progress entries. The list is null until
 * setItems is called, and it is stored as passed.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendProgressBean implements Serializable {

    private List<ResProgressUserBean> items;

    public RecommendProgressBean() {
    }

    public List<ResProgressUserBean> getItems() {
        return items;
    }

    public void setItems(List<ResProgressUserBean> items) {
        this.items = items;
    }
}
