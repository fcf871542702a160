/*
 * Wraps a list of SelectTeacherItemBean entries with a stored int total, in the same shape as
 * QuestionsBean and SearchQuestionsBean. The total is not derived from the list.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;
import java.util.List;

public class SelectTeachersBean implements Serializable {

    private int total;
    private List<SelectTeacherItemBean> items;

    public SelectTeachersBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SelectTeacherItemBean> getItems() {
        return items;
    }

    public void setItems(List<SelectTeacherItemBean> items) {
        this.items = items;
    }
}
