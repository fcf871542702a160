/*
 * Serializable sub-item of a question: its integer type, body text, option strings and two further
 * strings, q and sub_data, all stored as given.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionSubBean implements Serializable {
    private int question_type;
    private String body;
    /**
     * Null until set; the list is shared, not copied.
     */
    private List<String> options;
    private String q;
    /**
     * Kept as a raw String; nothing in this class parses it.
     */
    private String sub_data;

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getSub_data() {
        return sub_data;
    }

    public void setSub_data(String sub_data) {
        this.sub_data = sub_data;
    }

}
