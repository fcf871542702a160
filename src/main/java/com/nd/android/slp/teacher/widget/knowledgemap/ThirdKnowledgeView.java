/*
 * Binds a third-level knowledge-map tree node to its row. That row has no expand arrow and does
 * not override onNodeToggled. bindView reads the node's KnowledgeMapItemData, shows its name, and
 * colours an IndicateDotView with the status colour that KnowledgeMapHelper resolves for the item.
 * For core-concept rows it also makes the item layout clickable only when an OnItemClickListener
 * was supplied.
 */
package com.nd.android.slp.teacher.widget.knowledgemap;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.android.slp.teacher.constant.EKnowledgeType;
import com.nd.android.slp.teacher.helper.KnowledgeMapHelper;
import com.nd.android.slp.teacher.module.knowlegemap.OnItemClickListener;
import com.nd.android.slp.teacher.module.knowlegemap.entity.KnowledgeMapItemData;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.widget.treeview.TreeNode;
import com.nd.slp.widget.treeview.base.BaseNodeViewBinder;

public class ThirdKnowledgeView extends BaseNodeViewBinder {

    private TextView mKnowledgeName;
    private IndicateDotView mUtsStatus;
    private View mItem;
    private OnItemClickListener mItemClickListener;

    /**
     * This is shared across binds and forwards only a KnowledgeMapItemData tag. It assumes a
     * non-null listener, because bindView installs it only in that case.
     */
    private View.OnClickListener mClickListener = v -> {
        Object object = v.getTag();
        if (object instanceof KnowledgeMapItemData) {
            mItemClickListener.onItemClick((KnowledgeMapItemData) object);
        }
    };

    public ThirdKnowledgeView(View itemView, OnItemClickListener itemClickListener) {
        super(itemView);
        mItemClickListener = itemClickListener;
        mKnowledgeName = (TextView) itemView.findViewById(R.id.knowledge_name);
        mUtsStatus = (IndicateDotView) itemView.findViewById(R.id.uts_status);
        mItem = itemView.findViewById(R.id.knowledge_item_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_student_item_knowledge_map_third;
    }

    @Override
    public void bindView(TreeNode node) {
        KnowledgeMapItemData entity = (KnowledgeMapItemData) node.getValue();
        // Only core-concept rows have their clickability set: true with a listener, false without
        // one. Rows of any other type keep whatever click state their layout already had.
        if (EKnowledgeType.core_concept.name().equalsIgnoreCase(entity.getKnowledgeType())) {
            if (mItemClickListener != null) {
                mItem.setOnClickListener(mClickListener);
                mItem.setClickable(true);
            } else {
                mItem.setClickable(false);
            }
        }
        itemView.setTag(entity);
        String knowNameText = entity.getName();
        mKnowledgeName.setText(knowNameText);
        String utsStatus = entity.getUtsStatus();
        int resource = KnowledgeMapHelper.getKnowledgeStatusColorResId(utsStatus);
        // The status resource id is resolved to a colour int because the dot's unselected colour
        // takes a value, not an id. invalidate redraws the dot with that colour.
        Context context = itemView.getContext();
        int statusColor = context.getResources().getColor(resource);
        mUtsStatus.setUnSelectColor(statusColor);
        mUtsStatus.invalidate();
    }

}
