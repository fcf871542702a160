/*
 * Holds one value of a tree together with its ordered children, a parent link and the display
 * state that TreeView reads. The level picks the row layout, the expanded flag decides whether the
 * children are listed, and itemClickEnable decides whether a tap toggles the node. Nodes get
 * linked to each other only through addChild.
 */
package com.nd.slp.res.widget.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a TreeView: any value, its children, its level (which row layout shows it) and
 * whether it is expanded, selected and reacts to clicks.
 */
public class TreeNode {
    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    /**
     * Set only by addChild, so a node that was never added, such as the root, keeps a null parent.
     */
    private TreeNode parent;
    /**
     * Never computed from depth here: it stays 0 until setLevel is called, and TreeView uses it as
     * the row view type.
     */
    private int level;
    private boolean expanded;
    private boolean selected;
    private boolean itemClickEnable = true;

    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * A node without a value, to hold the top-level nodes. The tree does not show it.
     */
    public static TreeNode root() {
        return new TreeNode(null);
    }

    /**
     * Appends with no duplicate or ownership check, so a node added twice is listed twice and its
     * parent becomes the last node that added it.
     */
    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    /**
     * Returns the live list, so changes made through it skip addChild and leave the parent link
     * unset.
     */
    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isItemClickEnable() {
        return itemClickEnable;
    }

    public void setItemClickEnable(boolean itemClickEnable) {
        this.itemClickEnable = itemClickEnable;
    }
}
