/*
 * Binds a list of answer records to RecyclerView rows. updateData stores the list and refreshes
 * the view, and getRealItemCount sizes the rows from that same list. onCreateRealViewHolder
 * inflates a row and looks up its child views once. onBindRealViewHolder fills those views for one
 * position and sets a click that opens the question's detail page.
 */
package com.nd.slp.faq.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.teacher.biz.IntentHelp;
import com.nd.slp.faq.teacher.entity.TeacherAnwserInfo;

import java.util.List;

/**
 *  我的回答列表 适配器
 */
public class TeacherAnswersAdapter extends RecyclerViewExtAdapter<TeacherAnswersAdapter.AnswerViewHolder> {

    private final Context mContext;
    /**
     * Null until updateData is first called; while null, getRealItemCount reports zero rows.
     */
    private List<TeacherAnwserInfo> dataAnswers;

    public TeacherAnswersAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_answers,parent,false);
        AnswerViewHolder viewHolder = new AnswerViewHolder(view);
        // initView must run here, because binding reads the holder's view fields and they stay
        // null otherwise.
        viewHolder.initView(view);
        return viewHolder;
    }

    @Override
    public void onBindRealViewHolder(AnswerViewHolder viewHolder, int position) {
        // position indexes the list directly; a null element skips all binding, so the recycled
        // row keeps whatever it showed before.
        final TeacherAnwserInfo itemData = dataAnswers.get(position);
        if (itemData != null){
            // The listener is set again on every bind because rows are recycled; the captured
            // itemData ties each click to this position's question.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the detail page needs an Activity; with any other Context the click
                    // does nothing.
                    if(mContext instanceof Activity){
                        IntentHelp.toFaqCenterDetail((Activity) mContext,itemData.getQuestion_id());
                    }
                }
            });
            // Only an is_accepted value of exactly 1 shows the badge; any other value hides it.
            if(itemData.getIs_accepted() == 1){
                viewHolder.ivAdopt.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivAdopt.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemData.getTitle())) {
                viewHolder.tvTitle.setText(itemData.getTitle());
            }else {
                // Empty text is set explicitly so a recycled row does not keep the previous item's
                // title; the content and time fields below follow the same rule.
                viewHolder.tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(itemData.getContent())) {
                viewHolder.tvContent.setText(itemData.getContent());
            }else {
                viewHolder.tvContent.setText("");
            }
            // Both counts are turned into strings and fill the format resource's two arguments,
            // e.g. 3 supports and 1 oppose pass "3" and "1".
            viewHolder.tvSupportOppose.setText(mContext.getString(R.string.slp_teacher_answers_support
                    ,String.valueOf(itemData.getSupport_count()),String.valueOf(itemData.getOppose_count())));
            if (!TextUtils.isEmpty(itemData.getCreateDateStr())) {
                viewHolder.tvAnswerTime.setText(itemData.getCreateDateStr());
            }else {
                viewHolder.tvAnswerTime.setText("");
            }
        }

    }
    public void updateData(List<TeacherAnwserInfo> datas) {
        // The list is kept by reference; later changes the caller makes to it show only after
        // another notify.
        dataAnswers = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getRealItemCount() {
        return (dataAnswers == null ? 0 : dataAnswers.size());
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every row uses the same single view type.
        return 0;
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout;
        ImageView ivAdopt;
        TextView tvTitle;
        TextView tvContent;
        TextView tvSupportOppose;
        TextView tvAnswerTime;

        public AnswerViewHolder(View itemView) {
            super(itemView);
        }

        void initView(View view){
            ivAdopt = (ImageView) view.findViewById(R.id.iv_adopt);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvSupportOppose = (TextView) view.findViewById(R.id.tv_support_oppose);
            tvAnswerTime = (TextView) view.findViewById(R.id.tv_answer_time);
            layout = (LinearLayout) view.findViewById(R.id.ll_top);
        }
    }
}
