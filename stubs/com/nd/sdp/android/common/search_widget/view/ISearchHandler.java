package com.nd.sdp.android.common.search_widget.view;

import com.nd.sdp.android.common.search_widget.provider.IPageSectionProvider;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;

/** Stand-in (maker's search widget): the search page as its sections see it. */
public interface ISearchHandler {
    SearchPortal getSearchPortal();

    void goSearch(String keyword);

    void removeSection(Class<? extends IPageSectionProvider> provider);
}
