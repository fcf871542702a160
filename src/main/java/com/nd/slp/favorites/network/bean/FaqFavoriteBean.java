/*
 * Holds one response of getFaqFavorites: an int total and the list of FaqFavoriteItemBean entries.
 * Both are plain fields with getters and setters, and the class is Serializable.
 */
package com.nd.slp.favorites.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 *Slp 取得互动问答收藏的问题列表及答案
 */

public class FaqFavoriteBean implements Serializable {

    private int total;
    private List<FaqFavoriteItemBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FaqFavoriteItemBean> getItems() {
        return items;
    }

    public void setItems(List<FaqFavoriteItemBean> items) {
        this.items = items;
    }


}
