package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.net.response.TeacherAnswersCountResponse;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 老师版-二期-个人中心主页 view
 */
public interface IMineView extends IBaseView {

	/**
	 * 更新老师信息
	 *
	 * @param userInfo 老师信息
	 */
	void updateTeacherInfo(UserInfo userInfo);

	/**
	 * 更新老师答疑统计信息
	 *
	 * @param teacherAnswersCountInfo 老师答疑统计信息
	 */
	void updateTeacherAnswersCount(TeacherAnswersCountResponse teacherAnswersCountInfo);

	/**
	 * 显示老师职称
	 *
	 * @param professionalTitle 老师职称
	 */
	void showProfessionalTitle(String professionalTitle);

	/**
	 * 显示课程
	 *
	 * @param courseInfo 老师课程信息
	 */
	void showCourse(String courseInfo);

	/**
	 * 显示老师荣誉信息
	 *
	 * @param honorary 老师荣誉信息
	 */
	void showHonorary(String honorary);

}
