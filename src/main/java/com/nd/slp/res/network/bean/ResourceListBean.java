/*
 * Serializable page of resource items, with an int total and the item list. The total is set on
 * its own and is not recomputed from items, whose field stays null until assigned.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceListBean implements Serializable {

    private int total;
    private List<ResourceItemBean> items;

    public ResourceListBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResourceItemBean> getItems() {
        return items;
    }

    public void setItems(List<ResourceItemBean> items) {
        this.items = items;
    }

}
