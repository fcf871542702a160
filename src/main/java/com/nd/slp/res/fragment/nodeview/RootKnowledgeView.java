/*
 * Binds a top-level knowledge-tree row that shows only the name of its KnowledgeChildRealm value,
 * with no expand arrow or click handling of its own.
 */
package com.nd.slp.res.fragment.nodeview;

import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.slp.res.widget.treeview.TreeNode;
import com.nd.slp.res.widget.treeview.base.BaseNodeViewBinder;

public class RootKnowledgeView extends BaseNodeViewBinder {

    private TextView mKnowledgeName;

    public RootKnowledgeView(View itemView) {
        super(itemView);
        mKnowledgeName = (TextView) itemView.findViewById(R.id.knowledge_name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_res_center_item_knowledge_root;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        // Throws ClassCastException when the node value is not a KnowledgeChildRealm.
        KnowledgeChildRealm knowledge = (KnowledgeChildRealm) treeNode.getValue();
        mKnowledgeName.setText(knowledge.getName());
    }
}
