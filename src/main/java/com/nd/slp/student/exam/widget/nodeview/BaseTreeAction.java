/*
 * Contract for tree operations: expanding and collapsing single nodes, whole levels or all nodes,
 * plus adding, deleting, toggling and listing nodes.
 */
package com.nd.slp.student.exam.widget.nodeview;

import java.util.List;

public interface BaseTreeAction {

    void collapseAll();

    void expandAll();

    void collapseNode(TreeNode node);

    void expandNode(TreeNode node);

    void expandLevel(int level);

    void collapseLevel(int level);

    void deleteNode(TreeNode node);

    void addNode(TreeNode parent, TreeNode childNode);

    void toggleNode(TreeNode treeNode);

    List<TreeNode> getAllNodes();
}
