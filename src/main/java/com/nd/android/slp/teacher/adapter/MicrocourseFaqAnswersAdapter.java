/*
 * Binds question-answer rows on top of a base adapter, showing support and oppose counts and the
 * current evaluation state. Each bind stores the row position as a tag on the support button,
 * oppose button, avatar and name, and attaches one shared click listener to each. The listener
 * reads that tag back, looks up the answer, and calls support or cancel-support, oppose or
 * cancel-oppose, or onUserClick. Callbacks fire only when the inherited listener is an
 * ItemClickListener. A header is taken from the hosting MicrocourseFaqAnswersActivity.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.activity.MicrocourseFaqAnswersActivity;
import com.nd.android.slp.teacher.constant.config.AnswerEvaluateStatus;
import com.nd.android.slp.teacher.entity.service.AnswerDetailInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.util.List;

/**
 * 问题答案列表适配器
 */
public class MicrocourseFaqAnswersAdapter extends BaseFaqAnswerAdapter {
    /**
     * Counts above this show the ten-thousand string instead of the number: 10000 shows that
     * string, 9999 shows "9999".
     */
    private final int mMaxCount = 9999;

    /**
     * Each callback receives the row position and the answer at that position. onUserClick comes
     * from NoticeItemListener.
     */
    public interface ItemClickListener extends NoticeItemListener{
        void onSupportClick(int position, AnswerDetailInfo MicrocourseFaqAnswerInfo);
        void onCancelSupportClick(int position, AnswerDetailInfo MicrocourseFaqAnswerInfo);
        void onOpposeClick(int position, AnswerDetailInfo MicrocourseFaqAnswerInfo);
        void onCancelOpposeClick(int position, AnswerDetailInfo MicrocourseFaqAnswerInfo);
    }

    /**
     * One instance serves all four clickable views of every row. It relies on the Integer position
     * tag set in onBindItemViewHolder to find the clicked answer.
     */
    private OnPartRepeatClickListener clickListener = new OnPartRepeatClickListener() {
        @Override
        public void onNormalClick(View v) {
            int position = (int) v.getTag();
            if(mNoticeItemListener != null && mNoticeItemListener instanceof MicrocourseFaqAnswersAdapter.ItemClickListener){
                MicrocourseFaqAnswersAdapter.ItemClickListener faqAnswerListener = (MicrocourseFaqAnswersAdapter.ItemClickListener)mNoticeItemListener;
                AnswerDetailInfo faqAnswerInfo = getItem(position);
                if (v.getId() == R.id.btn_support) {
                    // An answer already marked SUPPORTED leads to the cancel callback; any other
                    // status leads to the support callback.
                    boolean isSupported = faqAnswerInfo.getIs_supported() == AnswerEvaluateStatus.SUPPORTED;
                    if(isSupported){//已点赞，则取消点赞
                        faqAnswerListener.onCancelSupportClick(position, getItem(position));
                    }else{
                        faqAnswerListener.onSupportClick(position, getItem(position));
                    }
                }else if(v.getId() == R.id.btn_oppose){
                    // The same toggle as for support: OPPOSED leads to cancel-oppose, anything
                    // else leads to oppose.
                    boolean isOppose = faqAnswerInfo.getIs_opposed() == AnswerEvaluateStatus.OPPOSED;
                    if(isOppose){//已踩，则取消踩
                        faqAnswerListener.onCancelOpposeClick(position, getItem(position));
                    }else{
                        faqAnswerListener.onOpposeClick(position, getItem(position));
                    }
                }else if(v.getId() == R.id.iv_user_icon || v.getId() == R.id.tv_name){
                    ((ItemClickListener)mNoticeItemListener).onUserClick(position, faqAnswerInfo);
                }
            }
        }
    };

    public MicrocourseFaqAnswersAdapter(Context mContext, List<AnswerDetailInfo> lstMicrocourseFaqAnswers, NoticeItemListener clickListener) {
        super(mContext, lstMicrocourseFaqAnswers, clickListener);
    }

    @Override
    public View onCreateHeaderView(ViewGroup parent) {
        // The cast requires the context to be a MicrocourseFaqAnswersActivity whenever hasHeader
        // is true; with no header it returns null.
        return hasHeader() ? ((MicrocourseFaqAnswersActivity)mContext).getHeadView() : null;
    }

    @Override
    public void onBindItemViewHolder(com.nd.android.slp.teacher.widget.recyclerview.ViewHolder viewHolder, int position) {
        super.onBindItemViewHolder(viewHolder, position);
        Button btnSupport = viewHolder.get(R.id.btn_support);
        Button btnOppose = viewHolder.get(R.id.btn_oppose);
        ImageView ivUserIcon = viewHolder.get(R.id.iv_user_icon);
        TextView tvName = viewHolder.get(R.id.tv_name);

        AnswerDetailInfo microcourseFaqAnswerInfo = getItem(position);
        if(microcourseFaqAnswerInfo != null){
            // updateButtonUI finds the two buttons again by id on the row's convert view and
            // re-reads the answer at the same position.
            updateButtonUI(mContext,viewHolder.getConvertView(),position);
        }

        // Tags are rewritten on every bind because rows are recycled; without this a click would
        // report the position the view was first bound to.
        btnSupport.setTag(position);
        btnOppose.setTag(position);
        ivUserIcon.setTag(position);
        tvName.setTag(position);
        // The hasOnClickListeners check attaches the shared listener only once per view. Because
        // it is the same object for all rows, rebinding needs no new listener.
        if (!btnSupport.hasOnClickListeners()) {
            btnSupport.setOnClickListener(clickListener);
        }

        if (!btnOppose.hasOnClickListeners()) {
            btnOppose.setOnClickListener(clickListener);
        }

        if(!ivUserIcon.hasOnClickListeners()){
            ivUserIcon.setOnClickListener(clickListener);
        }

        if(!tvName.hasOnClickListeners()){
            tvName.setOnClickListener(clickListener);
        }
    }


    @Override
    int getItemLayoutId() {
        return R.layout.item_microcourse_faq_answer;
    }


    public void updateButtonUI(Context context, View view, int position) {
        AnswerDetailInfo microcourseFaqAnswerInfo = getItem(position);
        Button btnSupport = (Button) view.findViewById(R.id.btn_support);
        Button btnOppose = (Button) view.findViewById(R.id.btn_oppose);

        //设置点赞
        int supportNum = microcourseFaqAnswerInfo.getSupport_count();
        // A count of zero or less shows the placeholder string without a number. For example, a
        // count of 0 shows that string, and a count of 37 shows "37".
        if (supportNum <= 0) {
            btnSupport.setText(mContext.getString(R.string.slp_splice_support_num_format2));
        } else {
            if (supportNum > mMaxCount) {
                btnSupport.setText(mContext.getString(R.string.slp_micro_ten_thousand));
            } else {
                btnSupport.setText("" + supportNum);
            }
        }
        //设置踩
        int opposeNum = microcourseFaqAnswerInfo.getOppose_count();
        if (opposeNum <= 0) {
            btnOppose.setText(mContext.getString(R.string.slp_splice_oppose_num_format2));
        } else {
            if (opposeNum > mMaxCount) {
                btnOppose.setText(mContext.getString(R.string.slp_micro_ten_thousand));
            } else {
                btnOppose.setText("" + opposeNum);
            }
        }

        // Support is checked before oppose, so if both flags are set the support styling wins.
        // When either evaluation exists, both buttons are disabled; only an answer with neither
        // flag set enables them.
        if (microcourseFaqAnswerInfo.getIs_supported() == AnswerEvaluateStatus.SUPPORTED) {//点过赞
            btnSupport.setTextColor(context.getResources().getColor(R.color.slp_color_f59b42));
            btnOppose.setTextColor(context.getResources().getColor(R.color.slp_color_999999));//变灰
            btnSupport.setEnabled(false);
            btnOppose.setEnabled(false);
            btnSupport.setBackgroundResource(R.drawable.slp_btn_support_disable);
            btnOppose.setBackgroundResource(R.drawable.slp_btn_oppose_normal);
        } else if (microcourseFaqAnswerInfo.getIs_opposed() == AnswerEvaluateStatus.OPPOSED) {//点过踩
            btnSupport.setTextColor(context.getResources().getColor(R.color.slp_color_999999));
            btnOppose.setTextColor(context.getResources().getColor(R.color.slp_color_f59b42));
            btnSupport.setEnabled(false);
            btnOppose.setEnabled(false);
            btnSupport.setBackgroundResource(R.drawable.slp_btn_support_normal);
            btnOppose.setBackgroundResource(R.drawable.slp_btn_oppose_disable);
        } else {//皆未点过
            btnSupport.setTextColor(context.getResources().getColor(R.color.slp_color_666666));
            btnOppose.setTextColor(context.getResources().getColor(R.color.slp_color_666666));
            btnSupport.setEnabled(true);
            btnOppose.setEnabled(true);
            btnSupport.setBackgroundResource(R.drawable.slp_sel_btn_support);
            btnOppose.setBackgroundResource(R.drawable.slp_sel_btn_oppose);
        }
    }
}
