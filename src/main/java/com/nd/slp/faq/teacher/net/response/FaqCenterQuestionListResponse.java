/*
 * Holds one question-list response: a total count and the decoded question items. Unknown JSON
 * keys are ignored, total defaults to 0, and items stays null when the key is absent.
 */
package com.nd.slp.faq.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.faq.teacher.entity.FaqCenterQuestionInfo;

import java.util.List;

@JsonIgnoreProperties( ignoreUnknown = true )
public class FaqCenterQuestionListResponse {
    private int total;
    private List<FaqCenterQuestionInfo> items;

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
