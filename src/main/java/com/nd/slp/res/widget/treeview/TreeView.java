/*
 * Flattens a TreeNode tree into a RecyclerView list and keeps that list in step with expand and
 * collapse. collectVisible writes the shown nodes into mVisible, and the adapter takes counts,
 * view types and bound nodes from that list by position. A row click flips the node's flag,
 * rebuilds the list, redraws every row and then tells the row's binder. The root itself is never
 * listed.
 */
package com.nd.slp.res.widget.treeview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.res.widget.treeview.base.BaseNodeViewBinder;
import com.nd.slp.res.widget.treeview.base.BaseNodeViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree in a list: every node under the root whose ancestors are all expanded, in depth
 * first order, each in the row that the factory gives for its level. A click on a row whose node
 * allows clicks expands or collapses that node.
 */
public class TreeView {
    private final TreeNode mRoot;
    private final BaseNodeViewFactory mFactory;
    private final RecyclerView mRecyclerView;
    /**
     * Index equals adapter position; refresh rebuilds it whole, and it must be rebuilt before any
     * notify call.
     */
    private final List<TreeNode> mVisible = new ArrayList<>();

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        mRoot = root;
        mFactory = factory;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new Adapter());
    }

    public View getView() {
        return mRecyclerView;
    }

    /**
     * Depth-first walk that skips collapsed subtrees. For example, a root with children A
     * (expanded, holding A1) and B gives A, A1, B; with A collapsed it gives A, B.
     */
    private void collectVisible(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            mVisible.add(child);
            if (child.isExpanded()) {
                collectVisible(child);
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        Adapter() {
            refresh();
        }

        private void refresh() {
            mVisible.clear();
            collectVisible(mRoot);
        }

        @Override
        public int getItemViewType(int position) {
            // The level doubles as the view type, so rows of one level share recycled holders and
            // onCreateViewHolder receives the level back.
            return mVisible.get(position).getLevel();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
            // The factory makes binders from views, so a binder for an empty view tells the layout.
            int layoutId = mFactory.getNodeViewBinder(new View(parent.getContext()), level).getLayoutId();
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            final BaseNodeViewBinder binder = mFactory.getNodeViewBinder(view, level);
            // A listener that the binder already set on its own row is kept rather than replaced,
            // so that row never toggles.
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(v -> {
                    int position = binder.getAdapterPosition();
                    // A row that is being removed or is not yet laid out has no position, so the
                    // click is dropped instead of indexing mVisible with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    TreeNode node = mVisible.get(position);
                    if (node.isItemClickEnable()) {
                        node.setExpanded(!node.isExpanded());
                        // The list is rebuilt before notifyDataSetChanged so that the new count
                        // and positions are read, and the binder is told last, with the new state.
                        refresh();
                        notifyDataSetChanged();
                        binder.onNodeToggled(node, node.isExpanded());
                    }
                });
            }
            return binder;
        }

        @Override
        public void onBindViewHolder(BaseNodeViewBinder binder, int position) {
            binder.bindView(mVisible.get(position));
        }

        @Override
        public int getItemCount() {
            return mVisible.size();
        }
    }
}
