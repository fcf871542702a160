package com.nd.ele.android.exp.data.model.wq;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): a tag of the wrong-question book with its type, value and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TagStat implements Serializable {
    @JsonProperty("tag_type")
    private String tagType;
    @JsonProperty("tag_value")
    private String tagValue;
    @JsonProperty("tag_name")
    private String tagName;

    public String getTagType() {
        return tagType;
    }

    public String getTagValue() {
        return tagValue;
    }

    public String getTagName() {
        return tagName;
    }
}
