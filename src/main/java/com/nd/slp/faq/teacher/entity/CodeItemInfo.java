/*
 * Holds one code table read with Jackson: its code_type, a name and a list of CodeTitleInfo
 * entries, with unknown JSON properties skipped rather than failing the read.
 */
package com.nd.slp.faq.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 编码表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeItemInfo {
    private String code_type;
    private String name;
    /**
     * Stays null when the input has no items, so check it before iterating.
     */
    private List<CodeTitleInfo> items;

    public CodeItemInfo() {
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public List<CodeTitleInfo> getItems() {
        return items;
    }

    public void setItems(List<CodeTitleInfo> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
