/*
 * Serializable marking result of one question: the question id, a comment, an integer answer
 * status for the whole question and a list of SubBean with one status per sub-item. Statuses are
 * raw ints, and this class gives them no meaning.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionMarkedBean implements Serializable {
    private List<SubBean> subs;
    private String comment;
    /**
     * Defaults to 0 when unset, so an unset status and a real status 0 look the same here.
     */
    private int question_answer_status;
    private String question_id;

    public List<SubBean> getSubs() {
        return subs;
    }

    public void setSubs(List<SubBean> subs) {
        this.subs = subs;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getQuestion_answer_status() {
        return question_answer_status;
    }

    public void setQuestion_answer_status(int question_answer_status) {
        this.question_answer_status = question_answer_status;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    /**
     * Must be Serializable, because the subs list is written along with the outer bean.
     */
    public static class SubBean implements Serializable {
        private int question_answer_status;

        public int getQuestion_answer_status() {
            return question_answer_status;
        }

        public void setQuestion_answer_status(int question_answer_status) {
            this.question_answer_status = question_answer_status;
        }

    }
}
