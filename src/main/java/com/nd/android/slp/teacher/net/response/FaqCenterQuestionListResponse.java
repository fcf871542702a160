/*
 * Carries a list of question summaries and a total count as Jackson binds them from JSON, skipping
 * unknown keys; total and items are set independently, so nothing here ties total to the size of
 * items.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.FaqCenterQuestionInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqCenterQuestionListResponse {

    private int total;
    private List<FaqCenterQuestionInfo> items;

    public FaqCenterQuestionListResponse() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FaqCenterQuestionInfo> getItems() {
        return items;
    }

    public void setItems(List<FaqCenterQuestionInfo> items) {
        this.items = items;
    }

}
