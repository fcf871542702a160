/*
 * Holds the single view a page shows for one state, either taken as given or inflated from a
 * layout id; subclasses supply getState.
 */
package com.nd.sdp.android.ele.state.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * E-learning state views, written from its callers: the view a page shows in one state, given or
 * inflated from a layout.
 */
public abstract class BaseStateView implements StateView {
    private final View view;

    public BaseStateView(View view) {
        this.view = view;
    }

    public BaseStateView(Context context, int layoutId) {
        // Inflating with a null parent drops the root's layout_ attributes, since no parent builds
        // layout params for it.
        this(LayoutInflater.from(context).inflate(layoutId, null));
    }

    public View getView() {
        return view;
    }
}
