/*
 * Builds student rows from a user id alone. The name is filled in by displayUserName from the id,
 * and the avatar URL is built from the id parsed as a number. Views are found by id through the
 * ViewHolder.get helper.
 */
package com.nd.slp.exam.teacher.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.entity.report.UtsStudentInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Student List Adapter
 */
public class UtsStudentAdapter extends BaseRefrenceAdapter<UtsStudentInfo>
{

	public UtsStudentAdapter(List<UtsStudentInfo> datas)
	{
		super(datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup)
	{
		if (convertView == null)
		{
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slp_te_item_student_list_child, null);
			convertView.setBackgroundResource(R.drawable.slp_te_sel_item_common);
		}
		UtsStudentInfo info = getItem(position);
		ImageView ivAvatar = (ImageView) ViewHolder.get(convertView, R.id.head_photo);
		TextView tvName = (TextView) ViewHolder.get(convertView, R.id.student_name);
		
        CommonBiz.displayUserName(viewGroup.getContext(), info.getUser_id(), tvName);
		
		// headphoto
		String url = null;
		// An empty id leaves the URL null, so the loader shows whatever USER_AVATAR_SMALL_OPTIONS
		// sets for an empty URI. A non-numeric id makes Long.parseLong throw
		// NumberFormatException.
		if (!TextUtils.isEmpty(info.getUser_id()))
		{
			long uid = Long.parseLong(info.getUser_id());
			url = CommonBiz.getRealAvatarUrl(uid);
		}
        ImageLoader.getInstance().displayImage(url, ivAvatar, Constant.USER_AVATAR_SMALL_OPTIONS);
		return convertView;

	}

}
