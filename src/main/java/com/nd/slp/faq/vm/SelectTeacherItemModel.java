/*
 * Turns one SelectTeacherItemBean into display-ready strings for a bindable teacher-picker row,
 * with a group title supplied by the caller. All values are computed once in the constructor and
 * are then only read.
 */
package com.nd.slp.faq.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.network.bean.SelectTeacherItemBean;
import com.nd.smartcan.content.CsManager;

public class SelectTeacherItemModel extends BaseObservable {
    private String groupTitle;
    private String userId;
    private String userAvatar;
    private String userName;
    private String teachYears;
    private String resolvedNum;
    private String schoolName;

    public SelectTeacherItemModel(Resources resources, SelectTeacherItemBean bean, String groupTitle) {
        this.userId = bean.getUser_id();
        this.groupTitle = groupTitle;
        // The user id must parse as a long for the avatar lookup at size 120; a null or
        // non-numeric id throws NumberFormatException.
        this.userAvatar = CsManager.getRealAvatar(Long.parseLong(bean.getUser_id()), null, 120);
        this.userName = bean.getUser_name();
        // Teaching years and resolved count are put into localized templates from the given
        // Resources.
        this.teachYears = String.format(resources.getString(R.string.slp_teacher_years_suffix), bean.getTeach_years());
        this.resolvedNum = String.format(resources.getString(R.string.slp_faq_question_resolved_num_prefix), bean.getResolved_nums());
        this.schoolName = bean.getSchool_name();
    }

    public String getUserId() {
        return userId;
    }

    @Bindable
    public String getGroupTitle() {
        return groupTitle;
    }

    @Bindable
    public String getUserAvatar() {
        return userAvatar;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getTeachYears() {
        return teachYears;
    }

    @Bindable
    public String getResolvedNum() {
        return resolvedNum;
    }

    @Bindable
    public String getSchoolName() {
        return schoolName;
    }
}
