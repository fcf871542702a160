/*
 * Write-only request body with three setters and no getters. The setters keep the caller's
 * ArrayLists themselves, so changing a list after setting it also changes the body; fields never
 * set stay null.
 */
package com.nd.slp.res.network.bean.favorite;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Request body of a recommendation: the resources, the students and the course.
 */
public class RecommendResourceBody implements Serializable {
    private String course;
    private ArrayList<String> resource_ids;
    private ArrayList<String> student_ids;

    public void setCourse(String course) {
        this.course = course;
    }

    public void setResource_ids(ArrayList<String> resource_ids) {
        this.resource_ids = resource_ids;
    }

    public void setStudent_ids(ArrayList<String> student_ids) {
        this.student_ids = student_ids;
    }
}
