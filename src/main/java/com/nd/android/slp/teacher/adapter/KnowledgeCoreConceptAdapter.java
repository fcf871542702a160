/*
 * Lists the core concepts of a knowledge report, each row showing a concept name and a status
 * icon. The constructor loads a code-to-name map once from KnowledgeCache for the course and
 * education period. getView shows the mapped name, or the raw code when none is found. It then
 * shows or hides the status icon according to the resource id CommonBiz returns.
 */
package com.nd.android.slp.teacher.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.entity.report.KnowledgeUtsRatesInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;

import java.util.List;
import java.util.Map;

/**
 * 知识点core concept report adapter
 */
public class KnowledgeCoreConceptAdapter extends BaseRefrenceAdapter<KnowledgeUtsRatesInfo> {
    private String mCourse;
    private Map<String, String> mapCodeName;
    private String edu_period;
    private String sutend_status;

    public KnowledgeCoreConceptAdapter(String course, String edu_period,
            List<KnowledgeUtsRatesInfo> datas, String sutend_status) {
        super(datas);
        mCourse = course;
        this.edu_period = edu_period;
        this.sutend_status = sutend_status;
        // The map is fetched once here, so names added to the cache later are not seen by this
        // adapter.
        mapCodeName = KnowledgeCache.getCodeNameMap(course, edu_period, "2011");
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coreconcept, parent, false);
        }

        TextView tvCoreConcept = ViewHolder.get(convertView, R.id.tv_coreconcept_name);
        ImageView ivUtsStatus = ViewHolder.get(convertView, R.id.iv_uts_status);

        // Reads the backing list directly by position.
        KnowledgeUtsRatesInfo item = mDatas.get(position);
        String tagName = mapCodeName.get(item.getCode());
        // A code missing from the map, or mapped to an empty name, is shown as the code itself.
        if (TextUtils.isEmpty(tagName)) {
            tagName = item.getCode();
        }
        tvCoreConcept.setText(tagName);

        // 设置uts status
        int bgResId = CommonBiz.getUtsStatusResId(item.getValidity(), item.getUts_status());
        // A result of 0 means no icon applies, so the view is hidden; otherwise it is shown again,
        // which undoes hiding on recycled rows.
        if (bgResId == 0) {
            ivUtsStatus.setVisibility(View.GONE);
        } else {
            ivUtsStatus.setVisibility(View.VISIBLE);
            ivUtsStatus.setImageResource(bgResId);
        }
        return convertView;
    }
}
