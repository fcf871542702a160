/*
 * Adapts a tree of TreeNode objects into a flat list for an Android list view. Nodes are flattened
 * depth-first, parent before children, into allsCache, which holds every node. alls holds the rows
 * currently shown and backs getCount, getItem and getView. Expanding, collapsing, setting a level
 * or locating a node rebuilds alls from allsCache in cache order, then calls notifyDataSetChanged.
 * mCurrentItemId marks the highlighted row by node value.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.widget.TreeNode;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTreeAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;

	// 只做缓存使用,用于显示和隐藏对比
	private List<TreeNode> allsCache = new ArrayList<>();

	/**
	 * Rows currently shown, kept in the same relative order as allsCache.
	 */
	private List<TreeNode> alls = new ArrayList<>();

	private Context mContext;

	private int mExpandedIcon = R.drawable.slp_ic_arrow_down;
	private int mCollapsedIcon = R.drawable.slp_ic_arrow_up;
	/**
	 * Fallback only: the constructor replaces it with the slp_tree_node_indent dimension in
	 * pixels. Each row is left-padded by this times its level, so with 60 px a level-2 node gets
	 * 120 px.
	 */
	private int mKnowledgeTreeIndent = 60;
	/**
	 * Value of the highlighted node; it starts as the first row's value.
	 */
	private String mCurrentItemId;

	public class ViewHolder {
		TextView title;
		ImageView arrow;
	}

	/**
	 * 
	 * @param context
	 * @param rootNodes
	 */
	public KnowledgeTreeAdapter(Context context, List<TreeNode> rootNodes) {
		this.mContext = context;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mKnowledgeTreeIndent = context.getResources().getDimensionPixelSize(R.dimen.slp_tree_node_indent);

		allsCache = new ArrayList<>();
		alls = new ArrayList<>();

		if (rootNodes != null && rootNodes.size() > 0) {
			for (TreeNode node : rootNodes) {
				addNode(node);
			}
		}

		if (alls.size() > 0 && getItem(0) != null) {
			mCurrentItemId = getItem(0).getValue();
		}
	}
	
	/**
	 * 增加节点
	 * @param node
	 */
	private void addNode(TreeNode node) {
		if (node == null) {
			return;
		} else {
			// Pre-order: the node goes in before its subtree, so a parent always precedes its
			// descendants in both lists.
			alls.add(node);
			allsCache.add(node);
		}
		if (node.isLeaf()) {
			return;
		} else {
			for (int i = 0; i < node.getChildren().size(); i++) {
				addNode(node.getChildren().get(i));
			}
		}
	}

	/**
	 * 移除节点
	 * 
	 * @param node
	 */
	public void delNode(TreeNode node) {
		if (node == null) {
			return;
		} else {
			// Only this node is removed; its descendants stay in both lists.
			alls.remove(node);
			allsCache.remove(node);

			notifyDataSetChanged();

			return;
		}
	}

	/**
	 * 扫描所有节点，将其父节点处于关闭状态的所有节点过滤掉
	 */
	private void filterNode() {
		alls.clear();
		for (int i = 0; i < allsCache.size(); i++) {
			TreeNode n = allsCache.get(i);

			// Roots always stay visible; any other node is hidden when isParentCollapsed reports
			// true.
			if (n.isParentCollapsed() && !n.isRoot()) {
				continue;
			}
			alls.add(n);
		}
	}

	/**
	 * 添加节点
	 * 
	 * @param position
	 * @param node
	 */
	public void add(int position, TreeNode node) {
		if ((position >= 0) && (position < alls.size())) {
			// position indexes visible rows, so the parent is whichever row is shown there now.
			TreeNode parent = alls.get(position);
			node.setParent(parent);
			if (parent != null) {
				parent.add(node);

				// The new subtree is appended at the end of both lists, not placed next to its
				// parent.
				addNode(node);
			}
		} else {
			// With an out-of-range position, the node is added without setting a parent.
			addNode(node);
		}
		notifyDataSetChanged();
	}

	/**
	 * 设置展开级别
	 * 
	 * @param level
	 */
	public void setExpandLevel(int level) {
		alls.clear();
		for (int i = 0; i < allsCache.size(); i++) {
			TreeNode n = allsCache.get(i);
			// 级别小于设置的正常展示
			if (n.getLevel() <= level) {
				// Example with level 1: level-0 nodes are expanded, level-1 nodes are shown but
				// collapsed, and deeper nodes are hidden.
				if (n.getLevel() < level) {
					// 级别小的设置展开
					n.setExpanded(true);
				} else {
					// 级别等于的设置关闭
					n.setExpanded(false);
				}
				alls.add(n);
			}
		}
		notifyDataSetChanged();
	}
	
	public void expandOrCollapse(int position) {
		// Only moves the highlight to this row; expansion state is not changed here.
		mCurrentItemId = getItem(position).getValue();

		notifyDataSetChanged();
	}
	
	public void locateNode(String nodeId) {
		alls.clear();
		for (int i = 0; i < allsCache.size(); i++) {
			TreeNode n = allsCache.get(i);
			// Every cached node is shown regardless of expansion. If no value matches nodeId, the
			// highlight stays as it was.
			alls.add(n);
			
			if (!TextUtils.isEmpty(nodeId) && nodeId.equals(n.getValue())) {
				mCurrentItemId = nodeId;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return alls.size();
	}

	@Override
	public TreeNode getItem(int position) {
		TreeNode node = null;
		// Returns null only when there are no rows; an out-of-range position on a non-empty list
		// throws.
		if (alls.size() > 0) {
			node = alls.get(position);
		}
		return node;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 绘制节点
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_tree_knowledge, null);
			
			holder = new ViewHolder();

			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final TreeNode node = alls.get(position);
		if (node != null) {
			if (!TextUtils.isEmpty(mCurrentItemId) && mCurrentItemId.equals(node.getValue())) {
				holder.title.setTextColor(mContext.getResources().getColor(R.color.slp_orange));
			} else {
				holder.title.setTextColor(mContext.getResources().getColor(R.color.slp_black_low));
			}

			if (node.isRoot()) {
				convertView.setBackgroundColor(mContext.getResources().getColor(R.color.slp_gray_mid));
			} else {
				convertView.setBackgroundColor(mContext.getResources().getColor(R.color.slp_white));
			}

			holder.title.setText(node.getText());

			// The arrow appears only for non-leaf nodes with children. Expanded nodes use
			// mCollapsedIcon and collapsed ones use mExpandedIcon.
			if (node.getChildren() != null && node.getChildren().size() != 0 && !node.isLeaf()) {
				holder.arrow.setVisibility(View.VISIBLE);

				if (node.isExpanded()) {
					holder.arrow.setImageResource(mCollapsedIcon);
				} else {
					holder.arrow.setImageResource(mExpandedIcon);
				}
			} else {
				holder.arrow.setVisibility(View.GONE);
			}
			
			final int nPos = position;			
			holder.arrow.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The node is looked up again at click time, using the position captured when
					// the row was drawn.
					final TreeNode n = alls.get(nPos);
					if (null != n) {
						if (!n.isLeaf()) {
							n.setExpanded(!n.isExpanded());
							// Toggling and then rebuilding alls from the cache hides or reveals
							// this node's descendants.
							filterNode();
						}
					}

					notifyDataSetChanged();
				}
			});			

			// 设置节点空格
			convertView.setPadding(mKnowledgeTreeIndent * node.getLevel(), 3, 3, 3);
		}

		return convertView;
	}

}
