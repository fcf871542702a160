/*
 * Carries the full detail of one question as decoded from the server, including the question's
 * answers, attachments and knowledge tags. Most members are plain accessors filled by Jackson. Two
 * getters derive display text instead of returning the stored field. getCreateDateStr formats
 * create_date when it is present. getGrade prefixes a school-stage label chosen from edu_period.
 */
package com.nd.slp.faq.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;
import com.nd.slp.faq.teacher.entity.KnowledgeTagInfo;
import com.nd.slp.faq.teacher.utils.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * Unknown keys in the payload are ignored rather than throwing.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class FaqCenterQuestionDetailResponse {

    private String question_id;
    private String title;
    private String content;
    private String course; // 问题学科code            
    private List<AttachInfo> attachments; // 资源信息列表
    private String ask_user_id;
    private String ask_user_name;// 	提问人名称
    private String status; //     问题状态(NO_ANSWER/ACCEPTED/SOLVED/CLOSED)
    private String grade;
    private String school_name;//      校区名称
    /**
     * This is the authoritative timestamp. When it is set, getCreateDateStr derives its text from
     * it.
     */
    private Date create_date;
    /**
     * This string is only a fallback that getCreateDateStr returns when create_date is null, so
     * setting it has no visible effect while a date exists.
     */
    private String createDateStr;
    private String target_range;// 指定知识送达范围(SCHOOL/COUNTRY)
    private String assign_teacher_id; // 问题的指定老师id
    private String assign_teacher_name; //     问题的指定老师姓名
    private FaqCenterAnswerInfo accepted_answer; //被采纳的答案(对应status为ACCEPTED)
    private List<FaqCenterAnswerInfo> answers; //全部答案列表(对应status为非ACCEPTED)
    private String edu_period;//教育阶段    
    private List<KnowledgeTagInfo> tags;

    public String getEdu_period() {
		return edu_period;
	}
	public void setEdu_period(String edu_period) {
		this.edu_period = edu_period;
	}
	public String getCreateDateStr() {
    	// The Date is converted to epoch milliseconds and formatted by DateUtil. For example, a
    	// date of 3 March 2020 at 14:05 yields "2020-03-03 14:05", and the stored createDateStr is
    	// ignored.
    	if(create_date != null){
    		return DateUtil.formatDate(create_date.getTime(), "yyyy-MM-dd HH:mm");
    	}
    	
    	// With no date, the caller gets whatever was set, which may be null.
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
    public String getGrade() {
    	//如果年级不带有学段，补充学段信息 
    	if(grade != null && edu_period!= null){
    		// String.matches must match the whole string, so this requires the grade to begin with
    		// four digits. A value like "2015" passes, while an already-labelled "初中-2015" fails
    		// and is returned unchanged.
    		if(grade.matches("\\d{4}.*")){ // 再次保证年级的正确性 
    			// For example, grade "2015" with edu_period "P2" yields "初中-2015级".
    			if("P1".equals(edu_period)){
	    			return "小学-" + grade + "级";
	    		}else if("P2".equals(edu_period)){
	    			return "初中-" + grade + "级";
	    		}else if("P3".equals(edu_period)){
	    			return "高中-" + grade + "级";
	    		}
    		}
    	}
        // This is reached when grade or edu_period is null, when the digit check fails, or when
        // edu_period is anything other than P1, P2 or P3.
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
    
    public List<KnowledgeTagInfo> getTags() {
        return tags;
    }
    public void setTags(List<KnowledgeTagInfo> tags) {
        this.tags = tags;
    }
}
