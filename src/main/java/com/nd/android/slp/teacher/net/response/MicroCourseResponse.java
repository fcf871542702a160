/*
 * One page of micro courses read from JSON: the items list is declared here, and total, inherited
 * from ListEntity, is exposed by getTotal.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.ListEntity;
import com.nd.android.slp.teacher.entity.service.MicroCourseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 名师微课分页.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MicroCourseResponse extends ListEntity implements Serializable {
    /**
     * Null when the response carries no items key.
     */
    private List<MicroCourseInfo> items;

    public List<MicroCourseInfo> getItems() {
        return items;
    }

    public void setItems(List<MicroCourseInfo> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }
}
