/*
 * Builds rows for the unit tests of one course, each showing the course icon and name, the test
 * title, and a status label. The label's color depends on the status, and the label is clickable.
 * A click reads the row position from the label's tag and passes it with the item to the
 * IEventNotify callback, if one was given. Views are found by id through the ViewHolder.get
 * helper.
 */
package com.nd.slp.exam.teacher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.SystemConfigCacheBiz;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.constant.EExamStatus;
import com.nd.slp.exam.teacher.entity.service.UnittestInfo;
import com.nd.slp.exam.teacher.intf.OnPartRepeatClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UnittestAdapter extends BaseRefrenceAdapter<UnittestInfo>
{
	private String mCourse;
	private IEventNotify mEventNotify;

	public UnittestAdapter(String course, List<UnittestInfo> datas, IEventNotify eventNotify)
	{
		super(datas);
		mEventNotify = eventNotify;
		this.mCourse = course;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Context context = parent.getContext();
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.slp_te_item_unittest, parent, false);
		}

		ImageView ivCourse = (ImageView) ViewHolder.get(convertView, R.id.iv_course);
		TextView tvCourse = (TextView) ViewHolder.get(convertView, R.id.tv_course);

		TextView tvUnittestName = (TextView) ViewHolder.get(convertView, R.id.tv_unittest_name);
		TextView tvReportStatus = (TextView) ViewHolder.get(convertView, R.id.tv_report_status);

		UnittestInfo item = getItem(position);

		// The course name and status text are resolved through code-type lookups. The course comes
		// from the adapter, so every row shows the same one.
		CommonBiz.displayCodeTypeName("course", mCourse, 0, tvCourse);
		CommonBiz.displayCodeTypeName("exam_status", item.getStatus(), 0, tvReportStatus);

		String courseUrl = SystemConfigCacheBiz.instance().getCourseImageUrl("normal", "120", mCourse);
		ImageLoader.getInstance().displayImage(courseUrl, ivCourse, Constant.COURSE_LARGE_ICON_OPTIONS);

		tvUnittestName.setText(item.getTitle());

		// The position is rewritten on each bind so the single shared listener reports the row
		// currently shown, even in a recycled view.
		tvReportStatus.setTag(position);
		tvReportStatus.setOnClickListener(clickListener);

		// Ready, Submit and ReportCompleted each get their own text color.
		if (EExamStatus.Ready.name().equals(item.getStatus()))
		{
			tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.slp_color_3fd1ad));
		}
		else if (EExamStatus.Submit.name().equals(item.getStatus()))
		{
			tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.slp_color_f6bb42));
		}
		else if (EExamStatus.ReportCompleted.name().equals(item.getStatus()))
		{
			tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.slp_color_999999));
		}

		return convertView;
	}

	/**
	 * One listener is shared by all rows, and the row is identified only through the clicked
	 * view's tag.
	 */
	private OnPartRepeatClickListener clickListener = new OnPartRepeatClickListener()
	{
		@Override
		public void onNormalClick(View v)
		{
			int position = (int) v.getTag();
			UnittestInfo info = getItem(position);

			if (mEventNotify != null)
			{
				mEventNotify.onClickReport(position, info);
			}
		}
	};

	/**
	 * Implemented by the host screen to act when a row's status label is clicked.
	 */
	public static interface IEventNotify
	{
		void onClickReport(int position, UnittestInfo info);
	}
}
