/*
 * Holds one question's detail as Jackson binds it from a JSON response. Each underscore-named
 * getter and setter pair maps to the JSON key of the same name, and unknown keys are skipped. Most
 * accessors pass fields straight through, but two getters build display text at call time:
 * getCreateDateStr formats create_date, and getGrade joins grade with edu_period. Both work from
 * the current fields on every call, so the order in which the setters ran does not change what
 * they return.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo;
import com.nd.android.slp.teacher.utils.DateUtil;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqCenterQuestionDetailResponse {

    /**
     * Fallback text for the creation time. getCreateDateStr returns it only while create_date is
     * null, so a value set here is hidden once create_date is set.
     */
    private String createDateStr;
    private String question_id;// 答疑ID
    private String title;// 标题
    private String content;// 内容
    private String course;// 科目
    private String status;// 解决状态
    private List<AttachInfo> attachments;// 获取答疑附件
    private String ask_user_id;// 答疑用户ID
    private String ask_user_name;// 答疑用户名称
    private String grade;// 年级
    /**
     * Read by getGrade to pick the label placed before a four-digit grade; values other than P1,
     * P2 and P3 leave grade unchanged.
     */
    private String edu_period;
    private String school_name;// 学校名称
    private Date create_date;// 创建日期
    private String target_range;// 答疑目标范围
    private String assign_teacher_id; // 点名老师的历史问答指定老师ID
    private String assign_teacher_name; // 点名老师的历史问答指定老师名称
    private FaqCenterAnswerInfo accepted_answer;// 被采纳的答案
    private List<FaqCenterAnswerInfo> answers;// 所有相关的答案

    /**
     * Jackson creates instances through this no-arg constructor.
     */
    public FaqCenterQuestionDetailResponse() {
    }
    
    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    /**
     * Worked out on each call rather than stored: a non-null create_date wins and is formatted
     * from its epoch milliseconds with the yyyy-MM-dd HH:mm pattern, otherwise the value from
     * setCreateDateStr, possibly null, is returned.
     */
    public String getCreateDateStr() {
        
        if(create_date != null){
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

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AttachInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachInfo> attachments) {
        this.attachments = attachments;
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

    /**
     * Builds a display label only when the whole grade matches four leading digits followed by
     * anything and edu_period is P1, P2 or P3; for example grade 2016 with edu_period P2 gives
     * 初中-2016级.
     */
    public String getGrade() {
       
        if (grade != null && edu_period != null && grade.matches("\\d{4}.*")) {
            if ("P1".equals(edu_period)) {
                return "小学-" + grade + "级";
            } else if ("P2".equals(edu_period)) {
                return "初中-" + grade + "级";
            } else if ("P3".equals(edu_period)) {
                return "高中-" + grade + "级";
            }
        }
        // Reached for a null grade or edu_period, a grade not starting with four digits, or an
        // edu_period outside P1, P2 and P3, so the stored value comes back untouched.
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public String getTarget_range() {
        return target_range;
    }

    public void setTarget_range(String target_range) {
        this.target_range = target_range;
    }

    public String getAssign_teacher_id() {
        return assign_teacher_id;
    }

    public void setAssign_teacher_id(String assign_teacher_id) {
        this.assign_teacher_id = assign_teacher_id;
    }

    public String getAssign_teacher_name() {
        return assign_teacher_name;
    }

    public void setAssign_teacher_name(String assign_teacher_name) {
        this.assign_teacher_name = assign_teacher_name;
    }

    public FaqCenterAnswerInfo getAccepted_answer() {
        return accepted_answer;
    }

    public void setAccepted_answer(FaqCenterAnswerInfo accepted_answer) {
        this.accepted_answer = accepted_answer;
    }

    public List<FaqCenterAnswerInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<FaqCenterAnswerInfo> answers) {
        this.answers = answers;
    }

}
