/*
 * Holds one district record as plain strings (its code, name, anchor, parent code and type), with
 * a getter and setter for each and no derived values.
 */
package com.nd.slp.faq.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching member instead of failing, so extra input
 * fields do not break reading this record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaInfo {
    private String district_code;
    private String district_name;

    private String anchor;
    /**
     * A plain string, not an AreaInfo reference, so nothing in this class links records together.
     */
    private String parent_code;
    private String district_type; //行政区域分类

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
