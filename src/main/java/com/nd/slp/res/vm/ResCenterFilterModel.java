/*
 * Backs the resource center filter panel through data binding by wrapping a FilterConditions
 * object passed in by the caller. Getters read values from conditions and derive labels and
 * visibility from the role reported by UserInfoBiz: teachers choose a period under a no-course
 * type, and students choose a course. Most setters write into conditions and then call
 * notifyChange, which makes every bound property be read again. The two delete-icon flags are the
 * only state held here apart from the conditions.
 */
package com.nd.slp.res.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.res.FilterConditions;

/**
 * 资源中心筛选条件
 */
public class ResCenterFilterModel extends BaseObservable {

    /**
     * Held by reference, so writes through these setters change the same object the caller passed
     * in.
     */
    private FilterConditions conditions;
    private Resources resources;

    private boolean showDeleteKnowledgeIcon;
    private boolean showDeleteQuotaIcon;

    public ResCenterFilterModel(Resources resources, FilterConditions conditions) {
        this.conditions = conditions;
        this.resources = resources;
    }

    public FilterConditions getConditions() {
        return conditions;
    }

    public void setConditions(FilterConditions conditions) {
        this.conditions = conditions;
        notifyChange();
    }

    /**
     * Returns a string resource id, not text. The teacher or student variant is chosen from the
     * role on every read.
     */
    @Bindable
    public int getNoCourseTypeText() {
        return (UserInfoBiz.getInstance().isMatchingRole("TEACHER") ? R.string.slp_res_center_filter_category_no_course_tea_text
                : R.string.slp_res_center_filter_category_no_course_stu_text);
    }

    /**
     * STUS is the same value isShowCoursesLayout tests the no-course type against.
     */
    @Bindable
    public String getNoCourseTypeViewTag() {
        return (UserInfoBiz.getInstance().isMatchingRole("TEACHER") ? "TCHS" : "STUS");
    }

    @Bindable
    public String getNoCourseType() {
        return conditions.getNoCourseType();
    }

    public void setNoCourseType(String type) {
        conditions.setNoCourseType(type);
        notifyChange();
    }

    public boolean isShowPeriod() {
        return UserInfoBiz.getInstance().isMatchingRole("TEACHER") && "NONE".equals(conditions.getNoCourseType());
    }

    public void setCourseCode(String courseCode) {
        this.conditions.setCourseCode(courseCode);
        notifyChange();
    }

    @Bindable
    public String getResOrigin() {
        return conditions.getResOrigin();
    }

    /**
     * Unlike most setters this does not call notifyChange, so bound views keep the old origin
     * until some other change notifies. setAssetType behaves the same way.
     */
    public void setResOrigin(String origin) {
        this.conditions.setResOrigin(origin);
    }

    @Bindable
    public String getAssetType() {
        return conditions.getAssetType();
    }

    public void setAssetType(String assets) {
        this.conditions.setAssetType(assets);
    }

    @Bindable
    public String getEduPeriod() {
        return conditions.getEduPeriod();
    }

    public void setEduPeriod(String eduPeriod) {
        conditions.setEduPeriod(eduPeriod);
        notifyChange();
    }

    /**
     * A null or empty knowledge name shows the localized "all" label instead. getKnowledge()
     * itself must be non-null here.
     */
    @Bindable
    public String getKnowledgeName() {
        return TextUtils.isEmpty(conditions.getKnowledge().getKnowledgeName()) ? resources.getString(R.string.slp_res_center_filter_knowledge_all_text) : conditions.getKnowledge().getKnowledgeName();
    }

    /**
     * Turns a null quota code into an empty string, so bindings never receive null.
     */
    @Bindable
    public String getQuotaBizCode() {
        return TextUtils.isEmpty(conditions.getKnowledge().getQuotaBizCode()) ? "" : conditions.getKnowledge().getQuotaBizCode();
    }

    @Bindable
    public boolean isShowKnowledgeQuota() {
        return !TextUtils.isEmpty(conditions.getKnowledge().getQuotaBizCode());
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
     * With no knowledge code, both delete icons are hidden; with a code but no quota code, only
     * the quota icon is hidden. When both codes are present the flags keep their previous values.
     * knowledge must be non-null.
     */
    public void setKnowledge(FilterConditions.KnowledgeCondition knowledge) {
        conditions.setKnowledge(knowledge);
        if (TextUtils.isEmpty(knowledge.getKnowledgeCode())) {
            showDeleteKnowledgeIcon = false;
            showDeleteQuotaIcon = false;
        } else if (TextUtils.isEmpty(knowledge.getQuotaCode())) {
            showDeleteQuotaIcon = false;
        }
        notifyChange();
    }

    /**
     * The no-course type is dereferenced directly, so it must be non-null whenever the role is
     * STUDENT. The && stops the check for other roles.
     */
    @Bindable
    public boolean isShowCoursesLayout() {
        return UserInfoBiz.getInstance().isMatchingRole("STUDENT") && !conditions.getNoCourseType().equals("STUS");
    }

    /**
     * Teachers see the knowledge row once a period is chosen under the NONE type, and students
     * once a course code is set while the course layout shows. Any other role never sees it.
     */
    @Bindable
    public boolean isShowKnowledgeLayout() {
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            return isShowPeriod() && !TextUtils.isEmpty(conditions.getEduPeriod());
        } else if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")){
            return isShowCoursesLayout() && !TextUtils.isEmpty(conditions.getCourseCode());
        }else{
            return false;
        }
    }
}
