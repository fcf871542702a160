package com.nd.hy.android.frame.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning frame): a key-value setting of a project.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KVInfoVo {
    @JsonProperty("key")
    private String key;
    @JsonProperty("value")
    private String value;

    public String getValue() {
        return value;
    }
}
