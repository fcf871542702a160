/*
 * Renders one selectable quota row in the knowledge tree and reports taps to the fragment's
 * listener. bindView stores the TreeNode on the container as its tag, and the click handler reads
 * that tag back, so a tap only has a node after the row has been bound. The label comes from the
 * node value, and the node's selected flag drives the check icon and the text colour.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeQuotaRealm;
import com.nd.slp.student.exam.fragment.WrongCenterKnowledgeFragment;

public class QuotasView extends CheckableNodeViewBinder {

    private TextView mQuotasName;
    private WrongCenterKnowledgeFragment.OnQuotasItemClickListener mListener;
    private CheckBox mQuotasSelected;
    private RelativeLayout mQuotasContainer;
    private final ImageView mIv;

    public QuotasView(View itemView, WrongCenterKnowledgeFragment.OnQuotasItemClickListener listener) {
        super(itemView);
        mListener=listener;
        mQuotasName = (TextView) itemView.findViewById(R.id.quotas_name);
        mQuotasSelected = (CheckBox) itemView.findViewById(R.id.quotas_selected);
        mIv = (ImageView) itemView.findViewById(R.id.iv_quotas_selected);
        mQuotasContainer = (RelativeLayout) itemView.findViewById(R.id.quotas_container);
        // The container may be absent from the layout; then the row gets no click handling.
        if (mQuotasContainer != null) {
            mQuotasContainer.setOnClickListener(view -> onItemClick(view));
        }
    }

    private void onItemClick(View view) {
        TreeNode treeNode = (TreeNode) view.getTag();
        // Nodes whose value is a plain String are labels only and cannot be selected. Every other
        // value is marked selected and passed to the listener.
        if (!(treeNode.getValue() instanceof String)) {
            treeNode.setSelected(true);
            mListener.onSelected(treeNode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_wrong_center_item_knowledge_quotas;
    }

    @Override
    public void bindView(final TreeNode treeNode) {
        mQuotasContainer.setTag(treeNode);
        String name = "";
        Object tag = treeNode.getValue();
        if (tag instanceof KnowledgeQuotaRealm) {
            KnowledgeQuotaRealm quotas = (KnowledgeQuotaRealm) treeNode.getValue();
            // For example, a quota with biz code X1 and description Reading shows as "X1 Reading".
            // Values of any type not handled here leave the name empty.
            name = quotas.getBizCode() + " " + quotas.getDescription();
        } else if (tag instanceof String) {
            name = (String) tag;
        }else if (tag instanceof WrongCenterKnowledgeFragment.AllEntity) {
            WrongCenterKnowledgeFragment.AllEntity entity = (WrongCenterKnowledgeFragment.AllEntity) tag;
            name = entity.getName();
        }
        // The checkbox is always hidden; selection is shown by the icon next to the name instead.
        mQuotasSelected.setVisibility(View.GONE);
        mQuotasName.setText(name);
        if(treeNode.isSelected()){
            mIv.setVisibility(View.VISIBLE);
            mQuotasName.setTextColor(Color.parseColor("#3fd1ad"));
        }else {
            mIv.setVisibility(View.GONE);
            mQuotasName.setTextColor(Color.parseColor("#999999"));
        }

    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        Log.i("QuotasView","onNodeToggled expand "+expand);
    }


    @Override
    public int getCheckableViewId() {
        return R.id.quotas_selected;
    }
}
