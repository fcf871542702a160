/*
 * Holds one teacher-answer list response: a total count and the decoded answer items. Unknown keys
 * are ignored, total defaults to 0, and items stays null when absent.
 */
package com.nd.slp.faq.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.faq.teacher.entity.TeacherAnwserInfo;

import java.util.List;

@JsonIgnoreProperties( ignoreUnknown = true )
public class TeacherAnswersListResponse {
    private int total;
    private List<TeacherAnwserInfo> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TeacherAnwserInfo> getItems() {
        return items;
    }

    public void setItems(List<TeacherAnwserInfo> items) {
        this.items = items;
    }

}
