/*
 * Builds one list row per recommended resource. It reuses the recycled row view, shows a
 * recommendation banner only on the first row when that item asks for it, and picks preview-image
 * options from the first catalog entry's origin and type. It then sets the play or off-shelf icon,
 * the title, the tag label and the progress text. QuotaLearningResourceAdapter creates a new
 * instance of this adapter for each quota row.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.EResCatalogType;
import com.nd.android.slp.teacher.constant.EResourceOriginType;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.helper.ViewBindingHelper;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 课程资源列表适配器
 */
public class LearningResourceAdapter extends BaseRefrenceAdapter<RecommendResourceInfo> {
    private Context mContext;
    private String mKnowledgeCode;

    public LearningResourceAdapter(Context context, String knowledgeCode, List<RecommendResourceInfo> lstResources) {
        super(lstResources);
        mKnowledgeCode = knowledgeCode;
        mContext = context;
    }

    public void setKnowledgeCode(String code){
        mKnowledgeCode = code;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every view touched below is set on each path through getView, so a recycled row never
        // keeps the banner, tag, preview or icon state from the item it showed before.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_learning_resource, null);
        }
        ImageView ivPreview = ViewHolder.get(convertView, R.id.iv_preview);
        ImageView ivPlay = ViewHolder.get(convertView, R.id.iv_play);
        ImageView ivDoubleTeacherTag = ViewHolder.get(convertView, R.id.iv_doubletea_tag);
        TextView tvResourceName = ViewHolder.get(convertView, R.id.tv_resource_name);
        TextView tvLearningProgress = ViewHolder.get(convertView, R.id.tv_learning_progress);
        TextView tvResourceIcon = ViewHolder.get(convertView, R.id.tv_resource_icon);
        View viewTeacherRecommend = ViewHolder.get(convertView, R.id.ll_teacher_recommend);
        TextView tvTeacherRecommend = ViewHolder.get(convertView, R.id.tv_teacher_recommend);

        RecommendResourceInfo resCourseInfo = getItem(position);
        // Only position 0 can show the banner: an item at position 2 with isShowRecommend true
        // still has the banner hidden.
        if(position == 0 && resCourseInfo != null && resCourseInfo.isShowRecommend()){
            viewTeacherRecommend.setVisibility(View.VISIBLE);
            tvTeacherRecommend.setText(mContext.getString(R.string.slp_teacher_recommend));
        }else{
            viewTeacherRecommend.setVisibility(View.GONE);
        }
        // Stays null when the catalog list is empty, and a null type later sends the play icon to
        // GONE.
        EResCatalogType catalogType = null;
        if (!EmptyUtil.isEmpty(resCourseInfo.getCatalog())) {
            // Only the first catalog entry decides the origin, the resource type and the cover
            // URL.
            ResourceCatalogInfo catalogInfo = resCourseInfo.getCatalog().get(0);
            EResourceOriginType eResourceOriginType = CommonBiz.getEnumType(EResourceOriginType.class, catalogInfo.getOrigin());
            DisplayImageOptions displayOpt = null;
            catalogType = CommonBiz.getResourceType(catalogInfo);
            //设置资源预览图
            String previewUrl = catalogInfo.getCover();
            // Third-party resources always use the common options whatever their type. Other
            // origins use the common options for audio and options built from the cover URL for
            // every other type.
            if (eResourceOriginType == EResourceOriginType.third) {
                displayOpt = Constant.RESOURCE_COMMON_OPTIONS;
                ivDoubleTeacherTag.setVisibility(View.GONE);
            } else {
                if (eResourceOriginType == EResourceOriginType.master) {
                    ivDoubleTeacherTag.setVisibility(View.GONE);
                } else {
                    ivDoubleTeacherTag.setVisibility(View.GONE);
                }

                switch (catalogType) {
                    case audio:
                        displayOpt = Constant.RESOURCE_COMMON_OPTIONS;
                        break;
                    default:
                        displayOpt = Constant.getVideoOptions(previewUrl);
                        break;
                }
            }

            // With no cover URL the loader is skipped and the chosen options' empty-URI drawable
            // is set directly.
            if (!TextUtils.isEmpty(previewUrl)) {
                ImageLoader.getInstance().displayImage(previewUrl, ivPreview, displayOpt);
            } else {
                ivPreview.setImageDrawable(displayOpt.getImageForEmptyUri(parent.getResources()));
            }
        } else {
            //资源失效
            ivPreview.setImageResource(R.drawable.slp_resource_failed);
            ivDoubleTeacherTag.setVisibility(View.GONE);
        }

        // The off-shelf state is checked before the type, so an invalid video shows the off-shelf
        // icon, not the play icon.
        if (!resCourseInfo.is_valid()) {
            //资源下架
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.slp_ic_offshelves);
        } else if(catalogType != null){
            // Only video and audio resources get the play icon; any other known type hides it.
            if (catalogType == EResCatalogType.video || catalogType == EResCatalogType.audio) {
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.drawable.slp_ic_play_n);
            } else {
                ivPlay.setVisibility(View.GONE);

            }
        }else{
            ivPlay.setVisibility(View.GONE);
        }
        //设置资源名称
        tvResourceName.setText(resCourseInfo.getTitle());
        //设置资源标签
        ViewBindingHelper.bindResourceTile(tvResourceIcon, resCourseInfo);

        //学习进度
        int process = CommonBiz.roundUpPercent(resCourseInfo.getProgress());
        // The progress value is converted by CommonBiz.roundUpPercent into an int and formatted
        // into the localized progress string.
        tvLearningProgress.setText(mContext.getString(R.string.slp_splice_learning_progress,process));
        return convertView;
    }
}
