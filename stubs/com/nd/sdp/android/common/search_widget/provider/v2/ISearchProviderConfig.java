package com.nd.sdp.android.common.search_widget.provider.v2;

/** Stand-in (maker's search widget, v2): how many results a provider's section shows at first. */
public interface ISearchProviderConfig {
    int getDefaultSectionItemCount();
}
