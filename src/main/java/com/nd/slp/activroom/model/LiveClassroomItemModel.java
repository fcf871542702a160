/*
 * Wraps one live lesson item bean for list binding. Course and grade codes are turned into display
 * names through code lists the caller passes in. Start time, counts and actual duration are
 * derived into display strings. State checks read the bean's lesson_state, apply_state and
 * live_type. setEnrollState changes the same bean that getItemBean returns, so holders of the bean
 * see the change, then calls notifyChange so every bound property is re-read.
 */
package com.nd.slp.activroom.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.activroom.helper.CoursePicIdGetUtil;
import com.nd.slp.activroom.network.bean.LiveClassroomItemBean;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 公共-直播课数据模型
 */
public class LiveClassroomItemModel extends BaseObservable {
    private LiveClassroomItemBean itemBean;

    //缓存课程信息
    private List<CommonCodeItemBean> courses;
    //缓存年级信息
    private List<CommonCodeItemBean> grades;

    //applyStatus
    private List<CommonCodeItemBean> applyStatus;

    public LiveClassroomItemModel(LiveClassroomItemBean item, List<CommonCodeItemBean> courses, List<CommonCodeItemBean> grades, List<CommonCodeItemBean> applyStatus) {
        this.itemBean = item;
        this.courses = courses;
        this.grades = grades;
        this.applyStatus = applyStatus;
    }

    public LiveClassroomItemBean getItemBean() {
        return itemBean;
    }

    @Bindable
    public String getCoverImg() {
        return itemBean.getCover_img();
    }

    @Bindable
    public String getTitle() {
        return itemBean.getTitle();
    }

    /**
     * Linear search for an exact code match in courses, which must not be null. When no entry
     * matches, the raw code is returned, so an unknown course shows its code as the name.
     */
    @Bindable
    public String getCourseName() {
        // 1 对界面显示时， course为名字， item code为code，把course的code需要转为名字
        for (CommonCodeItemBean course :
                courses) {
            if (course.getCode().equals(itemBean.getCourse())) {
                return course.getName();
            }
        }

        return itemBean.getCourse();
    }

    /**
     * For each grade code on the item, the name of the first matching entry is appended. Codes
     * with no match are dropped, so the result can be shorter than the item's grade list. Order
     * follows the item's list.
     */
    @Bindable
    public List<String> getGradeNames() {
        List<String> gradeNames = new ArrayList<>();

        // 把当前item的年级code转为年级名字
        for (String gradeCode :
                itemBean.getGrade()) {
            for (CommonCodeItemBean grade : grades) {
                if (gradeCode.equals(grade.getCode())) {
                    gradeNames.add(grade.getName());
                    break;
                }
            }

        }

        return gradeNames;
    }

    /**
     * start_time is treated as epoch milliseconds. The pattern has two spaces between the date and
     * the time, unlike the detail model. A new formatter is built on each call.
     */
    @Bindable
    public String getStartDateFormatted() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault());
        return sdf.format(new Date(itemBean.getStart_time()));
    }

    @Bindable
    public String getApplyCount() {
        return String.valueOf(itemBean.getEnroll_student_count());
    }

    @Bindable
    public String getJoinStudentCount() {
        return String.valueOf(itemBean.getJoin_student_count());
    }

    public int getLiveType() {
        return itemBean.getLive_type();
    }

    /**
     * Seconds are split into zero-padded hh:mm:ss. For example, 3725 gives hour 1, min
     * (3725-3600)/60 = 2 and sec 3725%60 = 5, so "01:02:05". Hours are not capped, so 360000 gives
     * "100:00:00".
     */
    @Bindable
    public String getActualDuration() {
        long time = itemBean.getActual_duration();
        long hour = (time / 3600); //时
        long min = ((time - hour*3600) / 60); //分
        long sec = (time % 60);// 秒

        String duration = (hour < 10 ? "0" + hour : "" + hour) + ":" + (min < 10 ? "0" + min : "" + min) + ":" + (sec < 10 ? "0" + sec : "" + sec);
        return String.format(AppContextUtils.getContext().getString(R.string.slp_live_classroom_duration), duration);
    }

    @Bindable
    public Drawable getCourseImageResId() {
        String courseCode = itemBean.getCourse();
         return CoursePicIdGetUtil.getCoursePicId(courseCode);
    }

    /**
     * 直播课程是否已经开始
     *
     * @return
     */
    public boolean isCourseStart() {
        // 三种状态 no_start under_way finished
        return !itemBean.getLesson_state().contentEquals("no_start");
    }

    public boolean isCanGotoStudy() {
        return itemBean.getLesson_state().contentEquals("under_way");
    }

    public boolean isEnroll() {
        return itemBean.getApply_state().contentEquals("applyed");
    }

    public boolean isInteractiveCourse() {
        return getLiveType() == 0;
    }

    /**
     * For example, live_type 0 with 120 enrolled gives true, and 119 gives false. A
     * non-interactive lesson always gives false.
     */
    public boolean isFullEnroll() {
        // 互动直播课程 报名人数大于等于120 不可点名
        return isInteractiveCourse() && (itemBean.getEnroll_student_count() >= 120);
    }

    public String getLessonId(){
        return itemBean.getLive_lesson_id();
    }
    /**
     * The previous apply_state is not checked, so call this only when the state actually flips. A
     * repeated call shifts the count by one again, and the count has no lower bound.
     */
    public void setEnrollState(boolean isEnroll) {
        // 报名则课程状态改为已报名，否则改为未报名"no_apply"
        itemBean.setApply_state(isEnroll?"applyed":"no_apply");

        // 报名则报名人数+1，否则-1
        itemBean.setEnroll_student_count(isEnroll?itemBean.getEnroll_student_count()+1:itemBean.getEnroll_student_count()-1);
        notifyChange();
    }

    @Bindable
    public int getShowTeacherCancelLabel(){
        // The comparison ignores case, so "TEACHER_CANCEL" also shows the label. Any other state,
        // including null, gives GONE.
        return "teacher_cancel".equalsIgnoreCase(itemBean.getLesson_state())?View.VISIBLE:View.GONE;
    }
}
