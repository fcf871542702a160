/*
 * Holds the exam list returned by a request: a total count and the list of items.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 考试-请求考试列表-返回列表数据
 */

public class ExamListBean implements Serializable {
    /**
     * Stored separately from items, so it need not equal items.size(); items stays null until set.
     */
    private int total;
    private List<ExamListItemBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ExamListItemBean> getItems() {
        return items;
    }

    public void setItems(List<ExamListItemBean> items) {
        this.items = items;
    }
}
