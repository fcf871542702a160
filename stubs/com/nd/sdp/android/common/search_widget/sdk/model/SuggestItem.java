package com.nd.sdp.android.common.search_widget.sdk.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Stand-in (maker's search widget SDK): a recommended keyword, with the page it may open. */
public class SuggestItem {
    @JsonProperty("keyword")
    private String keyword;
    @JsonProperty("protocol")
    private String protocol;

    public String getKeyword() {
        return keyword;
    }

    public String getProtocol() {
        return protocol;
    }
}
