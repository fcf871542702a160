/*
 * Lets a teacher change their current course from a list. onCreate builds the list, then hands the
 * launching Intent to the presenter, which fills the list through initMultiCourse. A tap on a row
 * sends that row's course code to the presenter's clickCourse; the presenter can then ask for
 * confirmation through confirmCourseChoose, whose OK button calls chooseCourse, and
 * switchCourseSuccess marks the new course in the adapter. mAdapter is only created in
 * initMultiCourse, so switchCourseSuccess relies on that call having come first.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.android.slp.teacher.adapter.CourseSelectAdapter;
import com.nd.android.slp.teacher.biz.DictTypeCacheBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.presenter.SwitchCoursePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.ISwitchCourseView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.widget.CommonConfirmDialog;

import java.util.List;

public class SwitchCourseActivity extends BasePActivity<ISwitchCourseView, SwitchCoursePresenter>
			implements ISwitchCourseView {

	private ListView mLvCourse;
	private CourseSelectAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares its layout with the role-verification screen; that layout must contain lv_course.
		setContentView(R.layout.activity_user_verify);
		// The list and its click listener must exist before the presenter runs, because init may
		// call initMultiCourse at once.
		initComponent();
		mPresenter.init(getIntent());
	}
	
	private void initComponent() {
		setTitleText(R.string.slp_switch_course);
		mLvCourse = (ListView) findViewById(R.id.lv_course);
		mLvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows are TeacherClassInfo objects from CourseSelectAdapter; only the course code
				// goes to the presenter.
				TeacherClassInfo classInfo = (TeacherClassInfo) parent.getItemAtPosition(position);
				mPresenter.clickCourse(classInfo.getCourse());
			}
		});
	}

	@Override
	protected SwitchCoursePresenter createPresenter() {
		return new SwitchCoursePresenter();
	}

	@Override
	public void initMultiCourse(String currentCourse, List<TeacherClassInfo> teacherClassInfos) {
		mAdapter = new CourseSelectAdapter(teacherClassInfos);
		// The current course is set before the adapter is attached, so the first drawing of the
		// list already marks it.
		mAdapter.updateCurCourse(currentCourse);
		mLvCourse.setAdapter(mAdapter);
	}

	@Override
	public void confirmCourseChoose(final String chooseCourse) {
		CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(getViewActivity(), new CommonConfirmDialog.CommonConfirmListener() {
			
			@Override
			public void onOk() {
				mPresenter.chooseCourse(chooseCourse);
			}
			
			@Override
			public void onCancel() {	
			}
		});
		commonConfirmDialog.show();
		commonConfirmDialog.setTitle(R.string.slp_prompt);
		// The dialog shows the course's display name, looked up from its code in the dictionary
		// cache.
		String courseName = DictTypeCacheBiz.instance().getCodeName(DictTypeConstant.DT_COURSE, chooseCourse);
		commonConfirmDialog.setMessage(getString(R.string.slp_splice_confirm_switch_course, courseName));
	}

	@Override
	public void switchCourseSuccess(final String course) {
		// Updates the existing adapter instead of rebuilding the list, so the scroll position
		// stays.
		mAdapter.updateCurCourse(course);
		showToast(R.string.slp_switch_course_success);
	}
}
