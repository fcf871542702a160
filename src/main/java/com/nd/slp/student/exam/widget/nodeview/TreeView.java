/*
 * Flattens a tree into a RecyclerView list. The visible rows are the root's children in order,
 * each followed recursively by the children of expanded nodes; the root itself is never shown. The
 * node level serves as the view type: the factory builds the holder for a level and names its
 * layout, which is cached per level. A click on a clickable row flips its expanded flag, tells the
 * holder, rebuilds the whole row list and reloads the adapter. The view is built lazily on the
 * first getView, and later tree changes appear only after such a rebuild.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a list: the children of the root, and below each expanded node its children,
 * each row made by the factory's binder for the node's level. A click on a row whose node takes
 * clicks expands or collapses it.
 */
public class TreeView {
    private final TreeNode mRoot;
    private final Context mContext;
    private final BaseNodeViewFactory mFactory;
    /**
     * Maps a level to its layout resource id. SparseIntArray.get returns 0 for a missing key, so 0
     * means the level has not been looked up yet.
     */
    private final SparseIntArray mLayouts = new SparseIntArray();
    /**
     * The depth-first list of visible nodes; adapter position i shows mRows.get(i).
     */
    private final List<TreeNode> mRows = new ArrayList<TreeNode>();
    private RecyclerView mView;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        mRoot = root;
        mContext = context;
        mFactory = factory;
    }

    /** The list showing the tree, made on the first call. */
    public View getView() {
        if (mView == null) {
            mView = new RecyclerView(mContext);
            mView.setLayoutManager(new LinearLayoutManager(mContext));
            // The rows are built before the adapter is set, so the very first getItemCount already
            // counts them.
            refresh();
            mView.setAdapter(new Adapter());
        }
        return mView;
    }

    private void refresh() {
        mRows.clear();
        addRows(mRoot.getChildren());
    }

    /**
     * Example: if the root's children are A (expanded, with children A1 and A2) and B, the rows
     * are A, A1, A2, B. The children of a collapsed node are skipped even if they are expanded
     * themselves.
     */
    private void addRows(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            mRows.add(node);
            if (node.isExpanded()) {
                addRows(node.getChildren());
            }
        }
    }

    private int layoutOf(int level) {
        int layout = mLayouts.get(level);
        if (layout == 0) {
            // The binder of a level names its layout; an empty view stands in for the row.
            layout = mFactory.getNodeViewBinder(new View(mContext), level).getLayoutId();
            mLayouts.put(level, layout);
        }
        return layout;
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {
        @Override
        public int getItemViewType(int position) {
            // With the level as the view type, RecyclerView reuses a row only for rows of the same
            // level.
            return mRows.get(position).getLevel();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
            View view = LayoutInflater.from(mContext).inflate(layoutOf(level), parent, false);
            // The factory is called a second time, now with the inflated row, to get the holder
            // that will actually display it.
            return mFactory.getNodeViewBinder(view, level);
        }

        @Override
        public void onBindViewHolder(final BaseNodeViewBinder holder, int position) {
            final TreeNode node = mRows.get(position);
            holder.bindView(node);
            // A new listener is set on every bind and captures this position's node, so a recycled
            // row never acts on the node it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (node.isItemClickEnable()) {
                        node.setExpanded(!node.isExpanded());
                        holder.onNodeToggled(node, node.isExpanded());
                        // The rebuild re-reads the whole tree, so children added under nodes since
                        // the last rebuild show up as well; notifyDataSetChanged then redraws
                        // every row.
                        refresh();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
