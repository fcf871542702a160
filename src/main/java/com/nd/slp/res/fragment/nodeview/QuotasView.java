/*
 * Binds a selectable row of the knowledge tree whose node value may be a KnowledgeQuotaRealm, a
 * String or a ResCenterKnowledgeFragment.AllEntity. bindView stores the node as the container's
 * tag, and the container's click handler reads it back, marks it selected and reports it to the
 * listener given to the constructor. Selection is shown through mIv and the text color, while the
 * check box named by getCheckableViewId stays hidden.
 */
package com.nd.slp.res.fragment.nodeview;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeQuotaRealm;
import com.nd.slp.res.fragment.ResCenterKnowledgeFragment;
import com.nd.slp.res.widget.treeview.TreeNode;
import com.nd.slp.res.widget.treeview.base.CheckableNodeViewBinder;

public class QuotasView extends CheckableNodeViewBinder {

    private TextView mQuotasName;

    private CheckBox mQuotasSelected;
    private final ImageView mIv;

    private RelativeLayout mQuotasContainer;
    private ResCenterKnowledgeFragment.OnQuotasItemClickListener mListener;

    public QuotasView(View itemView,ResCenterKnowledgeFragment.OnQuotasItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        mQuotasName = (TextView) itemView.findViewById(R.id.quotas_name);
        mQuotasSelected = (CheckBox) itemView.findViewById(R.id.quotas_selected);
        mIv = (ImageView) itemView.findViewById(R.id.iv_quotas_selected);
        mQuotasContainer = (RelativeLayout) itemView.findViewById(R.id.quotas_container);
        // If the container is absent from the layout, no click handler is set.
        if(mQuotasContainer != null) {
            mQuotasContainer.setOnClickListener(view -> onItemClick(view));
        }

    }

    private void onItemClick(View view) {
        TreeNode treeNode = (TreeNode) view.getTag();
        // Nodes holding a String are not selectable, so clicking them does nothing.
        if(!(treeNode.getValue() instanceof String)) {
            treeNode.setSelected(true);
            mListener.onSelected(treeNode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_res_center_item_knowledge_quotas;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        mQuotasContainer.setTag(treeNode);
        String qutoas = "";
        Object obj = treeNode.getValue();
        // A quota is shown as its biz code and description joined by a space. A value of any type
        // not checked here leaves the text empty.
        if(obj instanceof KnowledgeQuotaRealm) {
            KnowledgeQuotaRealm quotasBean = (KnowledgeQuotaRealm) treeNode.getValue();
            qutoas = quotasBean.getBizCode() + " " + quotasBean.getDescription();
        } else if(obj instanceof String) {
            qutoas = (String)obj;
        } else if(obj instanceof ResCenterKnowledgeFragment.AllEntity) {
            ResCenterKnowledgeFragment.AllEntity allEntity = (ResCenterKnowledgeFragment.AllEntity) obj;
            qutoas = allEntity.getName();
        }

        mQuotasSelected.setVisibility(View.GONE);
        mQuotasName.setText(qutoas);

        if(treeNode.isSelected()) {
            //当前选中
            mIv.setVisibility(View.VISIBLE);
            mQuotasName.setTextColor(Color.parseColor("#3fd1ad"));
        } else {
            mIv.setVisibility(View.GONE);
            mQuotasName.setTextColor(Color.parseColor("#999999"));
        }

    }

    @Override
    public void onNodeToggled(TreeNode treeNode,boolean expand) {
        // Toggling only writes a log line; the row's appearance is not changed.
        Log.i("QuotasView", "onNodeToggled expand " + expand);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.quotas_selected;
    }

}
