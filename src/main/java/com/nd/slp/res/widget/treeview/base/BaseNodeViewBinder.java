/*
 * Base ViewHolder for a tree row. TreeView asks a throwaway instance built on an empty View for
 * getLayoutId before inflating, so getLayoutId must not depend on the view it holds.
 */
package com.nd.slp.res.widget.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.slp.res.widget.treeview.TreeNode;

/**
 * The row of one tree node: its layout, how a node is shown in it, and what it does when its
 * node is expanded or collapsed.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /**
     * Called after a click expanded or collapsed the node shown in this row.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
