/*
 * Lists recommended unit tests in the same way: views are wired first, then the presenter receives
 * the fragment arguments and calls back to fill or refresh the list. A row tap sends its position
 * and test to the presenter, and an enabled empty view asks for a refresh. When the presenter
 * reports that no recommendation is needed, the empty view switches to a fixed message and is
 * disabled, so it cannot be tapped to refresh.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.RecommendUnittestAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;
import com.nd.android.slp.teacher.presenter.NewSimpleRecommendUnittestPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewSimpleRecommendUnittestView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.util.List;

/**
 * 简单推荐单元测验Fragment
 */
public class NewSimpleRecommendUnittestFragment extends BaseResourceFragment<INewSimpleRecommendUnittestView, NewSimpleRecommendUnittestPresenter> implements INewSimpleRecommendUnittestView {

    private ListView mLvRecommendUnittests;
    private TextView mEmptyView;

    //Recommend Unittest Adapter
    private RecommendUnittestAdapter mRecommendUnittestAdapter;

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With no header rows in this list, the click position matches the adapter index.
            mPresenter.clickUnittest(position, (UnittestInfo) mRecommendUnittestAdapter.getItem(position));
        }
    };

    public static NewSimpleRecommendUnittestFragment newInstance(BaseKnowledgeParams params) {

        Bundle args = new Bundle();
        args.putSerializable("knowledge_resource_param", params);

        NewSimpleRecommendUnittestFragment fragment = new NewSimpleRecommendUnittestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected NewSimpleRecommendUnittestPresenter createPresenter() {
        return new NewSimpleRecommendUnittestPresenter();
    }

    @Override
    protected int getContentViewId() {
        // Uses its own layout, which the lookups in initComponent expect to contain lv_resources
        // and tv_empty_improve.
        return R.layout.fragment_simple_recommend_unittest;
    }

    @Override
    protected void afterCreateView(View view) {
        super.afterCreateView(view);
        initComponent(view);

        // The presenter starts only after initComponent, so its callbacks find the views already
        // assigned.
        mPresenter.init(getArguments());
    }

    private void initComponent(final View view) {

        mLvRecommendUnittests = (ListView) view.findViewById(R.id.lv_resources);
        mEmptyView = (TextView) view.findViewById(R.id.tv_empty_improve);
        mEmptyView.setOnClickListener(new OnPartRepeatClickListener() {
            @Override
            public void onNormalClick(View v) {
                mPresenter.refresh();
            }
        });
        mLvRecommendUnittests.setEmptyView(mEmptyView);
        mLvRecommendUnittests.setOnItemClickListener(mItemClickListener);
    }

    @Override
    public void initRecommendUnittest(@NonNull List<UnittestInfo> unittestInfoList) {
        // The list must not be null, as declared, and becomes the adapter's backing data.
        mRecommendUnittestAdapter = new RecommendUnittestAdapter(unittestInfoList);
        mLvRecommendUnittests.setAdapter(mRecommendUnittestAdapter);
    }

    @Override
    public void noNeedRecommendUnittest() {
        // Refreshes the existing adapter first, so this must follow initRecommendUnittest or the
        // null adapter field fails.
        notifyDataChange();

        mEmptyView.setText(R.string.slp_no_need_recommend_unittest_data);
        // Disabling stops the refresh listener from firing on this message, since a disabled view
        // performs no click.
        mEmptyView.setEnabled(false);
        // The presenter gets the same string resource that was just set on the empty view.
        mPresenter.showEmptyView(R.string.slp_no_need_recommend_unittest_data);
    }

    @Override
    public void onEmptyStatusChange(ELoadDataStatus status) {
        CommonBiz.changeEmptyViewByStatus(mEmptyView, status);
    }

    @Override
    public void notifyDataChange() {
        // Requires the adapter created in initRecommendUnittest.
        mRecommendUnittestAdapter.notifyDataSetChanged();
    }
}
