package com.nd.sdp.android.common.search_widget.view;

import rx.Observable;

/** Stand-in (maker's search widget): what the search page's host tells it; here whether the search box has the focus. */
public interface ISearchFragmentCallback {
    Observable<Boolean> getSearchViewFocus();
}
