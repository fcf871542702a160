/*
 * Binds a middle-level knowledge node. It puts the KnowledgeChildRealm name into the row and lets
 * expandToggle set click handling and the arrow from the node's children and expanded state, once
 * on bind and again after each toggle.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;

public class ChildKnowledgeView extends BaseNodeViewBinder {

    private TextView mKnowledgeName;
    private ImageView mExpand;

    public ChildKnowledgeView(View itemView) {
        super(itemView);
        mKnowledgeName = (TextView) itemView.findViewById(R.id.knowledge_name);
        mExpand = (ImageView) itemView.findViewById(R.id.icon_expand);
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_wrong_center_item_knowledge_child;
    }

    @Override
    public void bindView(final TreeNode treeNode) {
		// Throws ClassCastException if the node value is not a KnowledgeChildRealm.
		KnowledgeChildRealm knowledge = (KnowledgeChildRealm) treeNode.getValue();
        mKnowledgeName.setText(knowledge.getName());
        expandToggle(treeNode);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        expandToggle(treeNode);
    }

    private void expandToggle(TreeNode treeNode){
        // With at least one child, the node is item-clickable and shows an up arrow when expanded
        // and a down arrow when collapsed. A null or empty child list disables item clicks and
        // hides the arrow, though the root view is still made clickable.
        if (treeNode.getChildren() != null && treeNode.getChildren().size() > 0) {
            treeNode.setItemClickEnable(true);
            itemView.findViewById(R.id.root_view).setClickable(true);//这里需要为true
            mExpand.setVisibility(View.VISIBLE);
            if (treeNode.isExpanded()) {
                mExpand.setImageResource(R.drawable.slp_wrong_center_ic_arrow_up);
            } else {
                mExpand.setImageResource(R.drawable.slp_wrong_center_ic_arrow_down);
            }
        } else {
            treeNode.setItemClickEnable(false);
            itemView.findViewById(R.id.root_view).setClickable(true);
            mExpand.setVisibility(View.GONE);
        }
    }
}
