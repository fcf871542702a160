/*
 * Serializable entry of a wrong-answer list: exam id, exam session id, question id and type,
 * create and update dates as strings, and the full ExamQuestionBean. Because the question is
 * nested inside, one entry carries everything about it, and ExamQuestionBean must stay
 * Serializable for this bean to serialize.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamWrongAnswerItemBean implements Serializable {
    private String exam_id;
    private String exam_session_id;
    private com.nd.slp.student.exam.network.bean.ExamQuestionBean question;
    /**
     * Dates are raw strings; ordering or display needs parsing first.
     */
    private String update_date;
    private String create_date;
    private String question_id;
    /**
     * Kept beside question's own question_type; nothing here keeps the two equal.
     */
    private int question_type;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_session_id() {
        return exam_session_id;
    }

    public void setExam_session_id(String exam_session_id) {
        this.exam_session_id = exam_session_id;
    }

    public com.nd.slp.student.exam.network.bean.ExamQuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(com.nd.slp.student.exam.network.bean.ExamQuestionBean question) {
        this.question = question;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

}
