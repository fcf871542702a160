/*
 * Keeps a list of MyAnswerItemBean entries beside an int total. The total is stored on its own and
 * is not computed from items, so a total of 40 may sit beside 10 items.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;
import java.util.List;

public class MyAnswersBean implements Serializable {

    private int total;
    private List<MyAnswerItemBean> items;

    public MyAnswersBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MyAnswerItemBean> getItems() {
        return items;
    }

    public void setItems(List<MyAnswerItemBean> items) {
        this.items = items;
    }

}
