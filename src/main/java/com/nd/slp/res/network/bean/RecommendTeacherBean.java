/*
 * Serializable page of teacher-recommended resource entries with the same shape as
 * RecommendStudentBean: a long total and a list. The total is set separately from the list, and
 * the list is null until assigned.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendTeacherBean implements Serializable {

    private long total;
    private List<ResourceTeacherRecommendVo> items;

    public RecommendTeacherBean() {
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<ResourceTeacherRecommendVo> getItems() {
        return items;
    }

    public void setItems(List<ResourceTeacherRecommendVo> items) {
        this.items = items;
    }
}
