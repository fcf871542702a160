/*
 * A code and a display name for one mark-status option, mapped from JSON with unknown keys
 * ignored.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 批改状态筛选项.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterMarkStatus implements Serializable {
    /**
     * Both fields are plain strings, with no check and no default.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
