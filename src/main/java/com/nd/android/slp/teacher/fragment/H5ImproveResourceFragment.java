/*
 * Shows recommended learning resources for improving one knowledge point: a header with the
 * knowledge name, the unit-test title and a status icon, and a resource list built from quota
 * data. newInstance packs the parameters into the fragment arguments. afterCreateView binds the
 * views and hands those arguments to the presenter's init. The presenter then drives the screen
 * through initComponent, initResource, onEmptyStatusChange and notifyDataChanged. Resource clicks
 * and taps on the empty view are sent back to the presenter.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.QuotaLearningResourceAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.presenter.H5ImproveResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IH5ImproveResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.util.List;

public class H5ImproveResourceFragment extends BaseResourceFragment<IH5ImproveResourceView, H5ImproveResourcePresenter>
        implements IH5ImproveResourceView {
    private ListView mLvImproveQuotaResources;
    private QuotaLearningResourceAdapter mImproveQuotaResourcesAdapter;
    private TextView mEmptyView;
    private TextView mTvKnowledgeName;
    private ImageView mIvUtsStatus;
    private TextView mTvUnittestName;
    private View mViewTeacherRecommend;
    private TextView mTvTeacherRecommend;

    /**
     * Stores the parameters under the keys web_param and resource_limit. The presenter receives
     * this bundle in init, so these keys are what it gets to read.
     */
    public static H5ImproveResourceFragment newInstance(ImproveResourceParams improveResourceParams, int resourceLimit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_param", improveResourceParams);
        bundle.putInt("resource_limit", resourceLimit);
        H5ImproveResourceFragment resourceFragment = new H5ImproveResourceFragment();
        resourceFragment.setArguments(bundle);
        return resourceFragment;
    }

    @Override
    protected H5ImproveResourcePresenter createPresenter() {
        return new H5ImproveResourcePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_h5_improve_resource;
    }

    @Override
    protected void afterCreateView(View contentView) {
        super.afterCreateView(contentView);
        contentView.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        mTvKnowledgeName = (TextView) contentView.findViewById(R.id.tv_knowledge_name);
        mTvUnittestName = (TextView) contentView.findViewById(R.id.tv_unittest_name);
        mIvUtsStatus = (ImageView) contentView.findViewById(R.id.iv_uts_status);

        mLvImproveQuotaResources = (ListView) contentView.findViewById(R.id.lv_resources);
        mEmptyView = (TextView) contentView.findViewById(R.id.tv_empty_improve);
        mViewTeacherRecommend = contentView.findViewById(R.id.ll_teacher_recommend);
        mTvTeacherRecommend = (TextView) contentView.findViewById(R.id.tv_teacher_recommend);
        // The arguments are handed over last, after every view field is bound, so any presenter
        // callback finds the views set.
        mPresenter.init(getArguments());
    }

    @Override
    public void showTeacherRecommend(String course) {
        // The label is always the fixed recommend string; the course argument does not change it.
        mViewTeacherRecommend.setVisibility(View.VISIBLE);
        mTvTeacherRecommend.setText(getString(R.string.slp_teacher_recommend));
    }

    @Override
    public void initComponent(ImproveResourceParams improveResourceParams) {
        // The unit-test title is shown prefixed with a dash.
        mTvUnittestName.setText("-" + improveResourceParams.getTitle());
        // CommonBiz resolves the knowledge name from the course, the code and the education period
        // currently held in EduPeriodCacheBiz.
        mTvKnowledgeName.setText(CommonBiz.getKnowledgeTagName(improveResourceParams.getCourse(), improveResourceParams.getCode(), EduPeriodCacheBiz.getInstance().getCurrentEduPeriod(), "2011", improveResourceParams.getCode()));
        String utsStatus = improveResourceParams.getUts_status();
        // CommonBiz maps the uts status string to a drawable resource id.
        int resId = CommonBiz.getUtsStatusResId(utsStatus);

        mIvUtsStatus.setImageResource(resId);

        // 空视图上添加刷新事件
        mEmptyView.setOnClickListener(new OnPartRepeatClickListener() {
            @Override
            public void onNormalClick(View view) {
                mPresenter.refresh();
            }
        });
        mLvImproveQuotaResources.setEmptyView(mEmptyView);//设置空视图
    }

    @Override
    public void initTopLayout(BaseReportKnowledgeParams baseReportKnowledgeParams) {

    }

    @Override
    public void initResource(String course, String subject,
                             List<QuotaInfo> quotaInfos,
                             List<List<RecommendResourceInfo>> resources) {

        // Each call builds a new adapter that replaces the previous one, and the adapter's child
        // clicks go to onImproveResourceClickListener.
        mImproveQuotaResourcesAdapter = new QuotaLearningResourceAdapter(getViewActivity(), course, subject,
                null, quotaInfos, resources, onImproveResourceClickListener);

        mLvImproveQuotaResources.setAdapter(mImproveQuotaResourcesAdapter);
    }

    @Override
    public void onEmptyStatusChange(ELoadDataStatus loadDataStatus) {
        CommonBiz.changeEmptyViewByStatus(mEmptyView, loadDataStatus);
    }

    @Override
    public void notifyDataChanged() {
        // initResource must have run first, because the adapter is created only there.
        mImproveQuotaResourcesAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the group and child positions along with the clicked resource, so the presenter can
     * act on that exact item.
     */
    private QuotaLearningResourceAdapter.OnCustomChildClickListener onImproveResourceClickListener = new QuotaLearningResourceAdapter.OnCustomChildClickListener() {
        @Override
        public void onChildClick(View v, int groupPosition, int childPosition, RecommendResourceInfo
                informationInfo) {
            mPresenter.clickImproveResource(groupPosition, childPosition, informationInfo);
        }
    };

}
