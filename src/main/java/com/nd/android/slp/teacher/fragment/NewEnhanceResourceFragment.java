/*
 * Lists recommended improvement resources for one knowledge point in a ListView, whose empty view
 * also works as a retry button. newInstance puts the knowledge parameters into the arguments
 * Bundle, and afterCreateView hands that Bundle to the presenter once the views are wired. The
 * presenter then calls back initResource, onEmptyStatusChange, updateEmptyText and
 * showEnhanceResource. mEmptyStatusOptions holds the empty-view texts that CommonBiz reads and the
 * presenter can fetch.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.LearningResourceAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.EmptyStatusOptions;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.presenter.NewEnhanceResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewEnhanceResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.util.List;

public class NewEnhanceResourceFragment extends BaseResourceFragment<INewEnhanceResourceView, NewEnhanceResourcePresenter> implements INewEnhanceResourceView {
    private LearningResourceAdapter mEnhanceResourcesAdapter;

    private ListView mLvEnhanceResources;
    private TextView mEmptyView;
    /**
     * Created with the fragment, so it is never null while the presenter reads or changes it.
     */
    private EmptyStatusOptions mEmptyStatusOptions = new EmptyStatusOptions();

    /**
     * The parameters are stored under "knowledge_resource_param"; the presenter gets the whole
     * Bundle through init(getArguments()).
     */
    public static NewEnhanceResourceFragment newInstance(BaseKnowledgeParams baseKnowledgeParams) {
        NewEnhanceResourceFragment actFrg = new NewEnhanceResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("knowledge_resource_param", baseKnowledgeParams);
        actFrg.setArguments(bundle);
        return actFrg;
    }

    @Override
    protected NewEnhanceResourcePresenter createPresenter() {
        return new NewEnhanceResourcePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_learning_resource_list;
    }

    @Override
    protected void afterCreateView(View contentView) {
        // Base setup runs first, then the views, then the presenter, whose callbacks use
        // mLvEnhanceResources and mEmptyView.
        super.afterCreateView(contentView);
        initComponent(contentView);
        mPresenter.init(getArguments());
    }

    private void initComponent(View contentView) {
        mLvEnhanceResources = (ListView) contentView.findViewById(R.id.lv_resources);
        mEmptyView = (TextView) contentView.findViewById(R.id.tv_empty_improve);
        mEmptyView.setOnClickListener(new OnPartRepeatClickListener() {
            @Override
            public void onNormalClick(View v) {
                //点击重新刷新数据
                mPresenter.refresh();
            }
        });
        // The ListView shows mEmptyView only while it has no adapter or the adapter is empty.
        mLvEnhanceResources.setEmptyView(mEmptyView);
        mLvEnhanceResources.setOnItemClickListener(mItemClickListener);
    }

    @Override
    public void initResource(String knowledgeCode, List<RecommendResourceInfo> resourceInfos) {
        // Each call replaces the adapter; the knowledge code goes to the adapter along with the
        // resource list.
        mEnhanceResourcesAdapter = new LearningResourceAdapter(getViewActivity(), knowledgeCode, resourceInfos);
        mLvEnhanceResources.setAdapter(mEnhanceResourcesAdapter);
    }

    @Override
    public void onEmptyStatusChange(ELoadDataStatus status) {
        // CommonBiz sets the empty view for the given load status, using the texts in
        // mEmptyStatusOptions.
        CommonBiz.changeEmptyViewByStatus(mEmptyView, status, mEmptyStatusOptions);
    }

    @Override
    public EmptyStatusOptions getEmptyStatusOptions() {
        return mEmptyStatusOptions != null ? mEmptyStatusOptions : null;
    }


    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
            // The click index serves both as the presenter's position and as the adapter lookup;
            // the list has no header rows to shift it.
            mPresenter.clickEnhanResource(index, (RecommendResourceInfo) mEnhanceResourcesAdapter.getItem(index));
        }
    };

    @Override
    public void notifyDataChange() {
        mEnhanceResourcesAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateEmptyText(@StringRes int resId) {
        // The id is stored before it is shown, so later status changes through CommonBiz keep the
        // same no-data text.
        mEmptyStatusOptions.setNoDataText(resId);
        mEmptyView.setText(mEmptyStatusOptions.getNodataText());
    }

    @Override
    public void showEnhanceResource(boolean isShow) {
        // Only enables or disables the empty view's retry tap; its visibility is left to the
        // ListView.
        mEmptyView.setEnabled(isShow);
    }
}
