/*
 * Serializable play count for one resource of one question, keyed by a question id and a resource
 * id.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamResourcePlayCount implements Serializable {
    /**
     * A primitive, so a new instance reads as zero plays until the count is set.
     */
    private int play_count;
    private String question_id;
    private String resource_id;

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

}
