package com.nd.ele.android.exp.wq.base;

import android.os.Bundle;

import com.nd.ele.android.exp.core.base.BaseCoreFragment;

/**
 * Stand-in (maker's e-learning wrong-question book): the base of its fragments.
 */
public abstract class BaseWqFragment extends BaseCoreFragment {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }
}
