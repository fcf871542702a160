/*
 * Holds one question, read with Jackson while skipping unknown JSON properties; the class is
 * Serializable. getStatusText and getDrawble turn the status string into a label and an icon by
 * looking up resources through the FaqListFragment passed in. With a null fragment, getStatusText
 * returns empty text and getDrawble returns null. getCreateDateStr and getGrade follow the same
 * rules as in FaqCenterAnswerInfo, and the other members are plain getters and setters.
 */
package com.nd.slp.faq.teacher.entity;

import android.graphics.drawable.Drawable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.teacher.fragment.FaqListFragment;
import com.nd.slp.faq.teacher.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 问答标题
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqCenterQuestionInfo  implements Serializable{
    private String question_id;//问题ID
    private String title;//标题
    private String content;//内容
    private String status;//状态:waiting;unresolved;resolved
    private int answerer_count;
    private List<AttachInfo> attachments;

    private String course;//学科名称
    private String grade;//年级名称:小学-1级
    private String edu_period;
    /**
     * Fallback only: getCreateDateStr uses it just while create_date is null.
     */
    private String createDateStr;//创建时间
    private Date create_date;//创建时间


    private String ask_user_id;//提问者ID
    private String ask_user_name;//提问者名称

    private String role;//角色

    private String school_name;//学校名称
    private String professional_title;//职务名称
    private int teach_years;//教龄

    private List<KnowledgeTagInfo> tags;

    public FaqCenterQuestionInfo() {
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getStatusText(FaqListFragment view){
        // Starts empty, so any status other than the three matched below, including null, yields
        // an empty label rather than null.
        String text="";
        // A null fragment returns here, before getString is called on it.
        if (view==null)
            return "";
        // Matching is exact and case-sensitive: "resolved" uses the resolved filter string,
        // "unresolved" the wait_answer string and "waiting" the pending string. A value such as
        // "Resolved" falls through to the empty label.
        if ("resolved".equals(status)){
            text = view.getString(R.string.slp_faq_center_filter_resolved);
        }else if ("unresolved".equals(status)){
            text = view.getString(R.string.slp_faq_center_filter_wait_answer);
        }else if ("waiting".equals(status)){
            text = view.getString(R.string.slp_faq_center_filter_pending);
        }
        return text;
    }

    public Drawable getDrawble(FaqListFragment view){
        // Null comes back both for a null fragment and for an unmatched status, so callers must
        // handle null before using the icon.
        Drawable drawable = null;
        if (view==null)
            return null;
        if ("resolved".equals(status)){
            // Each branch looks up a Drawable through the fragment's Resources, keyed by the same
            // three status values as getStatusText.
            drawable = view.getResources().getDrawable(R.drawable.slp_faq_center_resolved);
        }else if ("unresolved".equals(status)){
            drawable = view.getResources().getDrawable(R.drawable.slp_faq_center_unresolved);

        }else if ("waiting".equals(status)){
            drawable = view.getResources().getDrawable(R.drawable.slp_faq_center_wait);

        }
        return drawable;
    }

    public String getCreateDateStr() {
        // create_date wins over createDateStr; the Date's epoch milliseconds go to
        // DateUtil.formatDate with a pattern that stops at minutes.
        if (create_date != null) {
            return DateUtil.formatDate(create_date.getTime(), "yyyy-MM-dd HH:mm");
        }
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getAsk_user_id() {
        return ask_user_id;
    }

    public void setAsk_user_id(String ask_user_id) {
        this.ask_user_id = ask_user_id;
    }

    public String getAsk_user_name() {
        return ask_user_name;
    }

    public void setAsk_user_name(String ask_user_name) {
        this.ask_user_name = ask_user_name;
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

    public int getTeach_years() {
        return teach_years;
    }

    public void setTeach_years(int teach_years) {
        this.teach_years = teach_years;
    }

    public int getAnswerer_count() {
        return answerer_count;
    }

    public void setAnswerer_count(int answerer_count) {
        this.answerer_count = answerer_count;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getGrade() {
        // Same rule as FaqCenterAnswerInfo.getGrade: the whole string must match, so grade needs
        // four leading digits. For example, "1234" with "P3" gives "高中-1234级", while "12" stays
        // "12".
        if(grade!=null && edu_period!=null && grade.matches("\\d{4}.*")) {
            if ("P1".equals(edu_period)) {
                return "小学-" + grade + "级";
            }else if ("P2".equals(edu_period)) {
                return "初中-" + grade + "级";
            }else if ("P3".equals(edu_period)) {
                return "高中-" + grade + "级";
            }
        }
        // Returned unchanged for null fields, fewer than four leading digits, or a period outside
        // P1 to P3.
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

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public List<AttachInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachInfo> attachments) {
        this.attachments = attachments;
    }

    public List<KnowledgeTagInfo> getTags() {
        return tags;
    }

    public void setTags(List<KnowledgeTagInfo> tags) {
        this.tags = tags;
    }
}
