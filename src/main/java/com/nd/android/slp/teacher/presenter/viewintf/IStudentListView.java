/*
 * Extends IBaseView with a callback taking class entities for StudentListView, plus an accessor
 * for an Android Context.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import android.content.Context;

import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import java.util.List;

/**
 * 学生列表视图接口
 */
public interface IStudentListView extends IBaseView {
	/**
	 * Each element is the ClassEntity type nested in StudentListView.
	 */
	void initStudentListView(List<StudentListView.ClassEntity> classEntityList);

	/**
	 * 获取Context.
	 */
	Context getContext();
}
