/*
 * Shows a teacher's classes with their students in an expandable list and opens the core-concept
 * list for a tapped student. onCreate wraps the ExpandableListView in StudentListView, registers
 * this activity for student clicks and asks the presenter for data with firstInitData. The
 * presenter returns the groups through initStudentListView, which also tells it to switch to the
 * success view. The click handler gathers class, student, current course and education period and
 * passes them on through IntentHelp.
 */
package com.nd.android.slp.teacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.presenter.UrgeCheckHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IKnowledgeHomeView;
import com.nd.android.slp.teacher.presenter.viewintf.IUrgeCheckHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

public class UrgeCheckHomeActivity extends BasePActivity<IUrgeCheckHomeView, UrgeCheckHomePresenter>
		implements IKnowledgeHomeView, StudentListView.OnStudentClickListener {

	private StudentListView mListView;
	
	@Override
	protected UrgeCheckHomePresenter createPresenter() {
		return new UrgeCheckHomePresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_home);
		setTitleText(R.string.slp_student_list_view_title);
		
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.expandable_listview);
        mListView = new StudentListView(this, listView);
        // The listener is set before loading starts, so rows are clickable as soon as data
        // arrives.
        mListView.setOnStudentClickListener(this);
		mPresenter.firstInitData();

	}

	@Override
	public void initStudentListView(List<StudentListView.ClassEntity> list) {
		mListView.setData(list);
		// Only the first class is opened at first; the others stay collapsed until tapped.
		mListView.expandGroup(0);
		mListView.notifyDataSetChanged();
		mPresenter.showSuccessView();	
	}

	@Override
	public Context getContext() {
		// Returns the application context rather than this activity, so a caller holding it does
		// not keep the screen alive.
		return getApplicationContext();
	}
	
	@Override
	public void onChildClick(StudentListView.ClassInfo classInfo, StudentListView.Student student, int groupPosition, int childPosition) {
		LogUtil.d(TAG, "onChildClick, classId:" +classInfo.getClassId() + 
				", className:" + classInfo.getClassName() + ", studentName:" + student.getName() + ", studentId:"
				+ student.getUid());
		// The course is taken from the cached user info, not from the clicked row, and the period
		// is derived from the class id.
		String course = UserInfoCacheBiz.instance().getCurCourse();
		String uid = student.getUid();
		String studentName =student.getName();
		String classid = classInfo.getClassId();
		String edu_period = CommonBiz.getPeriodByClassId(classInfo.getClassId());
		String sutend_status =student.getStudent_status();
		IntentHelp.toUrgeCoreConceptListActivity(getViewActivity(), classid, uid, course, edu_period, sutend_status);
	}
}
