/*
 * Lists the students counted in a wrong-question statistic, showing each one's real name and
 * avatar. setData swaps in the whole list, and the view holder kept in the row tag avoids repeated
 * view lookups.
 */
package com.nd.slp.exam.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.entity.question.ErrorQuestionStudentInfo;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 错题统计学生列表适配器
 */
public class WrongQuestionStudentListAdapter extends BaseAdapter
{
    private static final String TAG = "WrongQuestionStudentListAdapter";
    
    private Context mContext;
    private List<ErrorQuestionStudentInfo> mStudents;
    
    public WrongQuestionStudentListAdapter(Context context)
    {
        mContext = context;
        mStudents = new ArrayList<ErrorQuestionStudentInfo>();
    }
    
    /**
     * A null list becomes an empty one, so getCount and getItem never read a null list. The given
     * list is held as is, and the caller must call notifyDataSetChanged afterwards.
     */
    public void setData(List<ErrorQuestionStudentInfo> list) {
        mStudents = list == null ? new ArrayList<ErrorQuestionStudentInfo>() : list;
    }

    @Override
    public int getCount()
    {
        return mStudents.size();
    }

    @Override
    public ErrorQuestionStudentInfo getItem(int position)
    {
        return mStudents.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.slp_te_item_student_list_child, null);
            convertView.setBackgroundResource(R.drawable.slp_te_sel_item_common);

            holder = new ViewHolder();
            holder.headPhoto = (CircleImageView) convertView.findViewById(R.id.head_photo);                                                            // 头像

            holder.studentName = (TextView) convertView.findViewById(R.id.student_name);                                              
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        ErrorQuestionStudentInfo student = getItem(position);
        holder.studentName.setText(student.getReal_name());                                                     // 姓名
        // The avatar is reset to the default before loading, so a recycled row does not show the
        // previous student's photo while loading or when there is no id.
        holder.headPhoto.setImageResource(R.drawable.slp_te_avatar_default_small);
        // uid stays 0 for an empty id, and only ids above zero trigger a load. A non-numeric id
        // makes Long.parseLong throw NumberFormatException.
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
    
    static class ViewHolder
    {
        private CircleImageView headPhoto;
        private TextView studentName;
    }

}
