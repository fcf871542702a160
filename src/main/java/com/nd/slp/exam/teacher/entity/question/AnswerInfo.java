/*
 * Holds an answer as a list of integer indexes and a list of string values, read from JSON with
 * unknown keys ignored.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerInfo implements Serializable {
    /**
     * Either list stays null when its key is absent.
     */
    private List<Integer> index;
    private List<String> value;

    public List<Integer> getIndex() {
        return index;
    }

    public void setIndex(List<Integer> index) {
        this.index = index;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

}
