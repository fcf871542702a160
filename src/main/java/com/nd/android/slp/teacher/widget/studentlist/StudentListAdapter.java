/*
 * Turns a list of class entries, each holding class info and its students, into rows for an
 * expandable list. Each group row shows a class name with an expand or collapse icon, and each
 * child row shows a student's name and avatar. setData copies the entries into the adapter's own
 * list, and the count and getter methods read that list by position. The row builders inflate a
 * layout only when no recycled view is given, keep its subviews in a holder stored as the view
 * tag, and then fill them from getGroup or getChild.
 */
package com.nd.android.slp.teacher.widget.studentlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生列表ExpandableListView适配器
 */
@SuppressWarnings("unused")
public class StudentListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<StudentListView.ClassEntity> mData;

    private final static String TAG = "StudentListAdapter";

    public StudentListAdapter(Context context) {
        super();
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * change the rows; null swaps in a new empty list instead. It does not call
     * notifyDataSetChanged itself.
     */
    public void setData(List<StudentListView.ClassEntity> data) {
        if (data == null) {
            mData = new ArrayList<>();
            return;
        }
        synchronized (mData) {
            mData.clear();
            mData.addAll(data);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group position past the end reports zero children instead of throwing; getGroup and
        // getChild have no such guard.
        return mData.size() > groupPosition ? mData.get(groupPosition).getStudents().size() : 0;
    }

    @Override
    public StudentListView.ClassInfo getGroup(int groupPosition) {
        return mData.get(groupPosition).getClassInfo();
    }

    @Override
    public StudentListView.Student getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getStudents().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0 and hasStableIds returns false, so the list cannot use ids
        // to match rows across data changes.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only a freshly inflated view gets a holder; a recycled convertView already carries one
        // in its tag. With a null parent, the layout root's own layout params are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_list_group, null);
            GroupViewHolder holder = new GroupViewHolder();
            holder.collapsed = (ImageView) convertView.findViewById(R.id.icon_collapsed);
            holder.className = (TextView) convertView.findViewById(R.id.class_name);
            convertView.setTag(holder);
        }
        // 赋值
        StudentListView.ClassInfo clazz = getGroup(groupPosition);
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        holder.className.setText(clazz.getClassName());
        // The icon is set on every bind because a recycled view keeps the icon of whatever group
        // it showed before.
        if (isExpanded) {
            holder.collapsed.setImageResource(R.drawable.slp_ic_expand8);
        } else {
            holder.collapsed.setImageResource(R.drawable.slp_ic_collapse8);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_list_child, null);
            ChildViewHolder holder = new ChildViewHolder();
            holder.headPhoto = (CircleImageView) convertView.findViewById(R.id.head_photo);
            holder.studentName = (TextView) convertView.findViewById(R.id.student_name);
            convertView.setTag(holder);
        }

        // 赋值
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        StudentListView.Student student = getChild(groupPosition, childPosition);
        holder.studentName.setText(student.getName());
        // The default avatar is set first so a recycled row never keeps the previous student's
        // photo, whether or not a network image follows.
        holder.headPhoto.setImageResource(student.getDefaultImageResid());
        // A null or empty uid leaves 0. A non-numeric uid makes Long.parseLong throw
        // NumberFormatException out of this method.
        long uid = 0;
        if (!TextUtils.isEmpty(student.getUid())) {
            uid = Long.parseLong(student.getUid());
        }

        LogUtil.d(TAG, "uid = " + uid);

        // Only a positive id loads a real avatar: "123" parses to 123 and its URL is displayed,
        // while "" or "0" keep the default drawable.
        if (uid > 0) {
            String headPhotoUrl = CommonBiz.getRealAvatarUrl(uid);
            LogUtil.d(TAG, "head photo url: " + headPhotoUrl);
            ImageLoader.getInstance().displayImage(headPhotoUrl, holder.headPhoto);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    /**
     * Holders cache the subviews found once per inflated view, so rebinding skips findViewById.
     */
    class GroupViewHolder {
        public TextView className;
        public ImageView collapsed;
    }

    class ChildViewHolder {
        public CircleImageView headPhoto;
        public TextView studentName;
    }
}
