package com.nd.ele.android.exp.data.model.wq;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): a tag a user put on a wrong question (a wrong reason): id, type and value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTag implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("type")
    private String type;
    @JsonProperty("value")
    private String value;

    public String getValue() {
        return value;
    }
}
