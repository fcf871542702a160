package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's configurable-page SDK): one figure of a page header (name, value, optional
 * icon as a content-service dentry id) and where a tap on it leads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageHeaderItem {
    @JsonProperty("name")
    private String name;
    @JsonProperty("value")
    private String value;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("uri")
    private String uri;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getIcon() {
        return icon;
    }

    public String getUri() {
        return uri;
    }
}
