package com.nd.sdp.android.common.search_widget.flow;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in (maker's search widget): a flow layout showing the tags its adapter gives. */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
