/*
 * Serializable page of teacher-recommended resource entries with a long total count. The total is
 * stored independently of items, so nothing here keeps the two in step. Both start as 0 and null.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendStudentBean implements Serializable {

    private long total;
    private List<ResourceTeacherRecommendVo> items;

    public RecommendStudentBean() {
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
