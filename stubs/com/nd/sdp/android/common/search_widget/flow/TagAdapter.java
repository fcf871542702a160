package com.nd.sdp.android.common.search_widget.flow;

import android.view.View;

import java.util.List;

/** Stand-in (maker's search widget): gives the tag views of a tag flow layout. */
public abstract class TagAdapter<T> {
    private final List<T> mData;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
