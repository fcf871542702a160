/*
 * Lists training records in an AdapterView using the item_online_guide row layout. getView reuses
 * convertView when one is given and fills in the ask date, title, description and answer. It shows
 * the answer section only when answer content exists. The answer button and the recommendation
 * section are always hidden.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.service.TrainingRecordInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.smartcan.commons.util.helper.DateUtil;

import java.util.List;

public class TrainRecordAdapter extends BaseAdapter {

    private List<TrainingRecordInfo> mList;
    protected Context mContext;

    public TrainRecordAdapter(Context context, List<TrainingRecordInfo> list) {
        super();
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is only inflated when there is no view to recycle. Every field below is reset on
        // each call, so a recycled row carries nothing over from its previous record.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_online_guide, parent, false);
        }
        TextView tv_ask_date = ViewHolder.get(convertView, R.id.tv_ask_date);
        TextView tv_question_title = ViewHolder.get(convertView, R.id.tv_question_title);
        TextView tv_question_description = ViewHolder.get(convertView, R.id.tv_question_description);
        TextView tv_answer = ViewHolder.get(convertView, R.id.tv_answer);
        Button btn_answer = ViewHolder.get(convertView, R.id.btn_answer);

        LinearLayout llyt_question_answer = ViewHolder.get(convertView, R.id.llyt_question_answer);
        LinearLayout llyt_question_recommend = ViewHolder.get(convertView, R.id.llyt_question_recommend);
        View view_question_answer = ViewHolder.get(convertView, R.id.view_question_answer);
        View view_question_recommend = ViewHolder.get(convertView, R.id.view_question_recommend);

        // The ask time is rendered as year-month-day only, so any time of day is dropped.
        TrainingRecordInfo info = mList.get(position);
        tv_ask_date.setText(DateUtil.getDateFormatString(info.getAsk_time(), "yyyy-MM-dd"));
        tv_question_title.setText(info.getTitle());
        tv_question_description.setText(info.getDescription());
        tv_answer.setText(info.getAnswer_content());
        btn_answer.setVisibility(View.GONE);
        // With no answer content, both the answer block and its divider are hidden. The
        // recommendation block and its divider are hidden in both branches.
        if(EmptyUtil.isEmpty(info.getAnswer_content())){
            llyt_question_answer.setVisibility(View.GONE);
            view_question_answer.setVisibility(View.GONE);
            llyt_question_recommend.setVisibility(View.GONE);
            view_question_recommend.setVisibility(View.GONE);
        }else{
            llyt_question_answer.setVisibility(View.VISIBLE);
            view_question_answer.setVisibility(View.VISIBLE);
            llyt_question_recommend.setVisibility(View.GONE);
            view_question_recommend.setVisibility(View.GONE);
        }
        return convertView;
    }

}
