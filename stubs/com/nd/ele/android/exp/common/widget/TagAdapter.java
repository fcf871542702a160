package com.nd.ele.android.exp.common.widget;

import android.view.View;

import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): the tags of a tag layout and the view of each.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
