/*
 * Read-only pair of a student id and a display name, with no setters; either one is null when
 * absent.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * A student of one of the teacher's classes.
 */
public class ResStudentItemBean implements Serializable {
    private String student_id;
    private String student_name;

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }
}
