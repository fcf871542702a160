package com.nd.sdp.android.common.search_widget.provider;

/** Stand-in (maker's search widget): how many results a provider's section shows at first. */
public interface ISearchProviderConfig {
    int getDefaultSectionItemCount();
}
