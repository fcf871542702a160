/*
 * Binds a top-level knowledge-map tree node to its row. bindView casts the node's value to
 * KnowledgeMapItemData, shows its name, and sets the status view's background to the colour
 * resource that KnowledgeMapHelper picks for the item's uts status. It then sets the expand arrow.
 * onNodeToggled reruns only the arrow logic, so a toggle updates the arrow without rebinding text
 * or status. Rows of the core_concept knowledge type get a click handler on the item layout, which
 * passes the tagged data to the OnItemClickListener given at construction.
 */
package com.nd.android.slp.teacher.widget.knowledgemap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.constant.EKnowledgeType;
import com.nd.android.slp.teacher.helper.KnowledgeMapHelper;
import com.nd.android.slp.teacher.module.knowlegemap.OnItemClickListener;
import com.nd.android.slp.teacher.module.knowlegemap.entity.KnowledgeMapItemData;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.widget.treeview.TreeNode;
import com.nd.slp.widget.treeview.base.BaseNodeViewBinder;

public class RootKnowledgeView extends BaseNodeViewBinder {

    private TextView mKnowledgeName;
    private ImageView mExpand;
    private View mUtsStatus;
    private View mItem;
    private OnItemClickListener mItemClickListener;

    /**
     * One instance is reused on every bind. It forwards only when the clicked view's tag is a
     * KnowledgeMapItemData, and it calls the listener without a null check, so it depends on
     * bindView attaching it only when the listener is non-null.
     */
    private View.OnClickListener mClickListener = v -> {
        Object object = v.getTag();
        if (object instanceof KnowledgeMapItemData) {
            mItemClickListener.onItemClick((KnowledgeMapItemData) object);
        }
    };

    public RootKnowledgeView(View itemView, OnItemClickListener itemClickListener) {
        super(itemView);
        mItemClickListener = itemClickListener;
        mKnowledgeName = (TextView) itemView.findViewById(R.id.knowledge_name);
        mExpand = (ImageView) itemView.findViewById(R.id.icon_expand);
        mUtsStatus = itemView.findViewById(R.id.uts_status);
        mItem = itemView.findViewById(R.id.knowledge_item_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_student_item_knowledge_map_root;
    }

    @Override
    public void bindView(TreeNode node) {
        KnowledgeMapItemData entity = (KnowledgeMapItemData) node.getValue();
        // Comparing the enum constant's name with equalsIgnoreCase also matches a value such as
        // "CORE_CONCEPT". A null type gives false, so that row gets no click handler.
        if (EKnowledgeType.core_concept.name().equalsIgnoreCase(entity.getKnowledgeType())) {
            if (mItemClickListener != null) {
                mItem.setOnClickListener(mClickListener);
            }
        }
        itemView.setTag(entity);
        String knowNameText = entity.getName();
        mKnowledgeName.setText(knowNameText);
        String utsStatus = entity.getUtsStatus();
        // The helper turns the status string into a drawable or colour resource id, which is
        // applied directly as the background.
        int resource = KnowledgeMapHelper.getKnowledgeStatusColorResId(utsStatus);
        mUtsStatus.setBackgroundResource(resource);

        expandToggle(node);
    }

    @Override
    public void onNodeToggled(TreeNode node, boolean expand) {
        expandToggle(node);
    }

    /**
     * A null or empty child list hides the arrow. Otherwise an up arrow shows while the node is
     * expanded and a down arrow while it is collapsed.
     */
    private void expandToggle(TreeNode node) {
        if (node.getChildren() == null || node.getChildren().size() <= 0) {
            mExpand.setVisibility(View.GONE);
        } else {
            mExpand.setVisibility(View.VISIBLE);
            if (node.isExpanded()) {
                mExpand.setImageResource(R.drawable.slp_teacher_ic_arrow_up);
            } else {
                mExpand.setImageResource(R.drawable.slp_teacher_ic_arrow_down);
            }
        }
    }

}
