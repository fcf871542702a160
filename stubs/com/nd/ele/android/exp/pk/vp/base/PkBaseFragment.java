package com.nd.ele.android.exp.pk.vp.base;

import android.os.Bundle;

import com.nd.ele.android.exp.core.base.BaseCoreFragment;

/**
 * Stand-in (maker's e-learning PK module): the base of the PK fragments.
 */
public abstract class PkBaseFragment extends BaseCoreFragment {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }
}
