/*
 * Area record read from JSON. The underscore getter and setter names give Jackson bean properties
 * that match snake_case keys such as district_code, and unknown keys are skipped.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaInfo {

    private String district_code;
    private String district_name;
    private String anchor;
    private String parent_code;
    private String district_type;

    /**
     * Jackson needs this no-arg constructor to create the object before it calls the setters.
     */
    public AreaInfo() {
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getDistrict_type() {
        return district_type;
    }

    public void setDistrict_type(String district_type) {
        this.district_type = district_type;
    }
}
