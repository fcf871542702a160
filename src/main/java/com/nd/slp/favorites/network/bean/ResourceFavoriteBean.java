/*
 * Holds one response of getFavorites, a total count and the list of ResourceFavoriteItemBean
 * items, with plain getters and setters. It is Serializable, like FaqFavoriteBean.
 */
package com.nd.slp.favorites.network.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceFavoriteBean implements Serializable {
    /**
     * An int that stays 0 if never set.
     */
    private int total;
    private List<ResourceFavoriteItemBean> items;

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
