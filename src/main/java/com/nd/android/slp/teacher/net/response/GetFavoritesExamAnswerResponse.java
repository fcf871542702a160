/*
 * Carries a list of favourite entries and a total count bound by Jackson from JSON with unknown
 * keys ignored; a missing key leaves total at 0 and items null.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.CollectionInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetFavoritesExamAnswerResponse {

    private int total;
    private List<CollectionInfo> items;

    public GetFavoritesExamAnswerResponse() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CollectionInfo> getItems() {
        return items;
    }

    public void setItems(List<CollectionInfo> items) {
        this.items = items;
    }
}
