/*
 * Binds student entries to rows showing the student's name and a small avatar, both driven by the
 * entry's user id. The name goes through CommonBiz.displayUserName, and the avatar URL is built
 * from the id parsed as a long.
 */
package com.nd.android.slp.teacher.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.Constant;
import com.nd.android.slp.teacher.entity.report.UtsStudentInfo;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UtsStudentAdapter extends BaseRefrenceAdapter<UtsStudentInfo> {

    public UtsStudentAdapter(List<UtsStudentInfo> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent root, and the selectable background is set only here, so
            // recycled rows keep it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_list_child, null);
            convertView.setBackgroundResource(R.drawable.slp_sel_item_common);
        }
        UtsStudentInfo studentInfo = getItem(position);

        ImageView ivAvatar = ViewHolder.get(convertView, R.id.head_photo);
        TextView tvName = ViewHolder.get(convertView, R.id.student_name);

        CommonBiz.displayUserName(parent.getContext(),  studentInfo.getUser_id(), tvName);

        // The URL stays null when the user id is empty; a non-numeric id makes Long.parseLong
        // throw NumberFormatException.
        String avatarUrl = null;
        if (!TextUtils.isEmpty(studentInfo.getUser_id())) {
            long uid = Long.parseLong(studentInfo.getUser_id());
            avatarUrl = CommonBiz.getRealAvatarUrl(uid);
        }
        // The image call runs even with a null URL, so a recycled row's old avatar is always
        // handed to ImageLoader for replacement.
        ImageLoader.getInstance().displayImage(avatarUrl, ivAvatar, Constant.USER_AVATAR_SMALL_OPTIONS);
        return convertView;
    }
}
