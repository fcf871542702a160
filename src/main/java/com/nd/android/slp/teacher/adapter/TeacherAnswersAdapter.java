/*
 * Binds a list of a teacher's answers into RecyclerView rows. updateData swaps in the list and
 * refreshes everything. onCreateRealViewHolder inflates a row and resolves its views through
 * AnswerViewHolder.initView. onBindRealViewHolder fills in the title, content, support/oppose
 * counts, answer time and accepted badge, and attaches a click handler that opens the question's
 * FAQ detail.
 */
package com.nd.android.slp.teacher.adapter;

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
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.constant.config.AnswerEvaluateStatus;
import com.nd.android.slp.teacher.entity.TeacherAnwserInfo;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

public class TeacherAnswersAdapter extends RecyclerViewExtAdapter<TeacherAnswersAdapter.AnswerViewHolder> {

    private List<TeacherAnwserInfo> dataAnswers;
    private final Context mContext;

    public TeacherAnswersAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_answers, parent, false);
        AnswerViewHolder answerViewHolder = new AnswerViewHolder(itemView);
        // initView must run before binding, because every field of the holder starts out null.
        answerViewHolder.initView(itemView);
        return answerViewHolder;
    }

    @Override
    public void onBindRealViewHolder(AnswerViewHolder holder, int position) {

        // dataAnswers is only non-null after updateData. Before that, getRealItemCount reports 0,
        // so no bind reaches this line.
        final TeacherAnwserInfo itemData = dataAnswers.get(position);

        if (itemData != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the detail screen requires an Activity. With any other Context, the
                    // click does nothing.
                    if (mContext instanceof Activity) {
                        IntentHelp.toFaqCenterDetail((Activity) mContext, itemData.getQuestion_id());
                    }
                }
            });

            // The badge is set in both branches because holders are recycled: a row reused from an
            // accepted answer must hide it again.
            if (itemData.getIs_accepted() == AnswerEvaluateStatus.ACCEPTED) {
                holder.ivAdopt.setVisibility(View.VISIBLE);
            } else {
                holder.ivAdopt.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(itemData.getTitle())) {
                holder.tvTitle.setText(itemData.getTitle());
            } else {
                // Empty text is set explicitly so a recycled row does not keep the previous
                // answer's title. The same applies to content and time.
                holder.tvTitle.setText("");
            }

            if (!TextUtils.isEmpty(itemData.getContent())) {
                holder.tvContent.setText(itemData.getContent());
            } else {
                holder.tvContent.setText("");
            }

            // Both counts fill the two arguments of the string resource. For example, 3 supports
            // and 1 oppose are passed as "3" and "1".
            holder.tvSupportOppose.setText(mContext.getString(R.string.slp_teacher_answers_support,
                String.valueOf(itemData.getSupport_count()), String.valueOf(itemData.getOppose_count())));

            if (!TextUtils.isEmpty(itemData.getCreateDateStr())) {
                holder.tvAnswerTime.setText(itemData.getCreateDateStr());
            } else {
                holder.tvAnswerTime.setText("");
            }
        }
    }

    /**
     * Replaces the list reference, not a copy, and redraws all rows. Passing null empties the
     * list.
     */
    public void updateData(List<TeacherAnwserInfo> data) {
        this.dataAnswers = data;
        notifyDataSetChanged();
    }

    @Override
    public int getRealItemCount() {
        return dataAnswers == null ? 0 : dataAnswers.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        // All rows share a single view type.
        return 0;
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAdopt;
        TextView tvTitle;
        TextView tvContent;
        TextView tvSupportOppose;
        TextView tvAnswerTime;

        LinearLayout layout;

        public AnswerViewHolder(View itemView) {
            super(itemView);
        }

        void initView(View view) {
            ivAdopt = (ImageView) view.findViewById(R.id.iv_adopt);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvSupportOppose = (TextView) view.findViewById(R.id.tv_support_oppose);
            tvAnswerTime = (TextView) view.findViewById(R.id.tv_answer_time);
            layout = (LinearLayout) view.findViewById(R.id.ll_top);
        }
    }
}
