/*
 * Adapts a FilterConditions object for data binding in a knowledge filter panel. Getters read the
 * conditions, and setters write into that same object; most setters then call notifyChange so
 * every binding refreshes. Whether the user matches the TEACHER or STUDENT role, asked of
 * UserInfoBiz on each call, decides which text, tag and sections appear. Two local flags track
 * whether the knowledge and quota delete icons show.
 */
package com.nd.slp.student.exam.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.student.exam.network.bean.FilterConditions;

/**
 * Exam knowledge filter view model
 */

public class ExamKnowledgeFilterModel extends BaseObservable{

    /**
     * Used only to resolve the fallback label in getKnowledgeName.
     */
    private Resources resources;
    private FilterConditions conditions;
    /**
     * These UI flags live outside FilterConditions; setKnowledge may reset them to false but never
     * sets them true.
     */
    private boolean showDeleteKnowledgeIcon;
    private boolean showDeleteQuotaIcon;

    public ExamKnowledgeFilterModel(Resources resources, FilterConditions conditions) {
        this.conditions = conditions;
        this.resources = resources;
    }

    public FilterConditions getConditions() {
        return conditions;
    }

    public void setConditions(FilterConditions conditions) {
        this.conditions = conditions;
        // A full notifyChange rather than a single property refresh, because every bindable getter
        // reads from the replaced object.
        notifyChange();
    }

    /**
     * Get tips for no course type filter item
     * @return string resource id
     */
    @Bindable
    public int getNoCourseTypeText() {
        return UserInfoBiz.getInstance().isMatchingRole("TEACHER")
                ? R.string.slp_exam_wrong_center_filter_category_no_course_tea_text
                : R.string.slp_exam_wrong_center_filter_category_no_course_stu_text;
    }

    /**
     * Get no course type view tag
     */
    @Bindable
    public String getNoCourseTypeViewTag() {
        // Students get "STUS", the same value isShowCoursesLayout compares the no-course type
        // against.
        return UserInfoBiz.getInstance().isMatchingRole("TEACHER")
                ? "TCHS" : "STUS";
    }

    /**
     * Get no course type
     */
    @Bindable
    public String getNoCourseType() {
        return conditions.getNoCourseType();
    }

    public void setNoCourseType(String noCourseType) {
        this.conditions.setNoCourseType(noCourseType);
        notifyChange();
    }

    /**
     * 教师且无课程类型为NONE时是否显示学段
     * @return true - 显示学段
     */
    public boolean isShowPeriod() {
        // Not bindable itself; it feeds isShowKnowledgeLayout. True only for a teacher whose
        // no-course type equals "NONE"; a null type gives false.
        return UserInfoBiz.getInstance().isMatchingRole("TEACHER")
                && "NONE".equals(this.conditions.getNoCourseType());
    }

    /**
     * 设置课程编码
     * @param courseCode 课程编码
     */
    public void setCourseCode(String courseCode) {
        this.conditions.setCourseCode(courseCode);
        notifyChange();
    }

    /**
     * 获取资源来源类型
     */
    @Bindable
    public String getResOrigin() {
        return conditions.getResOrigin();
    }

    public void setResOrigin(String resOrigin) {
        // Unlike most setters here, this does not call notifyChange, so bound views show the new
        // value only after some later notification.
        this.conditions.setResOrigin(resOrigin);
    }

    /**
     * 获取素材类型
     */
    @Bindable
    public String getAssetType() {
        return conditions.getAssetType();
    }

    public void setAssetType(String assetType) {
        this.conditions.setAssetType(assetType);
    }

    @Bindable
    public String getEduPeriod() {
        return conditions.getEduPeriod();
    }

    /**
     * 设置学段
     * @param eduPeriod 学段
     */
    public void setEduPeriod(String eduPeriod) {
        this.conditions.setEduPeriod(eduPeriod);
        notifyChange();
    }

    /**
     * Knowledge name text
     * @return knowledgeName
     */
    @Bindable
    public String getKnowledgeName() {
        // 返回知识点名称，没有取“全部”
        return TextUtils.isEmpty(this.conditions.getKnowledge().getKnowledgeName())
                ? resources.getString(R.string.slp_exam_wrong_center_all)
                : this.conditions.getKnowledge().getKnowledgeName();
    }

    /**
     * Get quota biz code
     */
    @Bindable
    public String getQuotaBizCode() {
        // TextUtils.isEmpty is also true for null, so a null quota code comes back as an empty
        // string rather than null.
        return TextUtils.isEmpty(this.conditions.getKnowledge().getQuotaBizCode())
                ? "" : this.conditions.getKnowledge().getQuotaBizCode();
    }

    @Bindable
    public boolean isShowKnowledgeQuota() {
        // Visibility follows the same quota code, so an empty or null code hides the quota
        // section.
        return !TextUtils.isEmpty(this.conditions.getKnowledge().getQuotaBizCode());
    }

    @Bindable
    public boolean isShowDeleteKnowledgeIcon() {
        return showDeleteKnowledgeIcon;
    }

    public void setShowDeleteKnowledgeIcon(boolean showDeleteKnowledgeIcon) {
        this.showDeleteKnowledgeIcon = showDeleteKnowledgeIcon;
        notifyChange();
    }

    @Bindable
    public boolean isShowDeleteQuotaIcon() {
        return showDeleteQuotaIcon;
    }

    public void setShowDeleteQuotaIcon(boolean showDeleteQuotaIcon) {
        this.showDeleteQuotaIcon = showDeleteQuotaIcon;
        notifyChange();
    }

    /**
     * Set knowledge if the condition selected
     * @param knowledge selected knowledge condition
     */
    public void setKnowledge(FilterConditions.KnowledgeCondition knowledge) {
        this.conditions.setKnowledge(knowledge);
        // Clearing the knowledge code hides both delete icons. A knowledge with a code but an
        // empty quota code hides only the quota icon. Otherwise both flags keep their current
        // values, and turning them on is left to the setShowDelete setters.
        if (TextUtils.isEmpty(knowledge.getKnowledgeCode())) {
            this.showDeleteKnowledgeIcon = false;
            this.showDeleteQuotaIcon = false;
        } else if (TextUtils.isEmpty(knowledge.getQuotaCode())) {
            this.showDeleteQuotaIcon = false;
        }
        notifyChange();
    }

    /**
     * 学生且无课程类型不为STUS时显示课程布局
     */
    @Bindable
    public boolean isShowCoursesLayout() {
        // For a student, the "STUS" no-course option hides the course list; teachers and other
        // roles never see it from here.
        return UserInfoBiz.getInstance().isMatchingRole("STUDENT")
                && !this.conditions.getNoCourseType().equals("STUS");
    }

    /**
     * 教师：显示学段且学段已选中；学生：显示课程布局且课程已选中
     * @return true - 显示知识点布局
     */
    @Bindable
    public boolean isShowKnowledgeLayout() {
        // A teacher needs the "NONE" no-course type and a chosen period. A student needs the
        // course layout shown and a non-empty course code, so any course code with a type other
        // than "STUS" gives true. Any other role gets false.
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            return isShowPeriod() && !TextUtils.isEmpty(this.conditions.getEduPeriod());
        } else {
            // 学生中心
            return UserInfoBiz.getInstance().isMatchingRole("STUDENT")
                    && isShowCoursesLayout() && !TextUtils.isEmpty(this.conditions.getCourseCode());
        }
    }
}
