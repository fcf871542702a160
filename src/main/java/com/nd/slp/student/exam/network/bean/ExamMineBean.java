/*
 * Holds the paper information that the server returns when the user enters an exam: ids, name,
 * scoring, timing, attempts and permission flags. It also holds nested objects for the user's
 * answer data, the highest-scoring paper and the enrollment details. It has no logic: each field
 * has a plain getter and setter, and nested objects stay null until set. Both user_data and
 * max_user_data are ExamMineUserDataBean, so code that reads scores must pick the right one.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

/**
 * 服务器在进入某场考试时返回的试卷信息
 */
public class ExamMineBean implements Serializable {

    /* 考试id */
    private String exam_id;

    /* 考试场次id */
    private String session_id;

    /**
     * Same type as max_user_data but with no top-score meaning attached here; it is null until
     * setUser_data is called.
     */
    private ExamMineUserDataBean user_data;

    /* 此域请注销引用@Deprecated */
    @Deprecated
    private int status;

    /* 最高分试卷*/
    private ExamMineUserDataBean max_user_data;

    /* 考试名称*/
    private String name;

    /* 试卷题目数量*/
    private int question_count;

    /* 考试总分*/
    private float total_score;

    /* 及格分*/
    private int passing_score;

    /* 考试时长*/
    private int duration;

    /* 考试开始时间*/
    private String begin_time;

    /* 考试截止时间*/
    private String end_time;

    /* 考试总次数*/
    private int exam_chance;

    /* 考试描述*/
    private String description;

    /* 是否允许查看解析*/
    private boolean analysis_allowed;

    /* 是否能进入历史会话*/
    private boolean history_able;

    /* 考试报名类型 */
    private int enroll_type;

    /* 是否允许上传答卷图片*/
    private boolean upload_allowed;

    /* 考试报名子类型 */
    private int sub_type;


    /* 用户参与该考试作业的详情*/
    private ExamMineBean.UserEnrollBean user_enroll;

    /**
     * Static nested and Serializable, so the outer bean can still be serialized with it attached;
     * create_time starts null and user_enroll_type starts at 0.
     */
    public static class UserEnrollBean implements Serializable {
        /* 考试场次创建时间*/
        private String create_time;

        /* 用户参加考试或作业的类型*/
        private int user_enroll_type;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getUser_enroll_type() {
            return user_enroll_type;
        }

        public void setUser_enroll_type(int user_enroll_type) {
            this.user_enroll_type = user_enroll_type;
        }
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public ExamMineUserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(ExamMineUserDataBean user_data) {
        this.user_data = user_data;
    }

    @Deprecated
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ExamMineUserDataBean getMax_user_data() {
        return max_user_data;
    }

    public void setMax_user_data(ExamMineUserDataBean max_user_data) {
        this.max_user_data = max_user_data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    /**
     * total_score is a float while passing_score is an int, so a comparison between them widens
     * the int to float.
     */
    public float getTotal_score() {
        return total_score;
    }

    public void setTotal_score(float total_score) {
        this.total_score = total_score;
    }

    public int getPassing_score() {
        return passing_score;
    }

    public void setPassing_score(int passing_score) {
        this.passing_score = passing_score;
    }

    /**
     * Kept as a raw int; this class defines no unit and does no range check.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * begin_time and end_time are unparsed strings, and this class does not check that begin_time
     * comes before end_time.
     */
    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * A plain count; nothing here tracks or limits how many attempts were used.
     */
    public int getExam_chance() {
        return exam_chance;
    }

    public void setExam_chance(int exam_chance) {
        this.exam_chance = exam_chance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Boolean flags default to false, so analysis, history and upload read as off unless they are
     * explicitly set true.
     */
    public boolean isAnalysis_allowed() {
        return analysis_allowed;
    }

    public void setAnalysis_allowed(boolean analysis_allowed) {
        this.analysis_allowed = analysis_allowed;
    }

    public boolean isHistory_able() {
        return history_able;
    }

    public void setHistory_able(boolean history_able) {
        this.history_able = history_able;
    }

    /**
     * enroll_type and sub_type are raw ints, and this class defines no constants for their values.
     */
    public int getEnroll_type() {
        return enroll_type;
    }

    public void setEnroll_type(int enroll_type) {
        this.enroll_type = enroll_type;
    }

    /**
     * Null until setUser_enroll is called, so check it before reading create_time or
     * user_enroll_type.
     */
    public UserEnrollBean getUser_enroll() {
        return user_enroll;
    }

    public void setUser_enroll(UserEnrollBean user_enroll) {
        this.user_enroll = user_enroll;
    }

    public boolean isUpload_allowed() {
        return upload_allowed;
    }

    public void setUpload_allowed(boolean upload_allowed) {
        this.upload_allowed = upload_allowed;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }
}
