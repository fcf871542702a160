/*
 * Carries the parameters of an ability-report page between screens and into the page's URL. It can
 * be filled from JSON, sent through a Parcel as a Parcelable, and turned into a query fragment by
 * getAdditionalParam. Parcel writing and reading go field by field in one fixed order, and both
 * sides must keep it.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.biz.CommonBiz;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 能力报告参数: report_type 选出全部班级 / 单个班级 / 学生报告.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportTypeInfo implements Parcelable {
    private String report_type;
    private String course;
    private String edu_period;
    private String user_id;
    private String student_id;
    private String class_id;
    private String title;
    private String grade;

    public ReportTypeInfo() {
    }

    /**
     * Reads the eight strings in the same order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field.
     */
    protected ReportTypeInfo(Parcel in) {
        report_type = in.readString();
        course = in.readString();
        edu_period = in.readString();
        user_id = in.readString();
        student_id = in.readString();
        class_id = in.readString();
        title = in.readString();
        grade = in.readString();
    }

    /**
     * Android finds this field by name to rebuild the object from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ReportTypeInfo> CREATOR = new Creator<ReportTypeInfo>() {
        @Override
        public ReportTypeInfo createFromParcel(Parcel in) {
            return new ReportTypeInfo(in);
        }

        @Override
        public ReportTypeInfo[] newArray(int size) {
            return new ReportTypeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null, so unset fields come back as null after the round trip.
        dest.writeString(report_type);
        dest.writeString(course);
        dest.writeString(edu_period);
        dest.writeString(user_id);
        dest.writeString(student_id);
        dest.writeString(class_id);
        dest.writeString(title);
        dest.writeString(grade);
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * "&key=value" for each field that is set, for the report page's URL; title is encoded.
     */
    public String getAdditionalParam() {
        // Every pair starts with '&', so the caller appends the result after a query that already
        // exists. For example, with report_type "class", course "math", title "A B" and the rest
        // null, the result is "&report_type=class&course=math&title=" followed by CommonBiz.encode
        // of "A B". With every field null, the result is empty.
        StringBuilder sb = new StringBuilder();
        appendParam(sb, "report_type", report_type);
        appendParam(sb, "course", course);
        appendParam(sb, "edu_period", edu_period);
        appendParam(sb, "user_id", user_id);
        appendParam(sb, "student_id", student_id);
        appendParam(sb, "class_id", class_id);
        // Only the title goes through CommonBiz.encode; the other values are appended unchanged.
        appendParam(sb, "title", title == null ? null : CommonBiz.encode(title));
        appendParam(sb, "grade", grade);
        return sb.toString();
    }

    private static void appendParam(StringBuilder sb, String key, String value) {
        // A null value is skipped entirely, key included.
        if (value != null) {
            sb.append('&').append(key).append('=').append(value);
        }
    }
}
