/*
 * A mutable tree node holding an arbitrary value, its parent and an ordered list of children, plus
 * level, expanded, selected and clickable flags for display. TreeView reads the level, expanded
 * and clickable flags to build and toggle rows.
 */
package com.nd.slp.student.exam.widget.nodeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the knowledge tree: its value, level, children and parent, and whether it is
 * expanded, selected and expands on a click.
 */
public class TreeNode {
    private final Object value;
    private TreeNode parent;
    /**
     * getChildren returns this list itself, so adding through it bypasses addChild and leaves the
     * child's parent unset.
     */
    private final List<TreeNode> children = new ArrayList<TreeNode>();
    /**
     * Nothing computes the level from the tree; callers set it, and it stays 0 until they do.
     * TreeView uses it as the row view type, which picks the binder and layout.
     */
    private int level;
    private boolean expanded;
    private boolean selected;
    /**
     * True by default, so every node toggles on a click until this is turned off.
     */
    private boolean itemClickEnable = true;

    public TreeNode(Object value) {
        this.value = value;
    }

    /** A root without value; its children are the first rows. */
    public static TreeNode root() {
        return new TreeNode(null);
    }

    /**
     * Sets only the parent and appends. The level is not set, and the child is not removed from an
     * earlier parent's list.
     */
    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    public Object getValue() {
        return value;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildren() {
        return children;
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
