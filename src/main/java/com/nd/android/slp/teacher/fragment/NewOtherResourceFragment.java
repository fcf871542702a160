/*
 * Shows other learning resources for a knowledge point as one flat list, driven by a presenter
 * that receives the fragment arguments once the views are wired. The presenter calls back to set
 * up the adapter, refresh it and restyle the empty view. Tapping a row sends its position and item
 * to the presenter, and tapping the empty view asks the presenter to refresh.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.LearningResourceAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.presenter.NewOtherResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewOtherResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.util.List;

/**
 * 其他资源Fragment
 */
public class NewOtherResourceFragment extends BaseResourceFragment<INewOtherResourceView, NewOtherResourcePresenter> implements INewOtherResourceView {

    private ListView mLvOtherResources;
    private TextView mEmptyView;

    //Other Resources Adapter
    private LearningResourceAdapter mOtherResourcesAdapter;

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list has no header views, so the click position is used directly as the adapter
            // index.
            mPresenter.clickResource(position, (RecommendResourceInfo) mOtherResourcesAdapter.getItem(position));
        }
    };

    public static NewOtherResourceFragment newInstance(BaseKnowledgeParams params) {

        Bundle args = new Bundle();
        // Stored under the same key as in the other resource fragments, because the presenter
        // receives the whole bundle.
        args.putSerializable("knowledge_resource_param", params);

        NewOtherResourceFragment fragment = new NewOtherResourceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected NewOtherResourcePresenter createPresenter() {
        return new NewOtherResourcePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_learning_resource_list;
    }

    @Override
    protected void afterCreateView(View view) {
        super.afterCreateView(view);
        initComponent(view);

        // Called last so the list and empty view exist before the presenter calls back into them.
        mPresenter.init(getArguments());
    }

    private void initComponent(final View view) {

        mLvOtherResources = (ListView) view.findViewById(R.id.lv_resources);
        mEmptyView = (TextView) view.findViewById(R.id.tv_empty_improve);
        mEmptyView.setOnClickListener(new OnPartRepeatClickListener() {
            @Override
            public void onNormalClick(View v) {
                mPresenter.refresh();
            }
        });
        // The ListView toggles this view itself whenever its adapter is empty.
        mLvOtherResources.setEmptyView(mEmptyView);
        mLvOtherResources.setOnItemClickListener(mItemClickListener);
    }

    @Override
    public void initResource(String knowledgeCode, List<RecommendResourceInfo> resourceList) {
        // Each call creates a fresh adapter bound to the given list, replacing any earlier one.
        mOtherResourcesAdapter = new LearningResourceAdapter(getViewActivity(), knowledgeCode, resourceList);
        mLvOtherResources.setAdapter(mOtherResourcesAdapter);
    }

    @Override
    public void onEmptyStatusChange(ELoadDataStatus status) {
        CommonBiz.changeEmptyViewByStatus(mEmptyView, status);
    }

    @Override
    public void notifyDataChange() {
        // Valid only after initResource, since the adapter field is null until then.
        mOtherResourcesAdapter.notifyDataSetChanged();
    }
}
