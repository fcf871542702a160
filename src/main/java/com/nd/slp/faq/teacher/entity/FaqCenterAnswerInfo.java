/*
 * Holds one answer to a question, read with Jackson while skipping unknown JSON properties; the
 * class is Serializable and extends BaseObservable for Android data binding. Most members are
 * plain getters and setters, but four read methods derive display values instead. isTeacher lets
 * the role override a stored flag, and getCreateDateStr prefers the Date over stored text.
 * getGrade adds a prefix chosen by edu_period to four-digit grades, and isCurrentUserAnswer
 * compares the author with the signed-in user from UserInfoBiz.
 */
package com.nd.slp.faq.teacher.entity;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.faq.teacher.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 问答详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqCenterAnswerInfo extends BaseObservable implements Serializable{
    private String answer_id;//回答ID
    private String answer_user;//回答者ID
    private String answer_user_name;//回答者
    private String content;//回答内容
    private Date create_date;//创建时间
    /**
     * Fallback text only: getCreateDateStr returns it just while create_date is null, so setting
     * it has no visible effect once a Date is set.
     */
    private String createDateStr;//创建时间

    /**
     * These flags are kept as raw ints; nothing here reads them as booleans or limits their
     * values.
     */
    private int is_accepted;//采纳
    private int support_count; //赞同数
    private int oppose_count; //反对数
    private int is_supported;//已赞同
    private int is_opposed;//已反对

    private String grade;//年级名称;小学-1级
    private String edu_period;
    private String role;
    /**
     * Consulted only when role is not exactly "TEACHER"; see isTeacher.
     */
    private boolean isTeacher;
    private int comment_count;
    private String school_name;//学校名称
    private String professional_title;//职务名称
    private int teach_years;//教龄
    private List<AttachInfo> attachments;
    private List<KnowledgeTagInfo> tags;

    public FaqCenterAnswerInfo() {
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public boolean isTeacher() {
        // A role of exactly "TEACHER" (case-sensitive) returns true whatever the flag says, so
        // setTeacher(false) cannot make such an answer non-teacher. Any other role, including null
        // or "teacher", falls back to the stored flag.
        if (role != null && "TEACHER".equals(role)) {
            return true;
        }
        return isTeacher;
    }

    public boolean isCurrentUserAnswer(){
        // Returns false when answer_user is null or empty, before the user lookup runs. Otherwise
        // it is true only when answer_user equals the id of the user UserInfoBiz currently holds,
        // so the result changes if a different user signs in.
        return !TextUtils.isEmpty(answer_user) && answer_user.equals(UserInfoBiz.getInstance().getUserInfo().getId());
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public String getCreateDateStr() {
        if (create_date != null) {
            // Passes the Date's epoch milliseconds to DateUtil.formatDate with a pattern that
            // stops at minutes, leaving out seconds.
            return DateUtil.formatDate(create_date.getTime(), "yyyy-MM-dd HH:mm");
        }
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getAnswer_user() {
        return answer_user;
    }

    public void setAnswer_user(String answer_user) {
        this.answer_user = answer_user;
    }

    public String getAnswer_user_name() {
        return answer_user_name;
    }

    public void setAnswer_user_name(String answer_user_name) {
        this.answer_user_name = answer_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public int getIs_accepted() {
        return is_accepted;
    }

    public void setIs_accepted(int is_accepted) {
        this.is_accepted = is_accepted;
    }

    public int getSupport_count() {
        return support_count;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public int getOppose_count() {
        return oppose_count;
    }

    public void setOppose_count(int oppose_count) {
        this.oppose_count = oppose_count;
    }

    public int getIs_supported() {
        return is_supported;
    }

    public void setIs_supported(int is_supported) {
        this.is_supported = is_supported;
    }

    public int getIs_opposed() {
        return is_opposed;
    }

    public void setIs_opposed(int is_opposed) {
        this.is_opposed = is_opposed;
    }

    public String getGrade() {
        // The regex must match the whole string, so grade needs four leading digits and may have
        // anything after them. For example, "1234" with edu_period "P2" gives "初中-1234级", while
        // "123" or "12a4" skip this block.
        if(grade!=null && edu_period!=null && grade.matches("\\d{4}.*")) {
            if ("P1".equals(edu_period)) {
                return "小学-" + grade + "级";
            }else if ("P2".equals(edu_period)) {
                return "初中-" + grade + "级";
            }else if ("P3".equals(edu_period)) {
                return "高中-" + grade + "级";
            }
        }
        // Reached for a null grade or period, a grade without four leading digits, or an
        // edu_period other than P1, P2 or P3; in each case grade is returned unchanged.
        return grade;

    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getProfessional_title() {
        return professional_title;
    }

    public void setProfessional_title(String professional_title) {
        this.professional_title = professional_title;
    }

    public List<AttachInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachInfo> attachments) {
        this.attachments = attachments;
    }

    public int getTeach_years() {
        return teach_years;
    }

    public void setTeach_years(int teach_years) {
        this.teach_years = teach_years;
    }

    public List<KnowledgeTagInfo> getTags() {
        return tags;
    }

    public void setTags(List<KnowledgeTagInfo> tags) {
        this.tags = tags;
    }
}
