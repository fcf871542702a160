/*
 * Has the same total-plus-list shape as QuestionsBean, but with SearchQuestionItemBean entries.
 * The total is stored as given and may differ from items.size().
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;
import java.util.List;

public class SearchQuestionsBean implements Serializable {

    private int total;
    private List<SearchQuestionItemBean> items;

    public SearchQuestionsBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SearchQuestionItemBean> getItems() {
        return items;
    }

    public void setItems(List<SearchQuestionItemBean> items) {
        this.items = items;
    }



}
