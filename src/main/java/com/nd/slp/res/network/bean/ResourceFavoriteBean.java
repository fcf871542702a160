/*
 * Serializable page of favorite items, with an int total and the item list. The total is stored as
 * given and is not computed from the list, so it may not match items.size(). Items start null.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceFavoriteBean implements Serializable {

    private int total;
    private List<ResourceFavoriteItemBean> items;

    public ResourceFavoriteBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResourceFavoriteItemBean> getItems() {
        return items;
    }

    public void setItems(List<ResourceFavoriteItemBean> items) {
        this.items = items;
    }
}
