/*
 * List popup of quota items where each row shows a one-based index label, a quota name and a
 * count, with the selected row drawn activated. Names come from KnowledgeCache quota maps. Each
 * map is fetched once per course and current education period and kept in mapKnowledgeQuotaMaps
 * for later rows and rebinds.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.BaseRefrenceAdapter;
import com.nd.android.slp.teacher.adapter.ViewHolder;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRecommendResStudyPopWindow extends BaseListPopWindow<QuotaInfo>{

    private ListView mListView;
    private final Map<String,Map<String,String>> mapKnowledgeQuotaMaps = new HashMap<>();

    public HistoryRecommendResStudyPopWindow(Context context, List<QuotaInfo> datas) {
        super(context, datas);
    }

    @Override
    public int setContentLayout() {
        return R.layout.popwindow_history_recommend_res;
    }

    @Override
    protected void initComponent() {
        // The cast relies on the popwindow_history_recommend_res layout having a ListView as its
        // root.
        mListView = (ListView) mContentView;
    }

    @Override
    public void initData() {
        mListView.setAdapter(new BaseRefrenceAdapter<QuotaInfo>(mDataList) {
            {
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_history_recommend_res_study, parent, false);
                }

                // Only the row whose position equals mLastSelectPos is activated; with
                // NONE_SELECTED no row is.
                convertView.setActivated(position == mLastSelectPos);
                TextView stuName = ViewHolder.get(convertView,R.id.tv_res_study_name);
                TextView recNum = ViewHolder.get(convertView,R.id.tv_res_rec_num);

                QuotaInfo quotaInfo =  mDataList.get(position);
                String strQuotaIndex = mContext.getString(R.string.slp_splice_quota_index,String.valueOf(position+1));

                String quotaName;
                String currentEduPeriod = EduPeriodCacheBiz.getInstance().getCurrentEduPeriod();

                Map<String, String> quotaMap;
                // The outer key joins course and current period, and the inner key joins knowledge
                // code and quota code. For course "C", period "P", knowledge code "K" and code
                // "Q", the lookup is map "CP", entry "KQ".
                String knowledgeQuotaMapKey = quotaInfo.getCourse() + currentEduPeriod;
                String quotaMapKey = quotaInfo.getKnowledgeCode()+quotaInfo.getCode();

                // The first row for a given course and period loads its map from KnowledgeCache
                // and stores it; later rows with the same key reuse the stored map without another
                // load.
                if(mapKnowledgeQuotaMaps.containsKey(knowledgeQuotaMapKey)){
                    quotaMap = mapKnowledgeQuotaMaps.get(knowledgeQuotaMapKey);
                    quotaName = quotaMap.get(quotaMapKey);
                }else {
                    mapKnowledgeQuotaMaps.put(knowledgeQuotaMapKey,KnowledgeCache.getQuotaMap(quotaInfo.getCourse(), currentEduPeriod, "2011"));
                    quotaMap = mapKnowledgeQuotaMaps.get(knowledgeQuotaMapKey);
                    quotaName = quotaMap.get(quotaMapKey);
                }

                // When no name is found, the raw quota code is shown instead, so row 3 with code
                // "Q" reads as the index label for 3 followed by "Q".
                if(TextUtils.isEmpty(quotaName)){
                    quotaName = quotaInfo.getCode();
                }

                stuName.setText(strQuotaIndex + quotaName);
                recNum.setText(String.valueOf(mDataList.get(position).getCount()));
                return convertView;
            }

        });
    }
}
