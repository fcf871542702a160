package com.nd.android.skin.compat;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;

/** Stand-in (maker's skin library): a search view that follows the skin; here the plain one. */
public class SkinSearchView extends SearchView {
    public SkinSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
