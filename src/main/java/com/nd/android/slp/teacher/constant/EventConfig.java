/*
 * String names for app events: finishing and committing a mark, a change in badge count, marking a
 * creative work, and a student submitting an exam. The value of EVENT_BADGET_CHANGE_COUNT is
 * upper-case like its name, while the other four values are lower-case.
 */
package com.nd.android.slp.teacher.constant;

/**
 * 事件相关常量
 */
public class EventConfig {
	/**
	 * 批阅试卷结束事件
	 */
	public static final String EVENT_COMPLETE_MARK = "complete_mark";
	
	/**
	 * 批阅试卷事件
	 */
	public static final String EVENT_COMMIT_MARK = "commit_mark";
	
	/**
	 * 角标数量改变
	 */
	public static final String EVENT_BADGET_CHANGE_COUNT = "EVENT_BADGET_CHANGE_COUNT";
	
	/**
	 * 批阅创作作品事件
	 */
	public static final String EVENT_COMMIT_CREATIVEWORK_MARK = "commit_creativework_mark";
	
	/**
	 * 学生考试提交
	 */
	public static final String EVENT_STUDENT_SUBMIT_EXAM = "student_submit_exam";

	public EventConfig() {
	}
}
