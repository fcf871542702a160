/*
 * Holds one category, type and value as plain strings. Category and type can only be written here,
 * while value can be both written and read, so a star count travels as text such as "4".
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * One part of an evaluation, e.g. category "micro_course", type "star", value "4".
 */
public class EvaluateSubItemBean implements Serializable {
    private String category;
    private String type;
    private String value;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
