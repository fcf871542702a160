/*
 * Binds each unit-test entry to a list row that shows a course icon and course name, the test
 * title and a colored status label. The course comes from the adapter's single mCourse value, so
 * every row shows the same course whatever the item. Tapping the status label goes through one
 * shared listener: getView stores the row position in the label's tag, and the listener reads it
 * back and hands the position and item to the IEventNotify given at construction.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.SystemConfigCacheBiz;
import com.nd.android.slp.teacher.constant.Constant;
import com.nd.android.slp.teacher.constant.EExamStatus;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;
import com.nd.android.slp.teacher.intf.OnPartRepeatClickListener;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UnittestAdapter extends BaseRefrenceAdapter<UnittestInfo> {

    private IEventNotify mEventNotify;
    private String mCourse;
    /**
     * One listener instance serves every row; it tells rows apart only by the Integer tag that
     * getView puts on the status label.
     */
    private OnPartRepeatClickListener clickListener = new OnPartRepeatClickListener() {

        @Override
        public void onNormalClick(View view) {
            // The tag is rewritten on every bind, so a recycled label reports the position it was
            // last bound to; a view with no tag would fail on this unboxing cast.
            int position = (int)view.getTag();
            UnittestInfo info = getItem(position);
            // With a null callback, taps are ignored.
            if (mEventNotify != null) {
                mEventNotify.onClickReport(position, info);
            }
        }

    };

    /**
     * The course code applies to every row, not per item.
     */
    public UnittestAdapter(String course, List<UnittestInfo> datas, IEventNotify eventNotify) {
        super(datas);
        mEventNotify = eventNotify;
        mCourse = course;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unittest, parent, false);
        }
        ImageView ivCourse = ViewHolder.get(convertView, R.id.iv_course);
        TextView tvCourse = ViewHolder.get(convertView, R.id.tv_course);
        TextView tvUnittestName = ViewHolder.get(convertView, R.id.tv_unittest_name);
        TextView tvReportStatus = ViewHolder.get(convertView, R.id.tv_report_status);

        UnittestInfo item = getItem(position);
        // The course label uses mCourse, not a field of the item, so it is the same on all rows.
        CommonBiz.displayCodeTypeName("course", mCourse, 0, tvCourse);
        CommonBiz.displayCodeTypeName("exam_status", item.getStatus(), 0, tvReportStatus);
        String courseUrl = SystemConfigCacheBiz.instance().getCourseImageUrl("normal", "120", mCourse);
        ImageLoader.getInstance().displayImage(courseUrl, ivCourse, Constant.COURSE_LARGE_ICON_OPTIONS);
        tvUnittestName.setText(item.getTitle());
        // Setting the tag here is what lets the shared listener find the tapped item.
        tvReportStatus.setTag(position);
        tvReportStatus.setOnClickListener(clickListener);
        // Only Ready, Submit and ReportCompleted set a color; any other status leaves the text
        // color as it was, so a recycled row keeps the color from its previous item.
        if (EExamStatus.Ready.name().equals(item.getStatus())) {
            tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.slp_color_3fd1ad));
        } else if (EExamStatus.Submit.name().equals(item.getStatus())) {
            tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.slp_color_f6bb42));
        } else if (EExamStatus.ReportCompleted.name().equals(item.getStatus())) {
            tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.slp_color_999999));
        }
        return convertView;
    }

    /**
     * Implemented by the screen that opens a report when a status label is tapped.
     */
    public interface IEventNotify {
        void onClickReport(int position, UnittestInfo unittestInfo);
    }

}
