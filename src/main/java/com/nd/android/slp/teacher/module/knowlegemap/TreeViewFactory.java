/*
 * Creates the binder for a tree node's view from its view type, passing every binder the one click
 * listener given at construction so clicks at any depth reach the same handler.
 */
package com.nd.android.slp.teacher.module.knowlegemap;

import android.view.View;

import com.nd.android.slp.teacher.widget.knowledgemap.RootKnowledgeView;
import com.nd.android.slp.teacher.widget.knowledgemap.SecondKnowledgeView;
import com.nd.android.slp.teacher.widget.knowledgemap.ThirdKnowledgeView;
import com.nd.slp.widget.treeview.base.BaseNodeViewBinder;
import com.nd.slp.widget.treeview.base.BaseNodeViewFactory;

public class TreeViewFactory extends BaseNodeViewFactory {

    private OnItemClickListener mItemClickListener;

    public TreeViewFactory(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        // Types 0, 1 and 2 select the root, second and third level binders, and any other type,
        // such as 3 or -1, falls back to the root binder.
        return viewType == 0 ?
                new RootKnowledgeView(view, mItemClickListener) :
                (viewType == 1 ? new SecondKnowledgeView(view, mItemClickListener)
                        : (viewType == 2 ? new ThirdKnowledgeView(view, mItemClickListener) : new RootKnowledgeView(view, mItemClickListener)));
    }
}
