/*
 * Shows one cell per class with the course icon and the course display name. It highlights the
 * cell whose course equals the string last given to updateCurCourse. The icon URL comes from the
 * cached system config, and CommonBiz fills in the name from the course dictionary code.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.SystemConfigCacheBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * <p>Title:CourseSelectAdapter</p>
 * <p>Description: 强化培训选择课程adapter </p>
 */
public class CourseSelectAdapter extends BaseRefrenceAdapter<TeacherClassInfo>{

    /**
     * Null or empty until updateCurCourse is called, and then no cell is highlighted.
     */
    private String mCurCourse;

    public CourseSelectAdapter(List<TeacherClassInfo> datas) {
        super(datas);
    }

    //修改当前选中课程
    public void updateCurCourse(String curCourse) {
        // Redrawing is needed because the highlight colour is only chosen in getView.
        mCurCourse = curCourse;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Context context = parent.getContext();

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_learning_analyse, null);
        }

        ImageView ivIcon = ViewHolder.get(convertView, R.id.img_item_icon);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_item_name);

        //获取班级列表信息
        TeacherClassInfo classInfo =getItem(position);

        // Several classes can share a course, and then each of their cells is highlighted
        // together.
        String course = classInfo.getCourse();

        //加载课程图片
        String courseUrl = SystemConfigCacheBiz.instance().getCourseImageUrl("normal", "120", course);
        // The "normal" and "120" arguments select the variant of the course image from the config
        // cache.
        ImageLoader.getInstance().displayImage(courseUrl, ivIcon, Constant.COURSE_LARGE_ICON_OPTIONS);

        //加载课程名称
        CommonBiz.displayCodeTypeName(DictTypeConstant.DT_COURSE, course, tvName);

        // Exact, case-sensitive match of course codes; every other cell is reset to grey, which
        // clears colour left on recycled views.
        if (!TextUtils.isEmpty(mCurCourse) && mCurCourse.equals(course)) {
            tvName.setTextColor(context.getResources().getColor(R.color.slp_main_color));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.slp_color_666666));
        }

        return convertView;
    }

}
