/*
 * Holds a set of performance figures: ratings as floats, counts and bonus points as ints, a total
 * guide time as a long, plus an id and a micro course count. Jackson fills it through the
 * snake_case setters and skips unknown keys. Nothing here computes or checks one figure from
 * another, so each value is exactly what the source sent.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherPerformanceInfo {

    /**
     * A float keeps about seven significant digits, so a JSON rating such as 0.1 is held as the
     * nearest float, 0.100000001..., and displaying it may need rounding.
     */
    private float micro_course_evaluate;

    private float compositive_evaluate;

    private int guide_times;
    private int guide_student_count;
    private float guide_student_evaluate;
    /**
     * guide_duration is the only long field, so it can hold totals above the int limit of
     * 2147483647 that the int counters cannot reach.
     */
    private long guide_duration;
    /**
     * guide_duration_avg is stored as received and is not derived here. With guide_duration 300
     * and guide_times 4 it still reads whatever the JSON gave, not 75.
     */
    private float guide_duration_avg;
    private int guide_bonus_point;
    private int platform_bonus_point;

    private int micro_course_count;
    private String id;


    /**
     * Jackson needs this public no-argument constructor.
     */
    public TeacherPerformanceInfo(){
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMicro_course_count() {
        return micro_course_count;
    }

    public void setMicro_course_count(int micro_course_count) {
        this.micro_course_count = micro_course_count;
    }

    public float getMicro_course_evaluate() {
        return micro_course_evaluate;
    }

    public void setMicro_course_evaluate(float micro_course_evaluate) {
        this.micro_course_evaluate = micro_course_evaluate;
    }

    public float getCompositive_evaluate() {
        return compositive_evaluate;
    }

    public void setCompositive_evaluate(float compositive_evaluate) {
        this.compositive_evaluate = compositive_evaluate;
    }

    public int getGuide_times() {
        return guide_times;
    }

    public void setGuide_times(int guide_times) {
        this.guide_times = guide_times;
    }

    public int getGuide_student_count() {
        return guide_student_count;
    }

    public void setGuide_student_count(int guide_student_count) {
        this.guide_student_count = guide_student_count;
    }

    public long getGuide_duration() {
        return guide_duration;
    }

    public void setGuide_duration(long guide_duration) {
        this.guide_duration = guide_duration;
    }

    public float getGuide_duration_avg() {
        return guide_duration_avg;
    }

    public void setGuide_duration_avg(float guide_duration_avg) {
        this.guide_duration_avg = guide_duration_avg;
    }

    public int getGuide_bonus_point() {
        return guide_bonus_point;
    }

    public void setGuide_bonus_point(int guide_bonus_point) {
        this.guide_bonus_point = guide_bonus_point;
    }

    public float getGuide_student_evaluate() {
        return guide_student_evaluate;
    }

    public void setGuide_student_evaluate(float guide_student_evaluate) {
        this.guide_student_evaluate = guide_student_evaluate;
    }

    public int getPlatform_bonus_point() {
        return platform_bonus_point;
    }

    public void setPlatform_bonus_point(int platform_bonus_point) {
        this.platform_bonus_point = platform_bonus_point;
    }
}
