/*
 * Binds a deepest-level knowledge node in the tree list. It shows the name of the node's
 * KnowledgeChildRealm value and lets expandToggle decide whether the row acts as an expandable
 * item. expandToggle runs both on bind and on each toggle, so the arrow always matches the node's
 * current expanded state.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;

public class ChildChildKnowledgeView extends BaseNodeViewBinder {

    private TextView mKnowledgeName;
    private ImageView mExpand;

    public ChildChildKnowledgeView(View itemView) {
        super(itemView);
        mKnowledgeName = (TextView) itemView.findViewById(R.id.knowledge_name);
        mExpand = (ImageView) itemView.findViewById(R.id.icon_expand);
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_wrong_center_item_knowledge_child_child;
    }

    @Override
    public void bindView(final TreeNode treeNode) {
        // The cast assumes this binder is only used for nodes whose value is a
        // KnowledgeChildRealm; any other value type throws ClassCastException.
        KnowledgeChildRealm knowledge = (KnowledgeChildRealm) treeNode.getValue();
        mKnowledgeName.setText(knowledge.getName());
        expandToggle(treeNode);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        expandToggle(treeNode);
    }

    private void expandToggle(TreeNode treeNode){
        // A node with a null or empty child list is a leaf, so click handling and the arrow are
        // turned off. Otherwise the arrow points up when expanded and down when collapsed.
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
            itemView.findViewById(R.id.root_view).setClickable(false);//这里需要为false
            mExpand.setVisibility(View.GONE);
        }
    }
}
