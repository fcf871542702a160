package com.nd.sdp.android.common.search_widget.provider.v3;

/** Stand-in (maker's search widget, v3): how many results a provider's section shows at first. */
public interface ISearchProviderConfig {
    int getDefaultSectionItemCount();
}
