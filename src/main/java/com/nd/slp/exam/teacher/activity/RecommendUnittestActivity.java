/*
 * Lists recommended unit tests. onCreate sets the title and hands the intent to the presenter,
 * which calls initData with the course and list. The adapter's report clicks are forwarded back to
 * presenter.clickReport, and notifyDataChanged refreshes the list.
 */
package com.nd.slp.exam.teacher.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.adapter.UnittestAdapter;
import com.nd.slp.exam.teacher.entity.service.UnittestInfo;
import com.nd.slp.exam.teacher.presenter.RecommendUnittestPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IRecommendUnittestView;

import java.util.List;

/**
 * 推荐单测
 */
public class RecommendUnittestActivity extends BasePActivity<IRecommendUnittestView, RecommendUnittestPresenter> implements IRecommendUnittestView
{
    private UnittestAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_recommend_unittest);
        initComponent();
        mPresenter.init(getIntent());
    }

    private void initComponent()
    {
        setTitleText(R.string.slp_te_recommend_unittest);

    }

    @Override
    protected RecommendUnittestPresenter createPresenter()
    {
        return new RecommendUnittestPresenter();
    }

    @Override
    public void initData(String course, List<UnittestInfo> datas)
    {
        ListView lvUnittest = (ListView) findViewById(R.id.lv_unittest);
        // The empty-hint view appears whenever the list has no items.
        lvUnittest.setEmptyView(findViewById(R.id.tv_empty));

        mAdapter = new UnittestAdapter(course, datas, eventNotify);
        lvUnittest.setAdapter(mAdapter);
    }

    @Override
    public void notifyDataChanged()
    {
        // mAdapter is set only in initData, so this must follow initData.
        mAdapter.notifyDataSetChanged();
    }

    private UnittestAdapter.IEventNotify eventNotify = new UnittestAdapter.IEventNotify()
    {
        @Override
        public void onClickReport(int position, UnittestInfo unittestInfo)
        {
            mPresenter.clickReport(position, unittestInfo);
        }
    };

}
