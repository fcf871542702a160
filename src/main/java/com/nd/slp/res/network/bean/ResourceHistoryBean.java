/*
 * Serializable page of history items, with an int total and the item list. The total is kept
 * separately from the list rather than counted from it. The list field stays null until setItems
 * runs.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceHistoryBean  implements Serializable{

    private int total;
    private List<ResourceHistoryItemBean> items;

    public ResourceHistoryBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResourceHistoryItemBean> getItems() {
        return items;
    }

    public void setItems(List<ResourceHistoryItemBean> items) {
        this.items = items;
    }
}
