/*
 * Static helpers that walk a whole TreeNode subtree.
 */
package com.nd.slp.widget.treeview.helper;

import com.nd.slp.widget.treeview.TreeNode;

/**
 * Operations on whole trees.
 */
public final class TreeHelper {

    private TreeHelper() {
    }

    /** Expands the node and everything under it. */
    public static void expandAll(TreeNode node) {
        // Only the flags change, so a TreeView showing the tree needs refreshTreeView before the
        // new rows appear.
        if (node == null) {
            return;
        }
        node.setExpanded(true);
        for (TreeNode child : node.getChildren()) {
            expandAll(child);
        }
    }
}
