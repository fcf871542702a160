/*
 * Serializable page of wrong answers: the item list and a total count.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExamWrongAnswersBean implements Serializable {
    private List<com.nd.slp.student.exam.network.bean.ExamWrongAnswerItemBean> items;
    /**
     * An Integer, not an int, so a missing total stays null instead of 0. Callers that unbox it
     * must check for null first, or they get a NullPointerException.
     */
    private Integer total;

    public List<com.nd.slp.student.exam.network.bean.ExamWrongAnswerItemBean> getItems() {
        return items;
    }

    public void setItems(List<com.nd.slp.student.exam.network.bean.ExamWrongAnswerItemBean> items) {
        this.items = items;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
