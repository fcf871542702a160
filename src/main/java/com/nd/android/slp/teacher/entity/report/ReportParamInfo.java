/*
 * Collects the parameters for a report web page and turns them into a URL query fragment. Callers
 * fill it through the setters or Jackson, then call getAdditionalParam. The title text and its
 * student name flag are stored alongside but never go into the fragment.
 */
package com.nd.android.slp.teacher.entity.report;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.biz.CommonBiz;

import java.io.Serializable;

/**
 * 报告参数信息类
 * 
 * 该类存储了可能需要传递到web页面的额外信息，
 * 以生成正确的URL
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportParamInfo implements Serializable{
	//主班级统计
	public static final String type_main_class="main_class";
	//主学生报告
	public static final String type_main_student="main_student";
	/**
	 * Public, unlike the other fields, so code can write it without setReport_type.
	 */
	public String report_type;
	private String edu_period;			//主学生报告 主班级统计接口有这个参数
	private String exam_id;				//主班级统计接口的这个参数可在主学生报告中获得
	private String title;				//考试名称, 主班级统计接口的这个参数可在主学生报告中获得
	private String course;				//学科	, 主班级统计接口的这个参数可在主学生报告中获得
	//考试类型, 主班级统计接口中没有这个参数
	private String test_type;
	private String student_id;			//主班级统计独有该参数
	private String class_id;			//主学生报告独有
	private String class_name;			//主学生报告独有
	//报告等级
	private String report_grade;
	
	//报告标题展示的文本
	private String mTitleText;
	//报告标题展示文本格式是否有学生姓名
	private boolean mTitleShowStuName = false;
	public ReportParamInfo() {
	}
	
	/**
	 * Appends "&key=value" for each non-null field in a fixed order, so the result starts with &
	 * or is empty when every field is null. For example, report_type main_class and exam_id e1
	 * with the rest null give &report_type=main_class&exam_id=e1. Empty strings are still
	 * appended, as &course= with no value.
	 */
	public String getAdditionalParam(){
		StringBuilder sb = new StringBuilder("");
		if(report_type != null)
			sb.append("&report_type=" + report_type);
		if(exam_id != null)
			sb.append("&exam_id=" + exam_id);
		// title goes out under the key exam_name and, like class_name, is passed through
		// CommonBiz.encode; the other values are appended unencoded.
		if(title != null)
			sb.append("&exam_name=" + CommonBiz.encode(title));
		if(course != null)
			sb.append("&course=" + course);
		if(test_type != null)
			sb.append("&test_type=" + test_type);
		// student_id goes out under the key user_id.
		if(student_id != null)
			sb.append("&user_id=" + student_id);
		if(class_id != null)
			sb.append("&class_id=" + class_id);
		if(class_name != null)
			sb.append("&class_name=" + CommonBiz.encode(class_name));
		if(edu_period != null)
			sb.append("&edu_period=" + edu_period);
		if(report_grade != null)
			sb.append("&report_grade=" + report_grade);
		
		// Logs the whole fragment, including ids and names, at debug level.
		Log.d("ReportParamInfo", "getAdditionalParam: " + sb.toString());
		return sb.toString();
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
		this.mTitleText = titleText;
	}

	public boolean isTitleShowStuName() {
		return mTitleShowStuName;
	}
	
	public void setTitleIsShowStuName(boolean titleShowStuName) {
		this.mTitleShowStuName = titleShowStuName;
	}
	
	
	
}
