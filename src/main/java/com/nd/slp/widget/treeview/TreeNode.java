/*
 * Builds the data of a tree for TreeView. Each node keeps its children in insertion order and a
 * link back to its parent, along with level, expanded and selected flags that the view reads on
 * every refresh.
 */
package com.nd.slp.widget.treeview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a {@link TreeView}: its value, its level (indent), its children and whether it is
 * expanded and selected. A tree hangs from a {@link #root()} node that is not shown.
 */
public class TreeNode implements Serializable {
    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    /**
     * Set only by addChild; null for the root and for nodes that have not been added yet.
     */
    private TreeNode parent;
    /**
     * Never derived from the parent, so the caller must set it; TreeView uses it as the row type
     * that picks the binder.
     */
    private int level;
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    /**
     * Returns the live list, so changes to it show up in the tree on the next refresh.
     */
    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return !children.isEmpty();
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
}
