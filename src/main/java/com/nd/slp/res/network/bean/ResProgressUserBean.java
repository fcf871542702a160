/*
 * Read-only; resources holds one ResProgressBean per resource, and getResources returns that list
 * itself, which is null if the field was never filled.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A student's progress in each resource of a recommendation.
 */
public class ResProgressUserBean implements Serializable {
    private String student_id;
    private String student_name;
    private List<ResProgressBean> resources;

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public List<ResProgressBean> getResources() {
        return resources;
    }
}
