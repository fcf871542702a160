/*
 * Abstract node binder for checkable rows: subclasses give the checkable view's id, and selection
 * changes default to no action.
 */
package com.nd.slp.widget.treeview.base;

import android.view.View;

import com.nd.slp.widget.treeview.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {
    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();

    public void onNodeSelectedChanged(TreeNode node, boolean selected) {
    }
}
