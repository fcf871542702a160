/*
 * One configuration key and value pair, both kept as strings from JSON with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 系统配置项.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemConfigInfo implements Serializable {
    private String key;
    /**
     * The value stays a string; any parsing is up to the code that reads it.
     */
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
