/*
 * Abstract binder for tree rows that contain a checkable view.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.view.View;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();

    /**
     * Empty by default; subclasses override it to react when a node's selection changes.
     */
    public void onNodeSelectedChanged(TreeNode treeNode, boolean selected) {

    }
}
