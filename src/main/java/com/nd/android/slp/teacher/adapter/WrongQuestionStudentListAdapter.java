/*
 * Shows the students attached to a wrong question as rows with a name and a round avatar, using an
 * internal list that setData replaces. setData stores the caller's list reference without copying
 * it and does not notify observers, so the caller must call notifyDataSetChanged afterwards. Each
 * row caches its views in a ViewHolder stored in the view's tag. Before any avatar loads, the
 * default picture is set, so a row whose student has no usable id never keeps an earlier student's
 * photo.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.entity.question.ErrorQuestionStudentInfo;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionStudentListAdapter extends BaseAdapter {
    private static final String TAG = "WrongQuestionStudentListAdapter";
    private Context mContext;
    private List<ErrorQuestionStudentInfo> mStudents;

    public WrongQuestionStudentListAdapter(Context context) {
        mContext = context;
        mStudents = new ArrayList<>();
    }

    public void setData(List<ErrorQuestionStudentInfo> list) {
        // A null list becomes an empty one, so getCount returns 0 rather than throwing.
        mStudents = (list == null ? new ArrayList<ErrorQuestionStudentInfo>() : list);
    }

    @Override
    public int getCount() {
        return mStudents.size();
    }

    @Override
    public ErrorQuestionStudentInfo getItem(int position) {
        return mStudents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The holder is built only when a row is inflated; recycled rows reuse the one already
            // in the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_list_child, null);
            convertView.setBackgroundResource(R.drawable.slp_sel_item_common);
            ViewHolder holder = new ViewHolder();
            holder.headPhoto = (CircleImageView) convertView.findViewById(R.id.head_photo);
            holder.studentName = (TextView) convertView.findViewById(R.id.student_name);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ErrorQuestionStudentInfo student = getItem(position);
        holder.studentName.setText(student.getReal_name());
        // Resetting to the default avatar first covers rows skipped by the uid check below.
        holder.headPhoto.setImageResource(R.drawable.slp_avatar_default_small);

        // uid stays 0 for an empty id; for example "0" or "-5" also fails the uid > 0 test, so no
        // image is loaded.
        long uid = 0;
        if (!TextUtils.isEmpty(student.getUser_id())) {
            uid = Long.parseLong(student.getUser_id());
        }
        LogUtil.d(TAG, "uid = " + uid);
        if (uid > 0) {
            String headPhotoUrl = CommonBiz.getRealAvatarUrl(uid);
            LogUtil.d(TAG, "head photo url: " + headPhotoUrl);
            ImageLoader.getInstance().displayImage(headPhotoUrl, holder.headPhoto);
        }
        return convertView;
    }

    static class ViewHolder {
        private CircleImageView headPhoto;
        private TextView studentName;
    }
}
