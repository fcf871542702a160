/*
 * Flattens a forest of TreeNode into a list a ListView can show, with a checkbox on every node,
 * parents included. allsCache holds every node in pre-order, and alls holds the rows currently
 * shown. filterNode, setExpandLevel and locateNode each rebuild alls from allsCache. Checked and
 * expanded state live on the TreeNode objects themselves. mCurrentItemId is the value of the row
 * drawn highlighted, and getCheckedNodes reads the whole cache whatever is shown.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.widget.TreeNode;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可勾选的树形适配器，父节点也可选择
 */
public class CheckableTreeAdapter extends BaseAdapter {
    /**
     * Result types for getCheckedNodes. Any value other than RESULT_ALL and RESULT_LEAF_ONLY takes
     * the same path as RESULT_PARENT_ONLY.
     */
    public final static int RESULT_ALL = 0; // 返回所有选中的节点
    public final static int RESULT_LEAF_ONLY = 1; // 返回选中的叶子节点
    public final static int RESULT_PARENT_ONLY = 2; // 返回选中的父节点
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Order matters: each parent comes right before its descendants, which add relies on to find
     * where a new subtree goes.
     */
    private List<TreeNode> allsCache = new ArrayList<TreeNode>();//所有节点缓存集合
    private List<TreeNode> alls = new ArrayList<TreeNode>();//过滤生成的适配器集合

    private int mExpandedIcon = R.drawable.slp_ic_collapse;//展开状态箭头
    private int mCollapsedIcon = R.drawable.slp_ic_expand;//收缩状态箭头
    private String mCurrentItemId;//当前选中项id/code

    /**
     * This default is replaced in the constructor by the slp_tree_node_indent dimension; it is
     * multiplied by node level to indent a row.
     */
    private int mKnowledgeTreeIndent = 60;

    /**
     * At first alls holds every node, collapsed or not, until a filter method runs. The first node
     * becomes the highlighted one.
     */
    public CheckableTreeAdapter(Context context, List<TreeNode> rootNodes) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mKnowledgeTreeIndent = context.getResources().getDimensionPixelSize(R.dimen.slp_tree_node_indent);
        allsCache = new ArrayList<TreeNode>();
        alls = new ArrayList<TreeNode>();
        if (rootNodes != null && rootNodes.size() > 0) {
            for (TreeNode node : rootNodes) {
                addNode(node);
            }
        }
        if (alls.size()>0 && getItem(0)!= null) {
            mCurrentItemId = getItem(0).getValue();
        }
    }

    /**
     * Recursive pre-order walk that appends a node and then each of its descendants to both lists;
     * null nodes are skipped.
     */
    private void addNode(TreeNode node) {
        if (node != null) {
            alls.add(node);
            allsCache.add(node);
            if (!node.isLeaf()) {
                for (int i = 0; i < node.getChildren().size(); i++) {
                    addNode(node.getChildren().get(i));
                }
            }
        }
    }

    /**
     * Only this node object is removed from both lists; its descendants stay listed.
     */
    public void delNode(TreeNode node) {
        if (node != null) {
            alls.remove(node);
            allsCache.remove(node);
            notifyDataSetChanged();
        }
    }

    //刷新filter集合
    private void filterNode() {
        // Keeps a node when it is a root or when isParentCollapsed() is false, keeping the cache
        // order.
        alls.clear();
        for (int i = 0; i < allsCache.size(); i++) {
            TreeNode n = allsCache.get(i);
            if (!n.isParentCollapsed() || n.isRoot()) {
                alls.add(n);
            }
        }
    }

    //添加子节点
    public void add(int position, TreeNode node) {
        // An out-of-range position, including negative, adds the node at top level with no parent
        // set, at the end of both lists.
        if (position < 0 || position >= alls.size()) {
            addNode(node);
        } else {
            // The parent is picked by its position among the rows shown, not in the cache.
            TreeNode parent = alls.get(position);
            node.setParent(parent);
            if (parent != null) {
                parent.add(node);
                // 插入到父节点最后一个后代之后，保持先序顺序
                int index = allsCache.indexOf(parent) + 1;
                // start marks the cache end before addNode appends the new subtree, so start..size
                // is exactly the added nodes. Worked example: the cache A, B, C, D has levels 0,
                // 1, 1, 0, and X is added under A. index starts at 1, moves past B and C, and
                // stops at D (3). X is then moved from the end to index 3, giving A, B, C, X, D.
                int start = allsCache.size();
                while (index < start && allsCache.get(index).getLevel() > parent.getLevel()) {
                    index++;
                }
                addNode(node);
                // The sublist is a view backed by allsCache, so it is copied before being cleared
                // and reinserted.
                List<TreeNode> added = new ArrayList<TreeNode>(allsCache.subList(start, allsCache.size()));
                allsCache.subList(start, allsCache.size()).clear();
                allsCache.addAll(index, added);
                filterNode();
            }
        }

        notifyDataSetChanged();
    }

    //展开/收起到指定级
    public void setExpandLevel(int level) {
        // Nodes above the level are expanded, nodes at it are collapsed and deeper nodes are
        // hidden. Example: with level 1, level 0 nodes are expanded, level 1 nodes are shown
        // collapsed, and level 2 and deeper are left out.
        alls.clear();
        for (int i = 0; i < allsCache.size(); i++) {
            TreeNode n = allsCache.get(i);
            if (n.getLevel() <= level) {
                if (n.getLevel() < level) {//未达到指定层级，展开
                    n.setExpanded(true);
                } else {//若等于指定层级，收起
                    n.setExpanded(false);
                }
                alls.add(n);
            }
        }

        notifyDataSetChanged();
    }

    //展开/收起节点
    public void expandOrCollapse(int position) {
        // The clicked row becomes highlighted even when it is a leaf, whose expanded state is left
        // unchanged.
        mCurrentItemId = getItem(position).getValue();
        TreeNode n = alls.get(position);
        if (n != null) {
            if (!n.isLeaf()) {
                n.setExpanded(!n.isExpanded());
                filterNode();
            }
        }

        notifyDataSetChanged();
    }

    //定位节点
    public void locateNode(String nodeId) {
        // Shows every cached node whatever its expanded state. An id that matches no node leaves
        // the previous highlight in place.
        alls.clear();
        for (int i = 0; i < allsCache.size(); i++) {
            TreeNode n = allsCache.get(i);
            alls.add(n);
            if (!TextUtils.isEmpty(nodeId) && nodeId.equals(n.getValue())) {
                mCurrentItemId = nodeId;
            }
        }
        notifyDataSetChanged();
    }

    // 遍历allsCache以获取选中的节点
    public List<TreeNode> getCheckedNodes(int resultType) {
        // LEAF_ONLY keeps checked leaves; ALL keeps every checked node. The third case keeps
        // checked nodes whose isParentChecked() is false, so with A and its child B both checked
        // only A is returned.
        List<TreeNode> nodes = new ArrayList<TreeNode>();
        for (int i = 0; i < allsCache.size(); i++) {
            TreeNode n = allsCache.get(i);
            if (n.isChecked()) {
                if (RESULT_LEAF_ONLY == resultType) {
                    if (n.isLeaf()) {
                        nodes.add(n);
                    }
                } else if (resultType == RESULT_ALL) {
                    nodes.add(n);
                } else {
                    if (!n.isParentChecked()) {
                        nodes.add(n);
                    }
                }
            }
        }
        return nodes;
    }

    public int getCount() {
        return alls.size();
    }

    /**
     * Returns null only when no rows are shown; an out-of-range position on a non-empty list
     * throws.
     */
    public TreeNode getItem(int position) {
        TreeNode node = null;
        if (alls.size() > 0) {
            node = alls.get(position);
        }
        return node;
    }

    /**
     * The position is used as the id, so ids are not stable when rows are filtered.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebinds the holder's views from the node at this position and attaches new click listeners
     * on every call.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_tree_node_checkable, null);
            holder = new ViewHolder();
            holder.check = (CheckBox) view.findViewById(R.id.cb_node);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TreeNode node = alls.get(position);
        if (node != null) {
            // Exact string match against the highlighted value; an empty or null current id
            // highlights nothing.
            if(!TextUtils.isEmpty(mCurrentItemId) && mCurrentItemId.equals(node.getValue())) {
                holder.title.setTextColor(mContext.getResources().getColor(R.color.slp_orange));
            } else {
                holder.title.setTextColor(mContext.getResources().getColor(R.color.slp_black_low));
            }
            if (node.isRoot()) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.slp_checkable_tree_level_root));
            } else {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.slp_checkable_tree_level_secondary));
            }

            // 父节点也可以作为选择条件
            holder.check.setTag(node);
            // The node is stored in the checkbox tag so the click handler updates the node bound
            // now, not the one bound when the view was first made.
            if (node.isChecked()) {
                holder.check.setChecked(true);
            } else {
                holder.check.setChecked(false);
            }

            // The click copies the box's new checked state into the node through setChecked, then
            // redraws the list.
            holder.check.setOnClickListener(new View.OnClickListener() {
                {
                }

                @Override
                public void onClick(View v) {
                    TreeNode n = (TreeNode) v.getTag();
                    n.setChecked(((CheckBox) v).isChecked());
                    notifyDataSetChanged();
                }
            });

            holder.title.setText(node.getText());
            if (node.getChildren() == null || node.getChildren().size() == 0 || node.isLeaf()) {
                holder.arrow.setVisibility(View.GONE);
                holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slp_ic_file, 0, 0, 0);
            } else {
                holder.arrow.setVisibility(View.VISIBLE);
                if (node.isExpanded()) {
                    holder.arrow.setImageResource(mCollapsedIcon);
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slp_ic_dir_expand, 0, 0, 0);
                } else {
                    holder.arrow.setImageResource(mExpandedIcon);
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.slp_ic_dir_collapse, 0, 0, 0);
                }
            }

            final int nPos = position;
            holder.arrow.setOnClickListener(new View.OnClickListener() {
                {
                }

                @Override
                public void onClick(View v) {
                    expandOrCollapse(nPos);
                }
            });

            // A row click is forwarded to the arrow. performClick still runs its listener when the
            // arrow is GONE, so tapping a leaf row highlights it.
            view.setOnClickListener(new View.OnClickListener() {
                {
                }

                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    holder.arrow.performClick();
                }
            });

            //increasing the left padding for indention.
            view.setPadding(mKnowledgeTreeIndent * node.getLevel(), 3, 3, 3);
        }

        return view;
    }

    /**
     * Holds the row's views; it is stored as the row view's tag so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        public CheckBox check;
        public TextView title;
        public ImageView arrow;

        public ViewHolder() {
        }
    }
}
