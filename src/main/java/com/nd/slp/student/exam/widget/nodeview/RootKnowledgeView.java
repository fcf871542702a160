/*
 * Binds a top-level knowledge node by showing the name of its KnowledgeChildRealm value; unlike
 * the lower levels it has no arrow and no expand-dependent click handling.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;

public class RootKnowledgeView extends BaseNodeViewBinder {

    private TextView mKnowledgeName;

    public RootKnowledgeView(View itemView) {
        super(itemView);
        mKnowledgeName = (TextView) itemView.findViewById(R.id.knowledge_name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_wrong_center_item_knowledge_root;
    }

    @Override
    public void bindView(final TreeNode treeNode) {
		// The cast fails for any node value that is not a KnowledgeChildRealm.
		KnowledgeChildRealm knowledge = (KnowledgeChildRealm) treeNode.getValue();
        mKnowledgeName.setText(knowledge.getName());
    }

}
