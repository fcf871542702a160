/*
 * Holds one teacher's performance figures as read from a JSON response: Jackson builds it with the
 * no-argument constructor and fills each field through its setter. The JSON keys match the
 * snake_case field names because Jackson takes each property name from its setter or getter, so
 * setReal_name binds the key "real_name". A key missing from the response leaves its field at the
 * Java default, which is 0 for numbers and null for strings and the list. The class is
 * Serializable, so the whole object can be written out as it stands.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Extra keys the class has no property for are skipped instead of making deserialization throw, so
 * the server can add fields without breaking parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoubleTeacherPerformanceResponse implements Serializable{

    /**
     * The duration fields are long while the counts are int, so a JSON number too large for an int
     * only fits the fields declared long.
     */
    private long week_live_lesson_duration;
    /**
     * The evaluation and FAQ values are float and keep fractional parts, while total_point is an
     * int.
     */
    private float week_faq_point;
    private int total_point;
    private int excellent_micro_course_count;
    private String professional_title;
    /**
     * The id is kept as a String, so a numeric id in the JSON is read as text rather than as a
     * number.
     */
    private String id;

    private int guide_student_count;
    private long guide_duration;
    private int guide_times;
    private float guide_student_evaluate;
    private int guide_bonus_point;
    private int last_month_balance;
    /**
     * The setter stores the given list itself, so the getter returns that same reference and any
     * change made through it also changes this object.
     */
    private List<String> honorary_titles;
    private String login_name;
    private int micro_course_count;
    private long week_guide_duration;
    private long week_total_duration;
    private long online_duration;
    private String real_name;
    private int accept_count;
    private int answer_count;

    /**
     * Jackson needs this no-argument constructor to build the object before it calls the setters.
     */
    public DoubleTeacherPerformanceResponse() {
    }

    /**
     * Renaming any getter or setter renames the JSON key Jackson binds to it, so these names must
     * stay in step with the response.
     */
    public String getProfessional_title() {
        return professional_title;
    }

    public void setProfessional_title(String professional_title) {
        this.professional_title = professional_title;
    }

    public List<String> getHonorary_titles() {
        return honorary_titles;
    }

    public void setHonorary_titles(List<String> honorary_titles) {
        this.honorary_titles = honorary_titles;
    }

    public long getOnline_duration() {
        return online_duration;
    }

    public void setOnline_duration(long online_duration) {
        this.online_duration = online_duration;
    }

    public int getGuide_student_count() {
        return guide_student_count;
    }

    public void setGuide_student_count(int guide_student_count) {
        this.guide_student_count = guide_student_count;
    }

    public int getGuide_bonus_point() {
        return guide_bonus_point;
    }

    public void setGuide_bonus_point(int guide_bonus_point) {
        this.guide_bonus_point = guide_bonus_point;
    }

    public int getLast_month_balance() {
        return last_month_balance;
    }

    public void setLast_month_balance(int last_month_balance) {
        this.last_month_balance = last_month_balance;
    }

    public long getGuide_duration() {
        return guide_duration;
    }

    public void setGuide_duration(long guide_duration) {
        this.guide_duration = guide_duration;
    }

    public int getGuide_times() {
        return guide_times;
    }

    public void setGuide_times(int guide_times) {
        this.guide_times = guide_times;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getAccept_count() {
        return accept_count;
    }

    public void setAccept_count(int accept_count) {
        this.accept_count = accept_count;
    }

    public int getMicro_course_count() {
        return micro_course_count;
    }

    public void setMicro_course_count(int micro_course_count) {
        this.micro_course_count = micro_course_count;
    }

    public int getExcellent_micro_course_count() {
        return excellent_micro_course_count;
    }

    public void setExcellent_micro_course_count(int excellent_micro_course_count) {
        this.excellent_micro_course_count = excellent_micro_course_count;
    }

    public float getGuide_student_evaluate() {
        return guide_student_evaluate;
    }

    public void setGuide_student_evaluate(float guide_student_evaluate) {
        this.guide_student_evaluate = guide_student_evaluate;
    }

    public int getTotal_point() {
        return total_point;
    }

    public void setTotal_point(int total_point) {
        this.total_point = total_point;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * Returns null when the response carried no id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getWeek_faq_point() {
        return week_faq_point;
    }

    public void setWeek_faq_point(float week_faq_point) {
        this.week_faq_point = week_faq_point;
    }

    public long getWeek_guide_duration() {
        return week_guide_duration;
    }

    public void setWeek_guide_duration(long week_guide_duration) {
        this.week_guide_duration = week_guide_duration;
    }

    public long getWeek_live_lesson_duration() {
        return week_live_lesson_duration;
    }

    public void setWeek_live_lesson_duration(long week_live_lesson_duration) {
        this.week_live_lesson_duration = week_live_lesson_duration;
    }

    public long getWeek_total_duration() {
        return week_total_duration;
    }

    public void setWeek_total_duration(long week_total_duration) {
        this.week_total_duration = week_total_duration;
    }
}
