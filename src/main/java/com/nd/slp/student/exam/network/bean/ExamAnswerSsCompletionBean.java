/*
 * Represents the answer to one blank as two parallel lists, index and value, with type fixed at
 * "sequence". The int constructor builds one-element lists, and the Real accessors read or replace
 * the first element only.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamAnswerSsCompletionBean implements Serializable
{
    /* 空的位置，从1开始 */
    private List<Integer> index;

    /* 固定字串 sequence*/
    private String type = "sequence";

    /* 该位置的作答*/
    private List<String> value;

    /**
     * Leaves index and value null, so getRealIndex, getRealValue and setRealValue throw
     * NullPointerException until both lists are set.
     */
    public ExamAnswerSsCompletionBean() {
    }

    /**
     * Example: new ExamAnswerSsCompletionBean(3) gives index [3] and value [""], where 3 is the
     * blank's position counted from 1.
     */
    public ExamAnswerSsCompletionBean(int completionIndex) {

        index = new ArrayList<>();
        index.add(completionIndex);
        value = new ArrayList<>();
        value.add("");
    }

    public List<Integer> getIndex() {
        return index;
    }

    public int getRealIndex() {
        // Throws IndexOutOfBoundsException if index was set to an empty list.
        return index.get(0);
    }

    public void setIndex(List<Integer> index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public List<String> getValue() {
        return value;
    }

    public String getRealValue() {
        return value.get(0);
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public void setRealValue(String realValue) {
        // Clearing first leaves value with exactly one element; the list must be mutable, so an
        // unmodifiable list passed to setValue makes this throw.
        value.clear();
        value.add(realValue);
    }
}
