package com.nd.sdp.android.common.search_widget.provider;

/** Stand-in (maker's search widget): a source of search results, known by its code. */
public interface ISearchProvider<T> {
    String getSearchSourceCode();
}
