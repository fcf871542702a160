/*
 * One page of answers to micro-course questions read from JSON: the items list is declared here,
 * while total comes from ListEntity and is exposed through getTotal.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.ListEntity;
import com.nd.android.slp.teacher.entity.service.AnswerDetailInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 微课答疑回答分页.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MicroCourseFaqAnswersResponse extends ListEntity implements Serializable {
    /**
     * Stays null when the response has no items key.
     */
    private List<AnswerDetailInfo> items;

    public List<AnswerDetailInfo> getItems() {
        return items;
    }

    public void setItems(List<AnswerDetailInfo> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }
}
