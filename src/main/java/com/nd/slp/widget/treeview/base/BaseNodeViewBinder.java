/*
 * Base view holder that the factory returns for each tree level; TreeView inflates its layout id
 * and calls bindView on every bind.
 */
package com.nd.slp.widget.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.slp.widget.treeview.TreeNode;

/**
 * The row of one level of a tree: its layout, how it shows a node, what it does when the node
 * folds or unfolds.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode node);

    /**
     * Does nothing by default; TreeView calls it after refreshing the list.
     */
    public void onNodeToggled(TreeNode node, boolean expand) {
    }
}
