/*
 * Shows one row per quota with a 1-based index, a name, a score rate and a nested ListView of that
 * quota's resources. Each nested list is backed by a new LearningResourceAdapter. resourceInfos
 * runs parallel to the quota list, so row i reads resourceInfos.get(i). Quota names come from a
 * map loaded once in the constructor, keyed by the knowledge code joined to the quota code. A tap
 * on a nested item goes through a shared listener that recovers the group from the nested
 * ListView's tag. It then passes the group, child and resource to OnCustomChildClickListener.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * 备授课指标资源适配器
 */
public class QuotaLearningResourceAdapter extends BaseRefrenceAdapter<QuotaInfo> {
    private String mKnowledgeCode;
    private String mCourse;
    private String edu_period;
    /**
     * When non-empty, this must hold at least as many inner lists as there are quotas, or
     * get(position) throws.
     */
    private List<List<RecommendResourceInfo>> resourceInfos;
    private Map<String, String> mapQuotaName;
    private OnCustomChildClickListener customChildClickListener;

    public QuotaLearningResourceAdapter(Context context, String course,String knowledgeCode, String eduPeriod, List<QuotaInfo> lstQuotas,
                                        List<List<RecommendResourceInfo>> resourceInfos, OnCustomChildClickListener customChildClickListener) {
        super(lstQuotas);
        this.resourceInfos = resourceInfos;
        this.customChildClickListener = customChildClickListener;
        mCourse = course;
        edu_period = eduPeriod;
        // A null or empty period falls back to the cached current education period before the name
        // map is loaded.
        if(TextUtils.isEmpty(edu_period)){
            edu_period = EduPeriodCacheBiz.getInstance().getCurrentEduPeriod();
        }
        mKnowledgeCode = knowledgeCode;
        // The map is loaded once here. setKnowledgeCode later changes the lookup key but not the
        // map's contents.
        mapQuotaName = KnowledgeCache.getQuotaMap(mCourse, edu_period, "2011");
    }

    /**
     * Returns null when the group's list is null or empty; otherwise childPosition must be within
     * that list.
     */
    private RecommendResourceInfo getChild(int groupPosition, int childPosition) {
        List<RecommendResourceInfo> lstChildResources = resourceInfos.get(groupPosition);
        if (!EmptyUtil.isEmpty(lstChildResources)) {
            return lstChildResources.get(childPosition);
        } else {
            return null;
        }
    }


    /**
     * The new code takes effect for names and nested adapters the next time a row is bound.
     */
    public void setKnowledgeCode(String code) {
        mKnowledgeCode = code;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context mContext = parent.getContext();
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_quota_learning_resource, null);
        }
        ListView lvResource = ViewHolder.get(convertView, R.id.lv_resource);
        TextView tvQuotaName = ViewHolder.get(convertView, R.id.tv_quota_name);
        TextView tvScoreRate = ViewHolder.get(convertView, R.id.tv_score_rate);
        TextView tvEmpty = ViewHolder.get(convertView, R.id.tv_empty);

        QuotaInfo quotaInfo = getItem(position);
        List<RecommendResourceInfo> lstResourcesTemp = null;
        // A null or empty outer list leaves every row without resources, so each row shows its
        // empty view.
        if(resourceInfos != null && resourceInfos.size() != 0){
            lstResourcesTemp = resourceInfos.get(position);
        }
        // The lookup key is a plain concatenation, for example knowledge code "K1" and quota code
        // "Q2" give "K1Q2".
        String quotaCode = mKnowledgeCode + quotaInfo.getCode();//quotaInfo.getCode就是指标编码
        // The index is 1-based: position 0 is formatted with "1".
        String strIndex = mContext.getString(R.string.slp_splice_quota_index,String.valueOf((position+1)));
        //quotaName优先取资源库中读取出来的，取不到再取指标编码
        String quotaName = mapQuotaName.get(quotaCode);
        if(TextUtils.isEmpty(quotaName)){
            quotaName = quotaInfo.getCode();
        }
        tvQuotaName.setText(strIndex + quotaName);
        //得分率
        int scoreRate = CommonBiz.roundUpPercent(quotaInfo.getRate());
        tvScoreRate.setText(mContext.getString(R.string.slp_splice_score_rate,scoreRate));
        // ListView shows this empty view whenever its adapter is null or empty, which covers the
        // null-adapter branch below.
        lvResource.setEmptyView(tvEmpty);
        if(!EmptyUtil.isEmpty(lstResourcesTemp)){
            lvResource.setAdapter(new LearningResourceAdapter(parent.getContext(),mKnowledgeCode,lstResourcesTemp));
        }else{
            lvResource.setAdapter(null);
        }
        // The group position is stored on the nested ListView so the shared item listener can tell
        // which quota a tap belongs to.
        lvResource.setTag(position);
        // The listener is attached only once per nested ListView; the tag above keeps it pointing
        // at the current group.
        if(lvResource.getOnItemClickListener() == null){
            lvResource.setOnItemClickListener(resourceItemClickListener);
        }

        return convertView;
    }

    private AdapterView.OnItemClickListener resourceItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
            LogUtil.d("QuotaLearningResourceAdapter","onItemClick childPosition=" + childPosition);
            int groupPosition = (int)parent.getTag();
            RecommendResourceInfo resourceInfo = getChild(groupPosition, childPosition);
            //点击课程资源
            if (customChildClickListener != null) {
                // resourceInfo is null when the group's resource list is empty.
                customChildClickListener.onChildClick(view, groupPosition,childPosition, resourceInfo);
            }
        }
    };

    public interface OnCustomChildClickListener {
        void onChildClick(View view,  int groupPosition,int childPosition,RecommendResourceInfo resInfo);
    }
}
