/*
 * Read from JSON with unknown fields ignored; code and name stay null when the response leaves
 * them out.
 */
package com.nd.slp.faq.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of a dictionary type: its code and its name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeTitleInfo {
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
