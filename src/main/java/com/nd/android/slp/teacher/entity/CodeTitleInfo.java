/*
 * Pairs a dictionary code with its display name. It can also be built from a cached
 * CommonCodeItemBean by copying those two values.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import java.io.Serializable;

/**
 * 字典项: 编码与名称.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeTitleInfo implements Serializable {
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

    /**
     * Jackson needs a no-argument constructor to build the object from JSON.
     */
    public CodeTitleInfo() {
    }

    public CodeTitleInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * A null bean throws here, before any field is set.
     */
    public CodeTitleInfo(CommonCodeItemBean bean) {
        this(bean.getCode(), bean.getName());
    }
}
