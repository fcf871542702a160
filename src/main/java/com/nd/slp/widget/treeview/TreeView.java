/*
 * Shows a TreeNode tree in a RecyclerView by flattening it into mVisible, a pre-order list of the
 * root's descendants that skips the children of folded nodes. The adapter uses each node's level
 * as the view type, so rows are recycled only within one level, and it asks the factory for one
 * binder per level. Changes made anywhere but a row click need refreshTreeView, because the list
 * is rebuilt only there and in the constructor.
 */
package com.nd.slp.widget.treeview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.nd.slp.widget.treeview.base.BaseNodeViewBinder;
import com.nd.slp.widget.treeview.base.BaseNodeViewFactory;
import com.nd.slp.widget.treeview.base.CheckableNodeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree shown as a list: the nodes under the root, each expanded node followed by its children.
 * A click on a node with children expands or folds it; the checkable view of a
 * {@link CheckableNodeViewBinder} selects the node. Each level has its own binder from the
 * factory, made once with a bare view to learn its layout, then with the inflated row.
 */
public class TreeView {
    private final TreeNode mRoot;
    private final BaseNodeViewFactory mFactory;
    private final RecyclerView mRecyclerView;
    private final Adapter mAdapter = new Adapter();
    /**
     * Rebuilt from scratch by collect. For root children A (expanded, with children A1 and A2) and
     * B, it holds A, A1, A2, B.
     */
    private final List<TreeNode> mVisible = new ArrayList<>();

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        mRoot = root;
        mFactory = factory;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // Fills the list before the first layout, so the adapter has rows at once.
        collect();
    }

    public View getView() {
        return mRecyclerView;
    }

    public void refreshTreeView() {
        collect();
        mAdapter.notifyDataSetChanged();
    }

    private void collect() {
        mVisible.clear();
        add(mRoot.getChildren());
    }

    private void add(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            mVisible.add(node);
            if (node.isExpanded()) {
                add(node.getChildren());
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        @Override
        public int getItemViewType(int position) {
            return mVisible.get(position).getLevel();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
            // The factory is asked twice: first with a throwaway View, only to read the layout id,
            // then with the inflated row. It must therefore give the same layout for a level
            // either way.
            int layoutId = mFactory.getNodeViewBinder(new View(parent.getContext()), level).getLayoutId();
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return mFactory.getNodeViewBinder(view, level);
        }

        @Override
        public void onBindViewHolder(final BaseNodeViewBinder holder, int position) {
            final TreeNode node = mVisible.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (node.hasChild()) {
                        node.setExpanded(!node.isExpanded());
                        refreshTreeView();
                        // Called after the list is rebuilt, so the hook sees the new expanded
                        // state; a click on a leaf node does nothing.
                        holder.onNodeToggled(node, node.isExpanded());
                    }
                }
            });
            if (holder instanceof CheckableNodeViewBinder) {
                final CheckableNodeViewBinder checkable = (CheckableNodeViewBinder) holder;
                View view = holder.itemView.findViewById(checkable.getCheckableViewId());
                if (view instanceof CompoundButton) {
                    final CompoundButton button = (CompoundButton) view;
                    // The state is set before the listener is attached, and the listener is an
                    // OnClickListener, so restoring the state of a recycled row fires no selection
                    // callback.
                    button.setChecked(node.isSelected());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // CompoundButton toggles itself before it calls the click listener, so
                            // isChecked already holds the new state; the selection is not passed
                            // on to children or to the parent.
                            node.setSelected(button.isChecked());
                            checkable.onNodeSelectedChanged(node, button.isChecked());
                        }
                    });
                }
            }
            // Runs last, so a binder that sets its own click listener on the row replaces the fold
            // toggle.
            holder.bindView(node);
        }

        @Override
        public int getItemCount() {
            return mVisible.size();
        }
    }
}
