package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import java.util.List;

/**
 * 班级-用户验证页面View接口
 */
public interface IUserVerifyView extends IBaseView {

	/**
	 * 班级信息多班级时初始化组件.
	 *
	 * @param rcvCourseList 多课程列表
	 */
	void initMultiCourse(List<TeacherClassInfo> rcvCourseList);


	/**
	 * 无用户权限时注销当前用户
	 *
	 * @param resId Toast显示内容的Res Id
	 */
	void showLogoutDialog(int resId);
}
