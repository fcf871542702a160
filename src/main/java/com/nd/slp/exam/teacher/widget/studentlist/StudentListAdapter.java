/*
 * Backs an expandable list where each group is a class and each child is one of its students,
 * reading from an adapter-owned list of ClassEntity that setData refills. Group rows show the
 * class name and an icon that tracks the expanded state. Child rows show the student's name and a
 * default avatar first, then ask ImageLoader for the remote avatar when the uid parses to a
 * positive number. Inflated rows are reused through view holders kept in each view's tag.
 */
package com.nd.slp.exam.teacher.widget.studentlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.studentlist.StudentListView.ClassEntity;
import com.nd.slp.exam.teacher.widget.studentlist.StudentListView.ClassInfo;
import com.nd.slp.exam.teacher.widget.studentlist.StudentListView.Student;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "StudentListAdapter";
    private Context mContext;
    /**
     * Owned by the adapter; setData replaces its contents rather than keeping the caller's list.
     */
    private List<ClassEntity> mData;

    public StudentListAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter. A null argument leaves the adapter empty. The list is swapped for
     * a fresh one before locking, so the lock is taken on the list that is then cleared. It does
     * not call notifyDataSetChanged.
     */
    public void setData(List<ClassEntity> data) {
        if (data == null) {
            mData = new ArrayList<>();
        }
        synchronized (mData) {
            this.mData.clear();
            if (data != null) {
                this.mData.addAll(data);
            }
        }

    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Out-of-range group positions give 0 children here, but getGroup and getChild below do no
        // such check.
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
        // Every group and child reports id 0, which hasStableIds returning false allows.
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
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout parameters are not applied.
            // The holder saves the findViewById lookups on later reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.slp_te_item_student_list_group, null);
            GroupViewHolder holder = new GroupViewHolder();
            holder.collapsed = (ImageView) convertView.findViewById(R.id.icon_collapsed);
            holder.className = (TextView) convertView.findViewById(R.id.class_name);
            convertView.setTag(holder);
        }
        ClassInfo clazz = getGroup(groupPosition);
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        holder.className.setText(clazz.getClassName());
        // The icon is chosen on each bind, so a reused row always matches the group's current
        // expanded state.
        if (isExpanded) {
            holder.collapsed.setImageResource(R.drawable.slp_te_ic_expand8);
        } else {
            holder.collapsed.setImageResource(R.drawable.slp_te_ic_collapse8);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.slp_te_item_student_list_child, null);
            ChildViewHolder holder = new ChildViewHolder();
            holder.headPhoto = (CircleImageView) convertView.findViewById(R.id.head_photo);
            holder.studentName = (TextView) convertView.findViewById(R.id.student_name);
            convertView.setTag(holder);
        }
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        Student student = getChild(groupPosition, childPosition);
        holder.studentName.setText(student.getName());
        // Reset to the default first so a reused row does not keep the previous student's photo
        // while the remote image loads or when there is none.
        holder.headPhoto.setImageResource(student.getDefaultImageResid());
        long uid = 0;
        // An empty or null uid stays 0, and only the default avatar is shown. A uid that is not a
        // decimal number makes Long.parseLong throw.
        if (!TextUtils.isEmpty(student.getUid())) {
            uid = Long.parseLong(student.getUid());
        }
        LogUtil.d(TAG, "uid = " + uid);
        // For example, uid "1024" parses to 1024 and its avatar URL comes from
        // CommonBiz.getRealAvatarUrl. A uid of "0" or a negative value skips the load.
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

    class GroupViewHolder {
        public ImageView collapsed;
        public TextView className;
    }

    class ChildViewHolder {
        public CircleImageView headPhoto;
        public TextView studentName;
    }

}
