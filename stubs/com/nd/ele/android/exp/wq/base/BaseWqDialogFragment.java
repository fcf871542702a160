package com.nd.ele.android.exp.wq.base;

import android.os.Bundle;

import com.nd.ele.android.exp.core.base.BaseCoreDialogFragment;

/**
 * Stand-in (maker's e-learning wrong-question book): the base of its dialogs; each comes in with
 * its own animation.
 */
public abstract class BaseWqDialogFragment extends BaseCoreDialogFragment {

    protected abstract int getAnimStyle();

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(getAnimStyle());
        }
    }
}
