/*
 * Carries one question as plain fields with snake_case getters and setters: the question text and
 * asker, its grade, course, period and school, its status and target range, the counts, the
 * attachments, its answers and the accepted answer. Nothing is derived between them, so
 * answer_count is not computed from answers, and nothing here checks that accepted_answer is one
 * of answers; each field is only what was set.
 */
package com.nd.slp.faq.network.bean;

import com.nd.slp.sdk.networkx.data.AttachmentBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question as the FAQ server gives it, with its answers and the accepted one.
 */
public class QuestionItemBean implements Serializable {
    private String question_id;
    private String title;
    private String content;
    private String ask_user_id;
    private String ask_user_name;
    /**
     * Kept as text; no date format is parsed here.
     */
    private String create_date;
    private String grade;
    private String course;
    private String edu_period;
    private String school_name;
    /**
     * status and target_range are free text here; no values are checked.
     */
    private String status;
    private String target_range;
    /**
     * Both counts start at 0 and are stored as given, independent of the size of the answers list.
     */
    private int answer_count;
    private int answerer_count;
    /**
     * Both lists start empty rather than null, so a fresh bean can be iterated; a setter given
     * null makes its getter return null.
     */
    private List<AttachmentBean> attachments = new ArrayList<>();
    private List<AnswerBean> answers = new ArrayList<>();
    /**
     * Starts null and stays null until set, so callers must check it before use.
     */
    private AnswerBean accepted_answer;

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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTarget_range() {
        return target_range;
    }

    public void setTarget_range(String target_range) {
        this.target_range = target_range;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getAnswerer_count() {
        return answerer_count;
    }

    public void setAnswerer_count(int answerer_count) {
        this.answerer_count = answerer_count;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the given list itself.
     */
    public void setAttachments(List<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public List<AnswerBean> getAnswers() {
        return answers;
    }

    /**
     * Keeps the caller's list itself, not a copy; later changes to it show through getAnswers.
     */
    public void setAnswers(List<AnswerBean> answers) {
        this.answers = answers;
    }

    public AnswerBean getAccepted_answer() {
        return accepted_answer;
    }

    public void setAccepted_answer(AnswerBean accepted_answer) {
        this.accepted_answer = accepted_answer;
    }
}
