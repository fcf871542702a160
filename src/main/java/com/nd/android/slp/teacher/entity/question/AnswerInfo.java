/*
 * Holds one blank's answer as two lists, index and value, bound from JSON with unknown keys
 * skipped.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 填空题的一个空的答案.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerInfo implements Serializable {
    private List<String> index;
    /**
     * Typed as Object, so Jackson fills it with whatever the JSON holds: strings, numbers,
     * booleans, maps or lists.
     */
    private List<Object> value;

    public List<String> getIndex() {
        return index;
    }

    public void setIndex(List<String> index) {
        this.index = index;
    }

    public List<Object> getValue() {
        return value;
    }

    public void setValue(List<Object> value) {
        this.value = value;
    }
}
