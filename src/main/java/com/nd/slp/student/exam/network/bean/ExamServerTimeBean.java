/*
 * Serializable holder of one java.util.Date; the getter and setter pass the same mutable Date
 * object, not a copy.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamServerTimeBean implements Serializable {
    private java.util.Date dateTime;

    public java.util.Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(java.util.Date dateTime) {
        this.dateTime = dateTime;
    }

}
