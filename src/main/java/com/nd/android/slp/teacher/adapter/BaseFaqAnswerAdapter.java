/*
 * Base adapter for a swipe/pull list of answers; subclasses supply only the item layout id.
 * Binding fills the avatar, name, time and content, and shows the answer's attachments in a nested
 * GridView backed by a fresh AnnexAdapter. Clicks on that nested grid all go through one shared
 * listener. That listener reads the outer row position, which binding stores as the grid's tag. It
 * then reports both positions and the row's attachment list to the NoticeItemListener passed to
 * the constructor.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.service.AnswerDetailInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description : 泛型数据：抽象方法：数据绑定；注意：存在嵌套grid item click
 */
public abstract class BaseFaqAnswerAdapter extends BaseSwipePullAdapter<AnswerDetailInfo> {

    //答疑附件的点击监听
    private AdapterView.OnItemClickListener annexItemClickListener = new AdapterView.OnItemClickListener() {
        {
        }

        // The tag must hold the Integer set in onBindItemViewHolder; unboxing a missing tag would
        // throw. The second log line casts the clicked grid item to AttachInfo, which matches the
        // data AnnexAdapter holds.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //取得嵌套view所在的item位置
            int oneLevelPosition = (int) parent.getTag();
            LogUtil.d(TAG, "annex item click oneLevelPosition=" + oneLevelPosition + ", twoLevelPosition=" + position);
            LogUtil.d(TAG, "annex item click url=" + ((AttachInfo) parent.getItemAtPosition(position)).getUrl());

            // The listener is optional. The attachment list is read again from the outer data at
            // click time, using the position taken from the tag.
            if (mNoticeItemListener != null) {
                mNoticeItemListener.onAnnexClick(oneLevelPosition, position, getItem(oneLevelPosition).getAttachments());
            }
        }
    };

    /**
     * Receives both attachment clicks and avatar clicks; it may be null, and then attachment
     * clicks are only logged.
     */
    protected NoticeItemListener mNoticeItemListener;//item内部view，通知监听者事件发生

    public BaseFaqAnswerAdapter(Context context, List<AnswerDetailInfo> datas, NoticeItemListener noticeItemListener) {
        super(context, datas);
        mNoticeItemListener = noticeItemListener;
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item take its layout params from the
        // recycler while the recycler still adds the view itself.
        return LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false);
    }

    @Override
    public void onBindItemViewHolder(com.nd.android.slp.teacher.widget.recyclerview.ViewHolder viewHolder, int position) {
            ImageView ivUserIcon=viewHolder.get(R.id.iv_user_icon);
            TextView tvName=viewHolder.get(R.id.tv_name);
            TextView tvPublishTime=viewHolder.get(R.id.tv_publish_time);
            TextView tvAnswer=viewHolder.get(R.id.tv_answer);
            GridView gvAnnex=viewHolder.get(R.id.gv_annex);

            AnswerDetailInfo answerDetailInfo=getItem(position);

            //设置用户头像和姓名,创建时间
            if (answerDetailInfo != null) {
                // The avatar URL is built from the answer user's id, converted to a Long.
                String iconUrl = CommonBiz.getRealAvatarUrl(Long.valueOf(answerDetailInfo.getAnswer_user_id()));
                ImageLoader.getInstance().displayImage(iconUrl, ivUserIcon, Constant.USER_ICON_OPTIONS);
                tvName.setText(answerDetailInfo.getAnswer_user_name());
                tvPublishTime.setText(CommonBiz.getCommonDateString(answerDetailInfo.getCreate_date()));
                //答疑内容
                tvAnswer.setText(answerDetailInfo.getContent());
                //附件
                if (EmptyUtil.isEmpty(answerDetailInfo.getAttachments())) {
                    gvAnnex.setVisibility(View.GONE);
                } else {
                    gvAnnex.setVisibility(View.VISIBLE);
                    // These two paddings are passed as AnnexAdapter's left and right margins,
                    // which sets the width its cell size is computed from.
                    int marginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_question_detail_layout_hol_padding);
                    int marginRight = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_question_detail_layout_ver_padding);
                    // A new AnnexAdapter is made on each bind, so a recycled grid always shows the
                    // attachments of the row now bound.
                    gvAnnex.setAdapter(new AnnexAdapter(mContext, answerDetailInfo.getAttachments(), marginLeft, marginRight));
                }
            }

            //记录所在item位置，附件点击时取出
            gvAnnex.setTag(position);
            // One listener serves every grid and reads the position from the tag, which is
            // rewritten above on each bind. A grid therefore needs it attached only once, even
            // when it is reused for another row.
            if (gvAnnex.getOnItemClickListener() == null) {
                gvAnnex.setOnItemClickListener(annexItemClickListener);
            }
    }

    /**
     * 获取item布局id
     *
     * @return
     */
    abstract int getItemLayoutId();

    /**
     * 接口通知
     */
    public interface NoticeItemListener {

        /**
         * item内附件被点击
         * @param oneLevelPosition 一级item position
         * @param twoLevelPosition 二级item position
         * @param attachList 附件列表
         */
        void onAnnexClick(int oneLevelPosition, int twoLevelPosition, List<AttachInfo> attachList);

        /**
         * item内部头像被点击
         * @param position item position
         * @param answerDetailInfo 答疑回复信息
         */
        void onUserClick(int position, AnswerDetailInfo answerDetailInfo);
    }
}
