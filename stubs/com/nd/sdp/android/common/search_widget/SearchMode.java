package com.nd.sdp.android.common.search_widget;

/** Stand-in (maker's search widget): how a search runs; NET asks the server. */
public enum SearchMode {
    NET
}
