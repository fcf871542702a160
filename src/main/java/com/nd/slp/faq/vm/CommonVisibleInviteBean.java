/*
 * Observable form state linking a visible range to teacher invitation: choosing student-only
 * visibility clears any chosen teacher and disables inviting, and disabling range selection also
 * disables inviting. Each setter notifies its own BR property, so bound views refresh
 * individually.
 */
package com.nd.slp.faq.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.faq.BR;

public class CommonVisibleInviteBean extends BaseObservable{
    /**
     * Starts as "all"; both enabled flags start false until their setters run.
     */
    private String visibleRange = "all";
    private String teacherUid;
    private String teacherName;

    private boolean visibleRangeEnabled;
    private boolean inviteTeacherEnabled;

    public CommonVisibleInviteBean() {
    }

    @Bindable
    public String getVisibleRange() {
        return visibleRange;
    }

    /**
     * visibleRange must be non-null, since equals is called on it.
     */
    public void setVisibleRange(String visibleRange) {
        this.visibleRange = visibleRange;
        notifyPropertyChanged(BR.visibleRange);

        // Example: switching to "student_visible" sets teacherUid and teacherName to null and
        // inviteTeacherEnabled to false; any other value sets inviteTeacherEnabled to true.
        if(visibleRange.equals("student_visible")){
            //如果可见范围为仅学生，则不能邀请老师
            setTeacherUid(null);
            setTeacherName(null);
            setInviteTeacherEnabled(false);
        }else {
            setInviteTeacherEnabled(true);
        }

    }

    @Bindable
    public String getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
        notifyPropertyChanged(BR.teacherUid);
    }

    @Bindable
    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
        notifyPropertyChanged(BR.teacherName);
    }

    @Bindable
    public boolean isVisibleRangeEnabled() {
        return visibleRangeEnabled;
    }

    public void setVisibleRangeEnabled(boolean visibleRangeEnabled) {
        this.visibleRangeEnabled = visibleRangeEnabled;
        notifyPropertyChanged(BR.visibleRangeEnabled);

        /*
         * 必须做判断
         * 不可设置可见范围，则不能邀请老师
         * 或者可见范围为仅学生，则不能邀请老师
         * 否则可以邀请老师
         */
        if(!visibleRangeEnabled || visibleRange.equals("student_visible")){
            setInviteTeacherEnabled(false);
        }else {
            setInviteTeacherEnabled(true);
        }

    }

    @Bindable
    public boolean isInviteTeacherEnabled() {
        return inviteTeacherEnabled;
    }

    public void setInviteTeacherEnabled(boolean inviteTeacherEnabled) {
        this.inviteTeacherEnabled = inviteTeacherEnabled;
        notifyPropertyChanged(BR.inviteTeacherEnabled);
    }
    
}
