/*
 * Serializable holder for one live lesson's detail, the type that getCourseDetailInfo emits. Like
 * the list item, each snake_case field has one plain getter and setter. It adds knowledges,
 * attention, cover and three _temp strings, and it types actual_start_time as a String where the
 * list item uses a long. Nothing copies data between this class and LiveClassroomItemBean.
 */
package com.nd.slp.activroom.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播课程详情
 */

public class LiveCourseInfoBean implements Serializable {

    private String live_lesson_id;
    private String title;
    private String synopsis;
    private String course;
    private int live_type;
    /**
     * grade_temp, start_time_temp and actual_start_time_temp are separate Strings. No code in this
     * class derives them from grade, start_time or actual_start_time, so each field in a pair must
     * be set on its own.
     */
    private String grade_temp;
    /**
     * grade and knowledges start null, and their getters return the stored lists themselves.
     * Callers must therefore check for null, and any change made through a returned list reaches
     * this bean.
     */
    private List<String> grade;
    private String start_time_temp;
    private long start_time;
    private String actual_start_time_temp;
    /**
     * A String here but a long in LiveClassroomItemBean, so copying this value between the two
     * beans needs an explicit conversion.
     */
    private String actual_start_time;
    private long duration;
    private long actual_duration;
    /**
     * cover and cover_img are independent fields; setting one leaves the other unchanged.
     */
    private String cover;
    private String cover_img;
    private int enroll_student_count;
    private int join_student_count;
    private String teacher_id;
    private String teacher_real_name;
    private String remark;
    private String lesson_state;
    private String attention;
    private String apply_state;
    private List<String> knowledges;

    public LiveCourseInfoBean() {
    }

    public String getLive_lesson_id() {
        return live_lesson_id;
    }

    public void setLive_lesson_id(String live_lesson_id) {
        this.live_lesson_id = live_lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public String getGrade_temp() {
        return grade_temp;
    }

    public void setGrade_temp(String grade_temp) {
        this.grade_temp = grade_temp;
    }

    public List<String> getGrade() {
        return grade;
    }

    public void setGrade(List<String> grade) {
        this.grade = grade;
    }

    public String getStart_time_temp() {
        return start_time_temp;
    }

    public void setStart_time_temp(String start_time_temp) {
        this.start_time_temp = start_time_temp;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getActual_start_time_temp() {
        return actual_start_time_temp;
    }

    public void setActual_start_time_temp(String actual_start_time_temp) {
        this.actual_start_time_temp = actual_start_time_temp;
    }

    public String getActual_start_time() {
        return actual_start_time;
    }

    public void setActual_start_time(String actual_start_time) {
        this.actual_start_time = actual_start_time;
    }

    /**
     * Boxes the primitive long, so the result is never null. Compare two results with equals or by
     * unboxing, because == on two Long objects compares references once the values fall outside
     * the cached range -128 to 127.
     */
    public Long getDuration() {
        return duration;
    }

    /**
     * Takes an int that widens to the long field, so setDuration(5400) stores 5400L. A value above
     * 2147483647 cannot be passed here, even though the field could hold it.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getActual_duration() {
        return actual_duration;
    }

    public void setActual_duration(long actual_duration) {
        this.actual_duration = actual_duration;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getEnroll_student_count() {
        return enroll_student_count;
    }

    public void setEnroll_student_count(int enroll_student_count) {
        this.enroll_student_count = enroll_student_count;
    }

    public int getJoin_student_count() {
        return join_student_count;
    }

    public void setJoin_student_count(int join_student_count) {
        this.join_student_count = join_student_count;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_real_name() {
        return teacher_real_name;
    }

    public void setTeacher_real_name(String teacher_real_name) {
        this.teacher_real_name = teacher_real_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLesson_state() {
        return lesson_state;
    }

    public void setLesson_state(String lesson_state) {
        this.lesson_state = lesson_state;
    }

    public String getApply_state() {
        return apply_state;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }

    public List<String> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(List<String> knowledges) {
        this.knowledges = knowledges;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }
}
