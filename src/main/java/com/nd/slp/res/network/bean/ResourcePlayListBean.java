/*
 * Serializable page of playable resource entries, with an int total and the item list. The two are
 * set independently, so the total need not equal the list size. Items start null.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class ResourcePlayListBean implements Serializable {

    private int total;
    private List<ResourcePlayBean> items;

    public ResourcePlayListBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResourcePlayBean> getItems() {
        return items;
    }

    public void setItems(List<ResourcePlayBean> items) {
        this.items = items;
    }
}
