/*
 * Pairs a tag code string with a tag type string. Both stay null until their setters are called.
 */
package com.nd.android.slp.teacher.entity.tag;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Jackson ignores unknown JSON properties here, so extra fields in a tag object do not break
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TagCodeInfo implements Serializable {

    private String tag_code;
    private String tag_type;

    public TagCodeInfo() {
    }

    public String getTag_code() {
        return tag_code;
    }

    public void setTag_code(String tag_code) {
        this.tag_code = tag_code;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }
}
