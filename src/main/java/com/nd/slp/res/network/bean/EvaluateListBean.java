/*
 * Serializable page of evaluation items. The total is a separate int that is not derived from
 * items, so it can differ from items.size(), and items stays null until it is set.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateListBean implements Serializable {

    private int total;
    private List<EvaluateItemBean> items;

    public EvaluateListBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<EvaluateItemBean> getItems() {
        return items;
    }

    public void setItems(List<EvaluateItemBean> items) {
        this.items = items;
    }
}
