/*
 * Extends IBaseView with two callbacks: one receives student statistics, the other a course
 * string.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.StudentStatistucsInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 学情分析学生详情view
 */
public interface IStudentInfoView extends IBaseView {

	/**
	 * Receives a single StudentStatistucsInfo for one student.
	 */
	void initStudentInfo(StudentStatistucsInfo StudentInfo);

	/**
	 * 更新课程
	 */
	void updateCourseText(String course);
}
