/*
 * Abstract factory that returns a node binder for a given item view and level.
 */
package com.nd.slp.widget.treeview.base;

import android.view.View;

public abstract class BaseNodeViewFactory {
    public BaseNodeViewFactory() {
    }

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int level);
}
