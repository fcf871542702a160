/*
 * Displays recommended learning resources for one knowledge point, switchable between a
 * per-unit-test panel and a per-study-target panel. The presenter drives the screen through the
 * IHistoryRecommendResView callbacks. It gets the launching Intent after the views are bound, then
 * calls back to build the two lists, the two filter pop-ups and the header texts. Filter taps go
 * to the presenter, and a pick in a pop-up returns to it as refreshByExam or refreshByQuota with
 * the chosen position. switchDisplayContent toggles which panel is visible and restyles both
 * filter tabs to match.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.activity.base.BaseResourcePActivity;
import com.nd.android.slp.teacher.adapter.LearningResourceAdapter;
import com.nd.android.slp.teacher.adapter.QuotaLearningResourceAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.intf.IItemSelectListener;
import com.nd.android.slp.teacher.presenter.HistoryRecommendResPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IHistoryRecommendResView;
import com.nd.android.slp.teacher.widget.HistoryRecommendResStudyPopWindow;
import com.nd.android.slp.teacher.widget.HistoryRecommendResUnitPopWindow;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.APIDiffUtil;

import java.util.List;

public class HistoryRecommendResActivity extends BaseResourcePActivity<IHistoryRecommendResView, HistoryRecommendResPresenter>
        implements IHistoryRecommendResView {

    private LinearLayout mLlytFilter;
    private TextView mTvUnitTest;
    private TextView mTvStudyTarget;

    private LinearLayout mLlytExam;
    private TextView mTvExamName;
    private ListView mLvExamResource;

    private LinearLayout mLlytQuota;
    private TextView mTvQuotaName;
    private TextView mTvRecommendTimes;
    private ListView mLvQuotaResource;

    private HistoryRecommendResUnitPopWindow mUnitTestPopWindow;
    private QuotaLearningResourceAdapter mResourcesByExamAdapter;
    private HistoryRecommendResStudyPopWindow mStudyPopWindow;
    private LearningResourceAdapter mResourcesByQuotaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_recommend_res);
        initComponent();
        // Runs after initComponent, so every view field is already set before the presenter starts
        // calling back into this view.
        mPresenter.init(getIntent());
    }

    /**
     * Child views are looked up inside their own container rather than across the whole window.
     * Only the two filter tabs get click listeners here; list listeners are attached when the
     * presenter delivers data.
     */
    private void initComponent() {
        mLlytFilter = (LinearLayout) findViewById(R.id.llyt_filter);
        mTvUnitTest = (TextView) mLlytFilter.findViewById(R.id.tv_unit_test);
        mTvStudyTarget = (TextView) mLlytFilter.findViewById(R.id.tv_study_target);

        mLlytExam = (LinearLayout) findViewById(R.id.llyt_exam_resource);
        mTvExamName = (TextView) mLlytExam.findViewById(R.id.tv_exam_name);
        mLvExamResource = (ListView) mLlytExam.findViewById(R.id.lv_exam_resources);

        mLlytQuota = (LinearLayout) findViewById(R.id.llyt_quota_resource);
        mTvQuotaName = (TextView) mLlytQuota.findViewById(R.id.tv_quota_name);
        mTvRecommendTimes = (TextView) mLlytQuota.findViewById(R.id.tv_recommend_times);
        mLvQuotaResource = (ListView) mLlytQuota.findViewById(R.id.lv_quota_resources);

        mTvUnitTest.setOnClickListener(mOnClickListener);
        mTvStudyTarget.setOnClickListener(mOnClickListener);
    }

    @Override
    public void initResourceByExamView(List<List<RecommendResourceInfo>> resourcesByExam, List<QuotaInfo> examQuotas) {
        mLvExamResource.setEmptyView(mLlytExam.findViewById(R.id.tv_empty_exam));
        mResourcesByExamAdapter = new QuotaLearningResourceAdapter(getViewActivity(),
                mPresenter.getCourse(), mPresenter.getKnowledgeParams().getCode(), null, examQuotas, resourcesByExam,
                onResourcesByExamClickListener);
        mLvExamResource.setAdapter(mResourcesByExamAdapter);
    }

    @Override
    public void notifyExamResourceDataChange() {
        mResourcesByExamAdapter.notifyDataSetChanged();
    }

    /**
     * Only the tapped resource is forwarded; group and child positions are ignored.
     */
    private QuotaLearningResourceAdapter.OnCustomChildClickListener onResourcesByExamClickListener = new QuotaLearningResourceAdapter.OnCustomChildClickListener() {
        @Override
        public void onChildClick(View v, int groupPosition, int childPosition, RecommendResourceInfo resourceInfo) {
            mPresenter.clickResource(resourceInfo);
        }
    };


    @Override
    public void initResourceByQuotaView(List<RecommendResourceInfo> resourceByQuota) {
        findViewById(R.id.llyt_study_target).setVisibility(View.VISIBLE);
        mLvQuotaResource.setEmptyView(mLlytQuota.findViewById(R.id.tv_empty_quota));
        mResourcesByQuotaAdapter = new LearningResourceAdapter(getViewActivity(),
                mPresenter.getKnowledgeParams().getCode(), resourceByQuota);
        mLvQuotaResource.setAdapter(mResourcesByQuotaAdapter);
        mLvQuotaResource.setOnItemClickListener(onResourcesByQuotaItemClickListener);

    }

    @Override
    public void notifyQuotaResourceDataChange() {
        mResourcesByQuotaAdapter.notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener onResourcesByQuotaItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is cast to RecommendResourceInfo, so the adapter must return that type for
            // every position.
            mPresenter.clickResource((RecommendResourceInfo) mResourcesByQuotaAdapter.getItem(position));
        }
    };

    @Override
    public void initTitle(BaseKnowledgeParams params) {
        getTitleTextView().setText(R.string.slp_history_recommend);
    }

    @Override
    public void initPopupWindow(List<KnowledgeQuotaRateInfo> unitTestList, List<QuotaInfo> studyTargetList) {
        mUnitTestPopWindow = new HistoryRecommendResUnitPopWindow(this, unitTestList);
        mUnitTestPopWindow.setDefaultSelectPosition(0);
        mUnitTestPopWindow.setSelectListener(new IItemSelectListener() {
            @Override
            public void onSelect(int position) {
                mPresenter.refreshByExam(position);
            }
        });

        mStudyPopWindow = new HistoryRecommendResStudyPopWindow(this, studyTargetList);
        mStudyPopWindow.setDefaultSelectPosition(0);
        mStudyPopWindow.setSelectListener(new IItemSelectListener() {
            @Override
            public void onSelect(int position) {
                mPresenter.refreshByQuota(position);
            }
        });
    }

    @Override
    public void showUnitTestPop() {
        if (!mUnitTestPopWindow.isShowing()) {
            mUnitTestPopWindow.show(mLlytFilter);
        }
    }

    @Override
    public void showStudyTargetPop() {
        if (!mStudyPopWindow.isShowing()) {
            mStudyPopWindow.show(mLlytFilter);
        }
    }

    @Override
    public void updateExam(KnowledgeQuotaRateInfo info) {
        mTvExamName.setText(info.getTitle());
    }

    @Override
    public void updateQuota(int total, int position, QuotaInfo info) {
        String quotaIndex = getString(R.string.slp_splice_quota_index, String.valueOf(position + 1));
        String quotaTitle = CommonBiz.getKnowledgeQuotaName(mPresenter.getCourse(), mPresenter.getKnowledgeParams().getCode(),
                info.getCode(), EduPeriodCacheBiz.getInstance().getCurrentEduPeriod(),
                "2011", info.getCode());
        mTvQuotaName.setText(quotaIndex + quotaTitle);
        String recommendTimes = getString(R.string.slp_his_recommend_study_target_times_html, info.getCount());
        mTvRecommendTimes.setText(Html.fromHtml(recommendTimes));
    }

    @Override
    public void switchDisplayContent(boolean isExam) {
        if (isExam) {
            mTvUnitTest.setTextColor(APIDiffUtil.getColor(getApplicationContext(), R.color.slp_color_white));
            mTvUnitTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.slp_ic_collapse6, 0);
            mTvStudyTarget.setTextColor(APIDiffUtil.getColor(getApplicationContext(), R.color.slp_color_d2f2e8));
            mTvStudyTarget.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.slp_ic_collapse7, 0);

            mLlytExam.setVisibility(View.VISIBLE);
            mLlytQuota.setVisibility(View.GONE);
            // A last selected position of -1 means the pop-up has recorded no selection yet, so
            // the first entry is loaded when this panel is first shown. Later switches keep
            // whatever is already loaded.
            if (mUnitTestPopWindow.getLastSelectPos() == -1) {
                mPresenter.refreshByExam(0);
            }

        } else {
            mTvUnitTest.setTextColor(APIDiffUtil.getColor(getApplicationContext(), R.color.slp_color_d2f2e8));
            mTvUnitTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.slp_ic_collapse7, 0);
            mTvStudyTarget.setTextColor(APIDiffUtil.getColor(getApplicationContext(), R.color.slp_color_white));
            mTvStudyTarget.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.slp_ic_collapse6, 0);

            mLlytExam.setVisibility(View.GONE);
            mLlytQuota.setVisibility(View.VISIBLE);
            if (mStudyPopWindow.getLastSelectPos() == -1) {
                mPresenter.refreshByQuota(0);
            }
        }
    }

    /**
     * Views are compared by reference, so the listener reacts only to the two tab TextViews it was
     * attached to.
     */
    private final View.OnClickListener mOnClickListener = new OnPartRepeatClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v == mTvUnitTest) {
                mPresenter.changeUnitTest();
            } else if (v == mTvStudyTarget) {
                mPresenter.changeStudyTarget();
            }
        }
    };

    @Override
    protected HistoryRecommendResPresenter createPresenter() {
        return new HistoryRecommendResPresenter();
    }
}
