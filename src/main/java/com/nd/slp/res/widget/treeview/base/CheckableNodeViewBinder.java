/*
 * Base for tree node binders that have a checkable view: subclasses return that view's id and may
 * override the empty onNodeSelectedChanged hook.
 */
package com.nd.slp.res.widget.treeview.base;

import android.view.View;

import com.nd.slp.res.widget.treeview.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {


    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    /**
     * 获取CheckableViewId
     * @return CheckableViewId
     */
    public abstract int getCheckableViewId();

    public void onNodeSelectedChanged(TreeNode treeNode, boolean isChecked){

    }
}
