package com.nd.slp.widget.treeview.base;

import android.view.View;

import com.nd.sdp.imapp.fix.Hack;

public abstract class BaseNodeViewFactory {
    public BaseNodeViewFactory() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Subclasses pick a binder for each row view and its nesting level.
     */
    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int level);
}
