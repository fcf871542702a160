/*
 * Binds a second-level knowledge-map tree node to its row, in the same way as the root binder but
 * with a different layout and status widget. bindView reads the node's KnowledgeMapItemData, shows
 * its name, and colours an IndicateDotView from the status colour resource that KnowledgeMapHelper
 * chooses. It then updates the expand arrow, and onNodeToggled repeats only that arrow step.
 * Core-concept rows with a listener get a click handler that passes the tagged data to the
 * OnItemClickListener supplied at construction.
 */
package com.nd.android.slp.teacher.widget.knowledgemap;

import android.content.Context;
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

public class SecondKnowledgeView extends BaseNodeViewBinder {

    private TextView mKnowledgeName;
    private ImageView mExpand;
    private IndicateDotView mUtsStatus;
    private View mItem;
    private OnItemClickListener mItemClickListener;

    /**
     * The listener is created once per binder. It acts only when the clicked view's tag is a
     * KnowledgeMapItemData. It does not check mItemClickListener for null, because bindView
     * attaches it only when the listener exists.
     */
    private View.OnClickListener mClickListener = v -> {
        Object object = v.getTag();
        if (object instanceof KnowledgeMapItemData) {
            mItemClickListener.onItemClick((KnowledgeMapItemData) object);
        }

    };

    public SecondKnowledgeView(View itemView, OnItemClickListener itemClickListener) {
        super(itemView);
        mItemClickListener = itemClickListener;
        mKnowledgeName = (TextView) itemView.findViewById(R.id.knowledge_name);
        mExpand = (ImageView) itemView.findViewById(R.id.icon_expand);
        mUtsStatus = (IndicateDotView) itemView.findViewById(R.id.uts_status);
        mItem = itemView.findViewById(R.id.knowledge_item_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_student_item_knowledge_map_second;
    }

    @Override
    public void bindView(TreeNode node) {
        KnowledgeMapItemData entity = (KnowledgeMapItemData) node.getValue();
        // The case-insensitive match on the enum name treats "core_concept" and "CORE_CONCEPT"
        // alike. A null knowledge type fails the check and leaves the row without a handler.
        if (EKnowledgeType.core_concept.name().equalsIgnoreCase(entity.getKnowledgeType())) {
            if (mItemClickListener != null) {
                mItem.setOnClickListener(mClickListener);
            }
        }
        itemView.setTag(entity);

        String knowNameText = entity.getName();
        mKnowledgeName.setText(knowNameText);
        String utsStatus = entity.getUtsStatus();
        int resource = KnowledgeMapHelper.getKnowledgeStatusColorResId(utsStatus);
        // The dot takes a colour value rather than a resource id, so the id is resolved to an int
        // through the row's Resources. invalidate then makes the dot redraw with the new
        // unselected colour.
        Context context = itemView.getContext();
        int statusColor = context.getResources().getColor(resource);
        mUtsStatus.setUnSelectColor(statusColor);
        mUtsStatus.invalidate();
        expandToggle(node);
    }

    @Override
    public void onNodeToggled(TreeNode node, boolean expand) {
        expandToggle(node);
    }

    /**
     * The arrow is hidden when the children list is null or empty. Otherwise it is shown, pointing
     * up while the node is expanded and down while it is collapsed.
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
