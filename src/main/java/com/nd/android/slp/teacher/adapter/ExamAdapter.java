/*
 * Fills each row of the exam-kind list with the ExamInfo's image resource and title, and reuses
 * the row view when the list passes one back.
 */
package com.nd.android.slp.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.app.factory.slp.teacher.R;

import java.util.List;

/**
 * The exam kinds of the diagnosis screen: icon and title.
 */
public class ExamAdapter extends BaseRefrenceAdapter<ExamInfo> {

    public ExamAdapter(List<ExamInfo> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row; a recycled row already has this item layout.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_learning_analyse, null);
        }
        ExamInfo info = getItem(position);
        // ViewHolder keeps these lookups in the row's tag, so a reused row skips findViewById.
        ImageView ivIcon = ViewHolder.get(convertView, R.id.img_item_icon);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_item_name);
        ivIcon.setImageResource(info.getExamImgResId());
        tvName.setText(info.getTitle());
        return convertView;
    }
}
