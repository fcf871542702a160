/*
 * Per-student statistics read from JSON. It holds identity strings (user id, real name, school,
 * grade, sex), numbers for online duration, bonus points, learning ability and guide count, and a
 * list of course strings. The class only stores and returns these values, and it skips unknown
 * JSON keys.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 学生统计.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentStatistucsInfo implements Serializable {
    /**
     * The identity fields are strings and may be null. sex is kept as whatever string the JSON
     * sends.
     */
    private String user_id;
    private String real_name;
    private String school_name;
    private String grade;
    private String sex;
    /**
     * Stored as read; no unit conversion happens in this class.
     */
    private long online_duration;
    /**
     * The int figures read as 0 when the JSON omits them, so an absent value looks the same as a
     * real zero.
     */
    private int payment_bonus_point;
    private int learning_ability;
    private int guide_count;
    /**
     * A list of course strings. It is null when absent, not empty.
     */
    private List<String> superior_course;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getOnline_duration() {
        return online_duration;
    }

    public void setOnline_duration(long online_duration) {
        this.online_duration = online_duration;
    }

    public int getPayment_bonus_point() {
        return payment_bonus_point;
    }

    public void setPayment_bonus_point(int payment_bonus_point) {
        this.payment_bonus_point = payment_bonus_point;
    }

    public int getLearning_ability() {
        return learning_ability;
    }

    public void setLearning_ability(int learning_ability) {
        this.learning_ability = learning_ability;
    }

    public int getGuide_count() {
        return guide_count;
    }

    public void setGuide_count(int guide_count) {
        this.guide_count = guide_count;
    }

    public List<String> getSuperior_course() {
        return superior_course;
    }

    public void setSuperior_course(List<String> superior_course) {
        this.superior_course = superior_course;
    }
}
