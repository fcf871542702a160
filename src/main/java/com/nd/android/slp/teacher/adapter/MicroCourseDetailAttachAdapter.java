/*
 * Shows each attachment's source file name as one row, reusing the recycled row view.
 */
package com.nd.android.slp.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.app.factory.slp.teacher.R;

import java.util.List;

/**
 * 微课附件列表适配器
 */
public class MicroCourseDetailAttachAdapter extends BaseRefrenceAdapter<AttachInfo>{

    public MicroCourseDetailAttachAdapter(List<AttachInfo> lstAttachInfos) {
        super(lstAttachInfos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView =View.inflate(parent.getContext(), R.layout.item_microcourse_detail_attach,null);
        }
        TextView tvAttach = ViewHolder.get(convertView,R.id.tv_attach);
        AttachInfo attachInfo = getItem(position);
        // For a null item setText is skipped, so a recycled row keeps the file name it showed
        // before.
        if(attachInfo != null){
            tvAttach.setText(attachInfo.getSource_file_name());
        }

        return convertView;
    }
}
