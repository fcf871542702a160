package com.nd.ele.android.exp.wq.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Stand-in (maker's e-learning wrong-question book): a page of a pager: its title, fragment and
 * arguments.
 */
public class WqTabItem {
    final int titleRes;
    final Class<? extends Fragment> fragment;
    final Bundle args;

    public WqTabItem(int titleRes, Class<? extends Fragment> fragment, Bundle args) {
        this.titleRes = titleRes;
        this.fragment = fragment;
        this.args = args;
    }
}
