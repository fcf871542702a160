/*
 * Shows weak-point learning resources grouped by quota in one list, under a header that holds the
 * unit test title, a teacher-recommend strip and a link to history recommendations. Creating the
 * view wires every widget and then passes the fragment arguments to the presenter, which drives
 * the screen back through the view interface. One callback builds the adapter from the quota and
 * resource lists, another refreshes it, and others switch between the list and the empty view or
 * restyle that empty view by load status. Taps on resources, the history link and the empty view
 * all go to the presenter.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.QuotaLearningResourceAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.presenter.NewImproveResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewImproveResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.util.List;

/**
 * 薄弱点资源Fragment
 */
public class NewImproveResourceFragment extends BaseResourceFragment<INewImproveResourceView, NewImproveResourcePresenter> implements INewImproveResourceView {

    private ListView mLvImproveQuotaResources;
    private TextView mEmptyView;

    //Quota Resources Adapter
    private QuotaLearningResourceAdapter mImproveQuotaResourcesAdapter;

    private View mHeaderView;
    private TextView mTvUnittestName;
    private View mViewTeacherRecommend;
    private TextView mTvTeacherRecommend;

    /**
     * Acts only when the tapped view has the history-link id, so attaching this listener to other
     * views has no effect.
     */
    private OnPartRepeatClickListener clickListener = new OnPartRepeatClickListener() {

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_to_history_recommend) {
                mPresenter.clickHistoryRecommend();
            }
        }
    };

    /**
     * Passes both the quota index and the resource index within that quota, which the presenter
     * needs to find the item in the nested list of resource lists.
     */
    private QuotaLearningResourceAdapter.OnCustomChildClickListener onImproveResourceClickListener = new QuotaLearningResourceAdapter.OnCustomChildClickListener() {
        @Override
        public void onChildClick(View view, int quotaPosition, int resourcePosition, RecommendResourceInfo resourceInfo) {
            mPresenter.clickImproveResource(quotaPosition, resourcePosition, resourceInfo);
        }
    };

    /**
     * The params go under the same bundle key the sibling resource fragments use, and the whole
     * bundle is later passed to the presenter's init.
     */
    public static NewImproveResourceFragment newInstance(BaseKnowledgeParams params) {

        Bundle args = new Bundle();
        args.putSerializable("knowledge_resource_param", params);

        NewImproveResourceFragment fragment = new NewImproveResourceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected NewImproveResourcePresenter createPresenter() {
        return new NewImproveResourcePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_learning_resource_list;
    }

    @Override
    protected void afterCreateView(View view) {
        super.afterCreateView(view);
        initComponent(view);

        // Runs after initComponent so every view field is assigned before the presenter can call
        // the view methods, which use those fields without null checks.
        mPresenter.init(getArguments());
    }

    private void initComponent(View view) {
        // Inflated without attaching, so it can be given new layout params and placed at index 0
        // of the root below.
        mHeaderView = getHeaderView((ViewGroup) view);

        mTvUnittestName = (TextView) mHeaderView.findViewById(R.id.tv_unittest_name);

        mLvImproveQuotaResources = (ListView) view.findViewById(R.id.lv_resources);
        mEmptyView = (TextView) view.findViewById(R.id.tv_empty_improve);
        mEmptyView.setOnClickListener(new OnPartRepeatClickListener() {
            @Override
            public void onNormalClick(View v) {
                mPresenter.refresh();
            }
        });

        // From here the ListView hides or shows the empty view by itself, depending on whether its
        // adapter has items.
        mLvImproveQuotaResources.setEmptyView(mEmptyView);
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) view).addView(mHeaderView, 0);  // 将列表提示标示添加进去

        // The history link shares the id-checking listener declared above.
        mHeaderView.findViewById(R.id.tv_to_history_recommend).setOnClickListener(clickListener);
        mViewTeacherRecommend = mHeaderView.findViewById(R.id.ll_teacher_recommend);
        mTvTeacherRecommend = (TextView) mHeaderView.findViewById(R.id.tv_teacher_recommend);
    }

    @Override
    public void showTeacherRecommend(String teacherName){
        // Nothing in this class hides the strip again once it has been shown.
        mViewTeacherRecommend.setVisibility(View.VISIBLE);
        mTvTeacherRecommend.setText(getString(R.string.slp_teacher_recommend));
    }

    @Override
    public void initResource(String course, String knowledgeCode, List<QuotaInfo> quotaList, List<List<RecommendResourceInfo>> pointIdResources) {
        // A new adapter is built on every call and replaces the old one, so later notifyDataChange
        // calls refresh the latest lists.
        mImproveQuotaResourcesAdapter = new QuotaLearningResourceAdapter(getViewActivity(),course, knowledgeCode, null, quotaList, pointIdResources, onImproveResourceClickListener);
        mLvImproveQuotaResources.setAdapter(mImproveQuotaResourcesAdapter);
    }

    @Override
    public void onEmptyStatusChange(ELoadDataStatus status) {
        // Restyling the empty view for each load status is left to CommonBiz.
        CommonBiz.changeEmptyViewByStatus(mEmptyView, status);
    }

    @Override
    public void updateUnittest(KnowledgeQuotaRateInfo data) {
        // A null result keeps whatever title is already shown.
        if (data != null) {
            mTvUnittestName.setText(data.getTitle());
        }
    }

    @Override
    public void showImproveResource(boolean isShow) {
        if (isShow) {
            mTvUnittestName.setVisibility(View.VISIBLE);
            //资源列表的空状态显示
            mEmptyView.setVisibility(View.GONE);
            mLvImproveQuotaResources.setVisibility(View.VISIBLE);
        } else {
            mTvUnittestName.setVisibility(View.GONE);

            //资源列表的空状态显示
            mEmptyView.setVisibility(View.VISIBLE);
            // A disabled view performs no click, so in this state tapping the empty view does not
            // trigger the presenter's refresh.
            mEmptyView.setEnabled(false);
            mLvImproveQuotaResources.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataChange() {
        // Needs initResource to have run first, because the adapter field stays null until then.
        mImproveQuotaResourcesAdapter.notifyDataSetChanged();
    }

    /**
     * The parent supplies layout context only; attachToRoot is false, so the caller decides where
     * the header goes.
     */
    public View getHeaderView(ViewGroup parent) {
        return LayoutInflater.from(getViewActivity()).inflate(R.layout.layout_header_improve_resource_knowledge, parent, false);
    }
}
