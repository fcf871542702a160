/*
 * Improvement-resource page: it puts a NewEnhanceResourceFragment built from the presenter's
 * parameters into fl_content and fills a header with knowledge, unit-test and status details.
 * onCreate sets the layout and then calls mPresenter.init(intent), which calls back initComponent
 * and initTopLayout.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.activity.base.BaseResourcePActivity;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.entity.params.EnhanResourceParams;
import com.nd.android.slp.teacher.fragment.NewEnhanceResourceFragment;
import com.nd.android.slp.teacher.presenter.EnhanResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IEnhanResourceView;
import com.nd.app.factory.slp.teacher.R;

/**
 * 类：提升资源页
 */
public class EnhanResourceActivity extends BaseResourcePActivity<IEnhanResourceView, EnhanResourcePresenter> implements IEnhanResourceView
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enhan_resource);
        mPresenter.init(getIntent());
    }

    @Override
    protected EnhanResourcePresenter createPresenter()
    {
        return new EnhanResourcePresenter();
    }

    @Override
    public void initComponent(EnhanResourceParams enhanResourceParams)
    {
        setTitleText(R.string.slp_enhance_resource);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = NewEnhanceResourceFragment.newInstance(enhanResourceParams);
        // replace, rather than add, means repeated calls leave exactly one fragment in fl_content.
        ft.replace(R.id.fl_content, fragment);
        ft.commit();
    }

    @Override
    public void initTopLayout(BaseReportKnowledgeParams params)
    {
        // rl_title is set visible here, so the header appears once this method has run.
        findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        TextView tvKnowledge = (TextView) findViewById(R.id.tv_knowledge_name);
        TextView tvUnittest = (TextView) findViewById(R.id.tv_unittest_name);
        ImageView ivUtsStatus = (ImageView) findViewById(R.id.iv_uts_status);
        // The title gets a "-" prefix and is shown as given, without the URL-decoding used on the
        // class improvement page.
        String titleStr = "-" + params.getTitle();
        tvUnittest.setText(titleStr);

        // The knowledge tag name is built from course, code, the period derived from the class id,
        // the fixed "2011" argument, and the code again.
        tvKnowledge.setText(CommonBiz.getKnowledgeTagName(params.getCourse(), params.getCode(),
                CommonBiz.getPeriodByClassId(params.getClass_id()), "2011", params.getCode()));

        // The status icon is chosen by mapping the params' uts status to a drawable through
        // CommonBiz.
        int drawableId = CommonBiz.getUtsStatusResId(params.getUts_status());
        ivUtsStatus.setImageResource(drawableId);
    }

    @Override
    public void notifyDataChanged()
    {

    }
}
