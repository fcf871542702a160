/*
 * Generic page: items holds only this page, so its size can be below total; a caller compares its
 * loaded count with total to know whether more remain.
 */
package com.nd.slp.favorites.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a favorites list: the total count on the server and this page's items.
 */
public class ListEntity<T> implements Serializable {
    private int total;
    private List<T> items;

    public int getTotal() {
        return total;
    }

    public List<T> getItems() {
        return items;
    }
}
