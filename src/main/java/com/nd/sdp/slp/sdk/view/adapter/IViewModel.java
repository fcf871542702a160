package com.nd.sdp.slp.sdk.view.adapter;

/**
 * One kind of row of a {@link ViewBindAdapter}: its layout and how it shows an item.
 */
public interface IViewModel {
    int getLayoutResId();

    void onBindView(ViewHolder vh, Object data, int position);
}
