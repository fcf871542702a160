/*
 * Binds a knowledge-tree row for a KnowledgeChildRealm node using the child layout, showing the
 * name and an expand arrow. bindView and onNodeToggled both call expandToggle, so the arrow is
 * redrawn from the node's state after each toggle.
 */
package com.nd.slp.res.fragment.nodeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.slp.res.widget.treeview.TreeNode;
import com.nd.slp.res.widget.treeview.base.BaseNodeViewBinder;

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
        return R.layout.slp_res_center_item_knowledge_child;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        // Any other value type makes this cast throw ClassCastException.
        KnowledgeChildRealm knowledge = (KnowledgeChildRealm) treeNode.getValue();
        mKnowledgeName.setText(knowledge.getName());


        expandToggle(treeNode);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode,boolean expand) {
        expandToggle(treeNode);
    }

    /**
     * With children, item click is enabled, and the arrow points up when expanded and down when
     * collapsed. Without children, or with null children, item click on the node is disabled and
     * the arrow is hidden, while root_view is still set clickable.
     */
    private void expandToggle(TreeNode treeNode) {
        if (treeNode.getChildren() != null && treeNode.getChildren().size() > 0) {
            treeNode.setItemClickEnable(true);
            itemView.findViewById(R.id.root_view).setClickable(true);

            mExpand.setVisibility(View.VISIBLE);
            if(treeNode.isExpanded()) {
                mExpand.setImageResource(R.drawable.slp_res_center_ic_arrow_up);
            } else {
                mExpand.setImageResource(R.drawable.slp_res_center_ic_arrow_down);
            }
        } else {
            treeNode.setItemClickEnable(false);
            itemView.findViewById(R.id.root_view).setClickable(true);

            mExpand.setVisibility(View.GONE);
        }
    }
}
