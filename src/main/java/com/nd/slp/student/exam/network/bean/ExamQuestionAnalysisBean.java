/*
 * Serializable analysis of one question: its own id, the question id it refers to and a list of
 * per-sub-item entries, each holding an answer string.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionAnalysisBean implements Serializable {
    private String id;
    /**
     * Null until set, and the list is shared rather than copied, so edits through the getter reach
     * this bean.
     */
    private List<com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisSubBean> sub_items;
    private String question_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisSubBean> getSub_items() {
        return sub_items;
    }

    public void setSub_items(List<com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisSubBean> sub_items) {
        this.sub_items = sub_items;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

}
