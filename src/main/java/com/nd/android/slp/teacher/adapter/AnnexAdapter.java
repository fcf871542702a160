/*
 * Shows each attachment of a message or answer as one thumbnail cell in a grid. The constructor
 * works out a single cell height, ITEM_SIZE, from the screen width, the caller's side margins, the
 * grid column count and the column spacing. getView reuses the row view, fixes its height to
 * ITEM_SIZE and asks ImageLoader for a thumbnail URL of width 160 built by CommonBiz.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.DeviceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * @Description 消息/答疑附件界面的适配器
 */
public class AnnexAdapter extends BaseRefrenceAdapter<AttachInfo> {

    private Context mContext;

    /**
     * All three states use the same default drawable. Resetting the view before loading keeps a
     * recycled cell from briefly showing the previous attachment's image.
     */
    private final DisplayImageOptions ANNEX_ICON_OPTIONS = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.slp_ic_default_choose)
        .showImageOnLoading(R.drawable.slp_ic_default_choose)
        .showImageOnFail(R.drawable.slp_ic_default_choose)
        .cacheInMemory(false)//不使用内存缓存
        .resetViewBeforeLoading(true)//加载前重置ImageView
        .build();

    private final int ITEM_SIZE;

    public AnnexAdapter(Context context, List<AttachInfo> mDatas, int marginLeft, int marginRight) {
        super(mDatas);
        mContext = context;
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        int gvHolSpacing = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_annex_layout_hol_spacing);
        // Worked example: a screen 1080 wide, margins 40 and 40, 4 columns and spacing 20 give
        // (1080 - 80 - 60) / 4 = 235. Integer division drops any remainder.
        int columnNum = mContext.getResources().getInteger(R.integer.slp_gv_annex_column_num);
        //屏幕宽度-左右边距-(列数-1)*间隔，剩余部分平均分给列数
        ITEM_SIZE = (screenWidth - marginLeft - marginRight - ((columnNum - 1) * gvHolSpacing)) / columnNum;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_annex, null);
            // The height is only set when a view is first inflated, so recycled cells keep
            // ITEM_SIZE.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    ITEM_SIZE));
        }

        // The cast requires the root of item_annex to be an ImageView.
        ImageView ivAnnexIcon = (ImageView) convertView;
        AttachInfo attachInfo = getItem(position);
        // A null item leaves the URL empty, and the options above then show the default drawable.
        String thumnailUrl = "";
        if (attachInfo != null) {
            thumnailUrl = CommonBiz.getCsThumbnailUrl(attachInfo.getUrl(), 160);
        }
        ImageLoader.getInstance().displayImage(thumnailUrl, ivAnnexIcon, ANNEX_ICON_OPTIONS);

        return convertView;
    }
}
