/*
 * Jackson target for CollectionInfo entries under items, with total carried as a separate number
 * from the server. Unknown properties are ignored. A missing items stays null and a missing total
 * stays 0, so check items before iterating.
 */
package com.nd.slp.exam.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetFavoritesExamAnswerResponse implements Serializable {
    private List<com.nd.slp.exam.teacher.entity.CollectionInfo> items;
    private int total;

    public List<com.nd.slp.exam.teacher.entity.CollectionInfo> getItems() {
        return items;
    }

    public void setItems(List<com.nd.slp.exam.teacher.entity.CollectionInfo> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
