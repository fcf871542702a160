/*
 * A knowledge-point code with a status string, mapped from JSON with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 班级薄弱知识点.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeakKnowledgeInfo implements Serializable {
    private String code;
    /**
     * status is kept as a raw string; nothing here checks its values.
     */
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
