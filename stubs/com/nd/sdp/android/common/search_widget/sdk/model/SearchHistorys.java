package com.nd.sdp.android.common.search_widget.sdk.model;

import java.util.List;

/** Stand-in (maker's search widget SDK): the keywords searched before in a portal, latest first. */
public class SearchHistorys {
    public List<SearchHistory> searchHistories;
}
