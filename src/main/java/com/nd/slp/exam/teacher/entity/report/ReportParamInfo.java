/*
 * Gathers the parameters of an exam report and turns them into query-string pieces.
 * getAdditionalParam appends "&key=value" for each non-null field in a fixed order, passes the
 * free-text exam title and class name through CommonBiz.encode, and logs the result. The title
 * text and the show-student-name flag are kept for display and never enter the query.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.teacher.biz.CommonBiz;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportParamInfo implements Serializable {
    public static final String type_main_class = "main_class";              // 主观题班级报表
    public static final String type_main_student = "main_student";          // 主观题学生报表

    /**
     * Title shown on screen, kept apart from the exam title that is sent in the query.
     */
    private String mTitleText;

    private String edu_period;              // 学段
    private String report_grade;            // 报表年级
    public String report_type;
    private String exam_id;
    private String title;                   // 考试名称(需要URLEncode)
    private String course;
    private String test_type;
    private String student_id;
    private String class_id;
    private String class_name;              // 班级名称

    private boolean mTitleShowStuName = false;

    /**
     * Returns "" when every field is null. Each piece starts with "&", so the string is meant to
     * follow an existing query. Example: report_type "main_class" and exam_id "e1", with the rest
     * null, give "&report_type=main_class&exam_id=e1".
     */
    public String getAdditionalParam(){
        StringBuilder stringBuilder=new StringBuilder("");

        if (report_type!=null){
            stringBuilder.append("&report_type=").append(report_type);
        }
        if (exam_id!=null){
            stringBuilder.append("&exam_id=").append(exam_id);
        }
        // The field title is sent under the key exam_name, and further down student_id goes out as
        // user_id, so field names and query keys differ here.
        if (title!=null){
            stringBuilder.append("&exam_name=").append(CommonBiz.encode(title));
        }
        // Values other than title and class_name are appended without encoding.
        if (course!=null){
            stringBuilder.append("&course=").append(course);
        }
        if (test_type!=null){
            stringBuilder.append("&test_type=").append(test_type);
        }
        if (student_id!=null){
            stringBuilder.append("&user_id=").append(student_id);

        }
        if (class_id!=null){
            stringBuilder.append("&class_id=").append(class_id);
        }
        if (class_name!=null){
            stringBuilder.append("&class_name=").append(CommonBiz.encode(class_name));
        }
        if (edu_period!=null){
            stringBuilder.append("&edu_period=").append(edu_period);
        }
        if (report_grade!=null){
            stringBuilder.append("&report_grade=").append(report_grade);
        }

        // Logs the full string, including the student and class ids.
        Log.d("ReportParamInfo", "getAdditionalParam: "+stringBuilder.toString());
        return stringBuilder.toString();
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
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

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getReport_grade() {
        return report_grade;
    }

    public void setReport_grade(String report_grade) {
        this.report_grade = report_grade;
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
    }

    public boolean isTitleShowStuName() {
        return mTitleShowStuName;
    }

    public void setTitleIsShowStuName(boolean titleShowStuName) {
        mTitleShowStuName = titleShowStuName;
    }

    /**
     * No-argument constructor that Jackson uses to create the object before setting its fields.
     */
    public ReportParamInfo() {
    }
}
