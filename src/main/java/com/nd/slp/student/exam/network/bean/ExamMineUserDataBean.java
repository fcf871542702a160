/*
 * Holds one user's answer record for a paper: the total, objective and subjective scores,
 * timestamps kept as strings, answered and correct counts, a display-mode code and the nested
 * paper. ExamMineBean uses this type for both user_data and max_user_data. The fields are
 * independent, and nothing here makes score equal objective_score plus subjective_score.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamMineUserDataBean implements Serializable
{
    /**
     * Unset numeric fields read as 0 and unset strings and paper read as null, so a real 0 score
     * cannot be told apart from a missing one.
     */
    private float score;
    private float objective_score;
    private float subjective_score;
    private String start_time;
    private String finish_time;
    private String mark_time;
    private ExamMineUserDataPaperBean paper;

    /* 试卷题目的显示方式 */
    private int paper_question_type;

    /* 已答题数量*/
    private int answered_count;

    /* 答对数量*/
    private int correct_count;

    /* 交卷时间*/
    private String submit_time;

    /**
     * Returned as stored, with no link to score or objective_score.
     */
    public float getSubjective_score() {
        return subjective_score;
    }

    /**
     * Null until setPaper is called, so check it before reading the paper's contents.
     */
    public ExamMineUserDataPaperBean getPaper() {
        return paper;
    }

    public void setPaper(ExamMineUserDataPaperBean paper) {
        this.paper = paper;
    }

    public void setSubjective_score(float subjective_score) {
        this.subjective_score = subjective_score;
    }

    /**
     * start_time, finish_time, mark_time and submit_time are unparsed strings, and their order is
     * not checked here.
     */
    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getObjective_score() {
        return objective_score;
    }

    public void setObjective_score(float objective_score) {
        this.objective_score = objective_score;
    }

    public String getMark_time() {
        return mark_time;
    }

    public void setMark_time(String mark_time) {
        this.mark_time = mark_time;
    }

    /**
     * The display mode is a raw int, and this class defines no constants for it.
     */
    public int getPaper_question_type() {
        return paper_question_type;
    }

    public void setPaper_question_type(int paper_question_type) {
        this.paper_question_type = paper_question_type;
    }

    /**
     * Set independently of correct_count, so nothing here keeps correct_count at or below
     * answered_count.
     */
    public int getAnswered_count() {
        return answered_count;
    }

    public void setAnswered_count(int answered_count) {
        this.answered_count = answered_count;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }
}
