package com.nd.slp.exam.teacher.entity;

import java.io.Serializable;

/**
 * One choice of the mark-status filter: the text shown and the status value sent (null = all).
 */
public class FilterMarkStatus implements Serializable {
    private String text;
    private String status;

    public FilterMarkStatus(String text, String status) {
        this.text = text;
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return status;
    }
}
