package com.nd.slp.res.widget.treeview.base;

import android.view.View;

/**
 * Subclasses return the binder for a given row view and layout id.
 */
public abstract class BaseNodeViewFactory{


    /**
     * 获取NodeView
     * @param view View
     * @param layout Layout
     * @return  NodeViewBinder
     */
    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int layout);
}
