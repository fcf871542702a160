/*
 * Shows a popup list of knowledge points with their status icons, built on BaseListPopWindow. The
 * content view is used as the ListView, and initData attaches an adapter over the inherited data
 * list. Each row is drawn activated when its position equals the inherited last-selected position.
 * notifyDataChange moves that selection back to the first row and redraws the list.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.BaseRefrenceAdapter;
import com.nd.android.slp.teacher.adapter.ViewHolder;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.entity.report.KnowledgeUtsRatesInfo;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

/**
 * 核心概念（知识点）弹出框
 */

public class CoreConceptPopWindow extends BaseListPopWindow<KnowledgeUtsRatesInfo> {

    private final String mCourse;
    private BaseAdapter mAdapter;
    private ListView mListView;

    public CoreConceptPopWindow(Context context, int width, String course, List<KnowledgeUtsRatesInfo> dataList) {
        super(context, width, ViewGroup.LayoutParams.WRAP_CONTENT, dataList);
        mCourse = course;
    }

    @Override
    public int setContentLayout() {
        return R.layout.popwindow_unit_test;
    }

    @Override
    protected void initComponent() {
        // This is a direct cast, so the content view must itself be a ListView.
        mListView = (ListView) mContentView;
    }

    @Override
    protected void initData() {
        mAdapter = new BaseRefrenceAdapter<KnowledgeUtsRatesInfo>(mDataList) {
            {
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_coreconcept, parent, false);
                }
                // Only the row at mLastSelectPos is highlighted. Because setActivated runs on
                // every bind, recycled rows are reset here.
                convertView.setActivated(position == mLastSelectPos);
                TextView tvUnitTest = (TextView) ViewHolder.get(convertView, R.id.tv_unittest_name);
                ImageView ivUtsStatus = (ImageView) ViewHolder.get(convertView, R.id.iv_uts_status);
                KnowledgeUtsRatesInfo item = mDatas.get(position);
                CommonBiz.displayTagName(mCourse, "knowledge", item.getCode(), null, tvUnitTest, null);
                int bgResId = CommonBiz.getUtsStatusResId(item.getValidity(), item.getUts_status());
                // A resource id of 0 means there is no status icon, so the view is hidden rather
                // than left showing a stale image from a recycled row.
                if (bgResId == 0) {
                    ivUtsStatus.setVisibility(View.GONE);
                } else {
                    ivUtsStatus.setVisibility(View.VISIBLE);
                    ivUtsStatus.setImageResource(bgResId);
                }

                return convertView;
            }
        };
        mListView.setAdapter(mAdapter);
    }

    // 改变数据时刷新列表，并重新设置默认选中项
    public void notifyDataChange() {
        setDefaultSelectPosition(0);
        // The adapter exists only after initData has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
