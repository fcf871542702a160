package com.nd.ele.android.exp.data.model.pk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's e-learning exam player): the web address a PK is shared by.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkShareLink {
    @JsonProperty("web_link")
    private String webLink;

    public String getWebLink() {
        return webLink;
    }
}
