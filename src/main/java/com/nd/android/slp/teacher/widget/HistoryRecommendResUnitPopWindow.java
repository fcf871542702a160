/*
 * List popup of knowledge quota entries that shows each entry's title in a single text row and
 * activates the row matching the last selected position.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.app.factory.slp.teacher.R;

import java.util.List;

public class HistoryRecommendResUnitPopWindow extends BaseListPopWindow<KnowledgeQuotaRateInfo> {

    private ListView mListView;

    public HistoryRecommendResUnitPopWindow(Context context, List<KnowledgeQuotaRateInfo> datas) {
        super(context, datas);
    }

    @Override
    public int setContentLayout() {
        return R.layout.popwindow_history_recommend_res;
    }

    @Override
    protected void initComponent() {
        mListView = (ListView) mContentView;
    }

    @Override
    public void initData() {
        mListView.setAdapter(new ArrayAdapter<KnowledgeQuotaRateInfo>(mContext,R.layout.item_history_recommend_res_unit,R.id.tv_res_unit, mDataList) {
            {
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The superclass inflates or reuses the row and fills it from toString. The text
                // is then replaced with getTitle, and the row is activated only when its position
                // equals mLastSelectPos.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setText(mDataList.get(position).getTitle());
                textView.setActivated(position == mLastSelectPos);
                return textView;
            }
        });
    }
}
