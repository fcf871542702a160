/*
 * Extends IBaseReportKnowledgeResourceView with two setup callbacks, both given the same kind of
 * JSON parameter string.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;

import java.util.List;

/**
 * 描述：学生提升资源包视图接口
 */
public interface IClassImproveResourceStudentView extends IBaseReportKnowledgeResourceView {
	void initComponent(String jsonParams);
	/**
	 * Also receives the UserInfo list of students to show.
	 */
	void initStudentList(List<UserInfo> studentList, String jsonParams);
}
