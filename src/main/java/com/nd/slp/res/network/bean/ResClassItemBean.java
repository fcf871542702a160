/*
 * Read-only class record; getStudents returns the stored list itself, which is null when the field
 * was never filled.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One of the teacher's classes and its students.
 */
public class ResClassItemBean implements Serializable {
    private String class_name;
    private List<ResStudentItemBean> students;

    public String getClass_name() {
        return class_name;
    }

    public List<ResStudentItemBean> getStudents() {
        return students;
    }
}
