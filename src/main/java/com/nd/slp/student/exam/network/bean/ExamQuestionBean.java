/*
 * Serializable question record: id, integer type and version, a url, a complex body string, a
 * realValue string and the list of sub-items, each with its own type, body and options. The fields
 * are stored as given; nothing here checks them or links them to each other.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Being nested in the Serializable CombinePostAnswerBean and ExamWrongAnswerItemBean, this type
 * and its sub-item type must stay Serializable, or writing those beans throws
 * NotSerializableException.
 */
public class ExamQuestionBean implements Serializable {
    /**
     * Null until set. The list itself is handed out, not a copy.
     */
    private List<com.nd.slp.student.exam.network.bean.ExamQuestionSubBean> sub_items;
    private String id;
    /**
     * A primitive, so an unset type reads as 0, the same as a real type 0.
     */
    private int question_type;
    private String realValue;
    private String url;
    private int version;
    private String complex_body;

    public List<com.nd.slp.student.exam.network.bean.ExamQuestionSubBean> getSub_items() {
        return sub_items;
    }

    public void setSub_items(List<com.nd.slp.student.exam.network.bean.ExamQuestionSubBean> sub_items) {
        this.sub_items = sub_items;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getRealValue() {
        return realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getComplex_body() {
        return complex_body;
    }

    public void setComplex_body(String complex_body) {
        this.complex_body = complex_body;
    }

}
