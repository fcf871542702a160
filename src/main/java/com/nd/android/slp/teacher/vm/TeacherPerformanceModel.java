/*
 * Exposes one teacher's performance figures to Android data binding as ready-to-display strings.
 * Each bindable getter reads one value from the wrapped response and inserts it into its own
 * localized format string from the held Resources. Durations go through DateUtil.long2HMS, counts
 * through String.valueOf and the evaluation score through a one-decimal pattern. Nothing is
 * cached, so every call reflects the response's current values.
 */
package com.nd.android.slp.teacher.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.android.slp.teacher.net.response.DoubleTeacherPerformanceResponse;
import com.nd.android.slp.teacher.utils.DateUtil;
import com.nd.app.factory.slp.teacher.R;

import java.text.DecimalFormat;

public class TeacherPerformanceModel extends BaseObservable {

    /**
     * Source of every figure; getters read it on each call, so it must be non-null before any
     * binding evaluates them.
     */
    private DoubleTeacherPerformanceResponse response;

    /**
     * Supplies the format strings; each one is given exactly one String argument, so its
     * placeholder must accept a string, for example %s.
     */
    private Resources resources;

    public TeacherPerformanceModel(DoubleTeacherPerformanceResponse response, Resources resources) {
        this.response = response;
        this.resources = resources;
    }


    /**
     * The duration is converted by DateUtil.long2HMS before formatting; the guide duration and the
     * three weekly duration getters follow the same pattern.
     */
    @Bindable
    public String getOnlineDuration() {
        return String.format(resources.getString(R.string.slp_teacher_performance_online_duration),
                DateUtil.long2HMS(response.getOnline_duration()));
    }

    @Bindable
    public String getGuideDuration() {
        return String.format(resources.getString(R.string.slp_teacher_performance_guide_duration),
                DateUtil.long2HMS(response.getGuide_duration()));
    }

    @Bindable
    public String getGuideTimes() {
        return String.format(resources.getString(R.string.slp_teacher_performance_guide_times),
                String.valueOf(response.getGuide_times()));
    }

    @Bindable
    public String getGuideStudentCount() {
        return String.format(resources.getString(R.string.slp_teacher_performance_guide_student_count),
                String.valueOf(response.getGuide_student_count()));
    }

    @Bindable
    public String getGuideStudentEvaluate() {
        // The pattern ##0.0 always prints one decimal digit and at least one integer digit, e.g.
        // 4.36 becomes "4.4" and 12 becomes "12.0".
        return String.format(resources.getString(R.string.slp_teacher_performance_guide_student_evaluate),
                new DecimalFormat("##0.0").format(response.getGuide_student_evaluate()));
    }

    @Bindable
    public String getAnswerCount() {
        return String.format(resources.getString(R.string.slp_teacher_performance_answer_count),
                String.valueOf(response.getAnswer_count()));
    }

    @Bindable
    public String getAcceptCount() {
        return String.format(resources.getString(R.string.slp_teacher_performance_accept_count),
                String.valueOf(response.getAccept_count()));
    }

    @Bindable
    public String getMicroCourseCount() {
        return String.format(resources.getString(R.string.slp_teacher_performance_micro_course_count),
                String.valueOf(response.getMicro_course_count()));
    }

    @Bindable
    public String getExcellentMicroCourseCount() {
        return String.format(resources.getString(R.string.slp_teacher_performance_excellent_micro_course_count),
                String.valueOf(response.getExcellent_micro_course_count()));
    }

    @Bindable
    public String getTotalPoint() {
        return String.format(resources.getString(R.string.slp_teacher_performance_total_point),
                String.valueOf(response.getTotal_point()));
    }

    @Bindable
    public String getWeekFaqPoint() {
        // A zero weekly point is written out as the literal "0"; any other value goes through
        // String.valueOf like the other counts.
        return String.format(resources.getString(R.string.slp_teacher_performance_week_faq_point),
                response.getWeek_faq_point() == 0 ? "0" : String.valueOf(response.getWeek_faq_point()));
    }

    @Bindable
    public String getWeekGuideDuration() {
        return String.format(resources.getString(R.string.slp_teacher_performance_week_guide_duration),
                DateUtil.long2HMS(response.getWeek_guide_duration()));
    }

    @Bindable
    public String getWeekLiveLessonDuration() {
        return String.format(resources.getString(R.string.slp_teacher_performance_week_live_lesson_duration),
                DateUtil.long2HMS(response.getWeek_live_lesson_duration()));
    }

    @Bindable
    public String getWeekTotalDuration() {
        return String.format(resources.getString(R.string.slp_teacher_performance_week_total_duration),
                DateUtil.long2HMS(response.getWeek_total_duration()));
    }
}
