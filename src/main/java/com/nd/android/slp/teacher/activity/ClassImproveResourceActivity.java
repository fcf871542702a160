/*
 * Shows a class's recommended improvement resources grouped by quota, with a one-key urge button
 * and a tap-to-retry empty view. onCreate sets up the views first and then calls
 * mPresenter.init(intent). The presenter then calls back initTopLayout, initResource,
 * onEmptyStatusChange and updateOnekeyUrgeBtn to fill the screen. Button, empty-view and resource
 * clicks are all passed back to the presenter. The isAwaysHideUrge flag is set in initTopLayout
 * and read in updateOnekeyUrgeBtn, so it only hides the button for urge updates that arrive after
 * the header is set up.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.activity.base.BaseResourcePActivity;
import com.nd.android.slp.teacher.adapter.QuotaLearningResourceAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.presenter.ClassImproveResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IClassImproveResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 类：班级提升资源页
 */
public class ClassImproveResourceActivity extends BaseResourcePActivity<IClassImproveResourceView, ClassImproveResourcePresenter> implements IClassImproveResourceView
{

    private ListView mLvImproveQuotaResources;

    private QuotaLearningResourceAdapter mImproveQuotaResourcesAdapter;

    private Button mBtnOnekeyUrge;

    private TextView mEmptyView;

    /**
     * Only initTopLayout sets this flag to true, for a "graduated" student status, and nothing
     * resets it. Once set, the urge button stays hidden for the rest of this activity's life.
     */
    boolean isAwaysHideUrge;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_improve_resource);
        // Must run before the presenter's init, because the presenter's callbacks use the list,
        // button and empty view, and those fields are null until initComponent finds them.
        initComponent();
        mPresenter.init(getIntent());
    }

    private void initComponent()
    {
        setTitleText(R.string.slp_improve_resource);
        mLvImproveQuotaResources = (ListView) findViewById(R.id.lv_improve_resources);
        mBtnOnekeyUrge = (Button) findViewById(R.id.btn_onekey_urge);
        mBtnOnekeyUrge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPresenter.postUrgInfo();
            }
        });
        mEmptyView = (TextView) findViewById(R.id.tv_empty_improve);
        mEmptyView.setOnClickListener(new OnPartRepeatClickListener()
        {
            @Override
            public void onNormalClick(View v)
            {
                mPresenter.refresh();
            }
        });
        // AdapterView shows mEmptyView while no adapter is set or the adapter is empty, so it
        // covers the screen until initResource supplies data.
        mLvImproveQuotaResources.setEmptyView(mEmptyView);
    }

    @Override
    protected ClassImproveResourcePresenter createPresenter()
    {
        return new ClassImproveResourcePresenter();
    }

    /**
     * Passes the group position (quota), child position and clicked item straight to the
     * presenter, which decides what to open.
     */
    private QuotaLearningResourceAdapter.OnCustomChildClickListener onImproveResourceClickListener = new QuotaLearningResourceAdapter.OnCustomChildClickListener()
    {
        @Override
        public void onChildClick(View view, int groupPos, int childPos, RecommendResourceInfo recommendResourceInfo)
        {
            mPresenter.clickImproveResource(groupPos, childPos, recommendResourceInfo);
        }
    };

    @Override
    public void initResource(String course, String knowledgeCode, List<QuotaInfo> quotaInfoList, List<List<RecommendResourceInfo>> resourceGroupList, String edu_period)
    {
        // The adapter is built only on the first call. Later calls only notify it and do not pass
        // the new arguments on, so new content appears only if it is held in the lists given on
        // the first call.
        if (mImproveQuotaResourcesAdapter == null)
        {
            mImproveQuotaResourcesAdapter = new QuotaLearningResourceAdapter(getViewActivity(), course, knowledgeCode, edu_period, quotaInfoList, resourceGroupList, onImproveResourceClickListener);
            mLvImproveQuotaResources.setAdapter(mImproveQuotaResourcesAdapter);
        } else
        {
            notifyDataChanged();
        }
    }

    @Override
    public void onEmptyStatusChange(ELoadDataStatus status)
    {
        CommonBiz.changeEmptyViewByStatus(mEmptyView, status);
    }

    @Override
    public void updateOnekeyUrgeBtn(boolean canUrge, boolean complete)
    {
        // There are three outcomes: hidden for a graduated status; enabled with the selectable
        // background; or disabled. For example, canUrge=false with complete=true gives a disabled
        // button with the "complete" background, and complete=false gives the "disable"
        // background.
        if (isAwaysHideUrge)
        {
            mBtnOnekeyUrge.setVisibility(View.GONE);
        } else
        {
            mBtnOnekeyUrge.setEnabled(canUrge);
            if (canUrge)
            {
                mBtnOnekeyUrge.setBackgroundResource(R.drawable.slp_sel_btn_urge);
            } else
            {
                mBtnOnekeyUrge.setBackgroundResource(complete ? R.drawable.slp_btn_urge_complete : R.drawable.slp_btn_urge_disable);
            }
        }
    }

    @Override
    public void initTopLayout(BaseReportKnowledgeParams params)
    {
        TextView tvKnowledge = (TextView) findViewById(R.id.tv_knowledge_name);
        TextView tvUnittest = (TextView) findViewById(R.id.tv_unittest_name);
        // Putting the constant first means a null status simply leaves the flag unchanged instead
        // of throwing.
        if ("graduated".equals(params.getSutend_status()))
        {
            isAwaysHideUrge = true;
        }
        // The title gets a "-" prefix and is percent-decoded as UTF-8. If the encoding is
        // rejected, the unit-test text is never set.
        String titleStr = "-" + params.getTitle();
        try
        {
            tvUnittest.setText(URLDecoder.decode(titleStr, "UTF-8"));
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // The knowledge tag name is looked up from course, code, the period derived from the class
        // id, the fixed "2011" argument, and the code again.
        tvKnowledge.setText(CommonBiz.getKnowledgeTagName(params.getCourse(), params.getCode(),
                CommonBiz.getPeriodByClassId(params.getClass_id()), "2011", params.getCode()));
    }

    @Override
    public void notifyDataChanged()
    {
        // The null check is needed because the presenter may ask for a refresh before initResource
        // has created the adapter.
        if (mImproveQuotaResourcesAdapter != null)
        {
            mImproveQuotaResourcesAdapter.notifyDataSetChanged();
        }
    }
}
