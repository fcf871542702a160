/*
 * Serializable holder for one live lesson in a list, and a LiveClassroomsBean carries a list of
 * these. Each snake_case field pairs with one getter and one setter that read or write that field
 * directly, with no checks or conversion.
 */
package com.nd.slp.activroom.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播课
 */

public class LiveClassroomItemBean implements Serializable {

    private String live_lesson_id;
    private String title;
    private String synopsis;
    private String course;
    private int live_type;
    /**
     * The planned duration and start time are kept apart from actual_duration and
     * actual_start_time, so a lesson can carry a scheduled slot and a measured one side by side.
     * All four are plain longs, and this class does not fix their unit.
     */
    private long duration;
    private long start_time;
    private long actual_duration;
    private long actual_start_time;
    private String teacher_id;
    private String teacher_real_name;
    private String remark;
    /**
     * Stored as a free-form String, and nothing here checks it against the LessonState values, so
     * an unknown state is kept as it arrives; apply_state below is handled the same way.
     */
    private String lesson_state;
    /**
     * Null until set, because the constructor assigns nothing. getGrade hands back this same list,
     * so changing that list changes the bean. Serializing the bean works only if the list's own
     * class is serializable.
     */
    private List<String> grade;
    /**
     * When never set, the counts stay 0 and the two scores stay 0.0, and a reader cannot tell
     * either apart from a real zero.
     */
    private int enroll_student_count;
    private int join_student_count;
    private double score_by_student;
    private double performance_points;
    private String cover_img;
    private String apply_state;

    public LiveClassroomItemBean() {
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getActual_start_time() {
        return actual_start_time;
    }

    public void setActual_start_time(long actual_start_time) {
        this.actual_start_time = actual_start_time;
    }

    public long getActual_duration() {
        return actual_duration;
    }

    public void setActual_duration(long actual_duration) {
        this.actual_duration = actual_duration;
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

    public double getScore_by_student() {
        return score_by_student;
    }

    public void setScore_by_student(double score_by_student) {
        this.score_by_student = score_by_student;
    }

    public double getPerformance_points() {
        return performance_points;
    }

    public void setPerformance_points(double performance_points) {
        this.performance_points = performance_points;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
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

    public List<String> getGrade() {
        return grade;
    }

    public void setGrade(List<String> grade) {
        this.grade = grade;
    }

    public String getApply_state() {
        return apply_state;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }
}
