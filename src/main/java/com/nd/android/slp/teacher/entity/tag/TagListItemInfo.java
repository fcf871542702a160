/*
 * Holds one tag of a list as a code and a title, read from JSON with unknown properties ignored
 * and Serializable so the object can be written out whole.
 */
package com.nd.android.slp.teacher.entity.tag;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 标签列表项.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TagListItemInfo implements Serializable {
    /**
     * Both fields stay null until a setter or the JSON reader fills them.
     */
    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
