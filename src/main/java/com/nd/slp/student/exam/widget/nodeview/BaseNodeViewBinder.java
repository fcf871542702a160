/*
 * A row view holder for one tree level. Subclasses name the layout to inflate and fill the row
 * from a node, and TreeView calls onNodeToggled after each click that flips the node's expansion.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row of one tree level: its layout, how a node shows in it, and what a toggle of the node
 * changes.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    /**
     * TreeView calls this on a binder built around an empty View, so the result must not depend on
     * the row view.
     */
    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /** After a click expanded or collapsed the node. */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
