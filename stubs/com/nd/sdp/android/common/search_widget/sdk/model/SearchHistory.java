package com.nd.sdp.android.common.search_widget.sdk.model;

/** Stand-in (maker's search widget SDK): a keyword searched before. */
public class SearchHistory {
    private final String keyword;

    public SearchHistory(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
