/*
 * Plain Serializable holder for the semester report that getSemesterReport returns: an int total
 * and a list of TermEvaluationItemBean items, with a no-arg constructor and plain accessors.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class TermEvaluationListBean implements Serializable {
    private int total;
    private List<TermEvaluationItemBean> items;

    public TermEvaluationListBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TermEvaluationItemBean> getItems() {
        return items;
    }

    public void setItems(List<TermEvaluationItemBean> items) {
        this.items = items;
    }
}
