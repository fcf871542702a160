/*
 * Shows the teacher's classes and their students in an expandable list, and opens a per-student
 * screen when a student is tapped. createPresenter and getContentViewId supply the presenter and
 * the layout. afterCreateView wraps the list widget, registers this fragment for student clicks,
 * reports a platform function event and then asks the presenter for the first data. The presenter
 * passes results back through initStudentListView, which fills the list and switches the presenter
 * to its success view. refresh reloads through the same presenter path.
 */
package com.nd.android.slp.teacher.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.presenter.UrgeCheckHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IKnowledgeHomeView;
import com.nd.android.slp.teacher.presenter.viewintf.IUrgeCheckHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragment;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

public class UrgeCheckHomeFragment extends BaseFragment<IUrgeCheckHomeView, UrgeCheckHomePresenter> implements IKnowledgeHomeView, StudentListView.OnStudentClickListener{

	private StudentListView mListView;

	public UrgeCheckHomeFragment() {
	}

	@Override
	protected UrgeCheckHomePresenter createPresenter() {
		return new UrgeCheckHomePresenter();
	}

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_knowledge_home;
	}

	@Override
	protected void afterCreateView(View contentView) {
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.expandable_listview);
		// mListView is assigned only here, so initStudentListView depends on afterCreateView
		// having already run.
		mListView = new StudentListView(getContext(), listView);
		mListView.setOnStudentClickListener(this);
		SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(), PlatformFunctionEvents.Teacher.getFenXi_DuXueJianCha());
		// The load starts only after the list wrapper and its listener exist, because the results
		// are written into mListView.
		mPresenter.firstInitData();
	}

	public void refresh() {
		// Before the presenter exists, a refresh request is ignored instead of showing a loading
		// view that nothing would clear.
		if (mPresenter != null ) {
			showLoadingView();
			// The presenter is reset before refreshData, so the reload starts from a cleared
			// state.
			mPresenter.reset();
			mPresenter.refreshData();
		}
	}


	@Override
	public void initStudentListView(List<StudentListView.ClassEntity> classEntities) {
		mListView.setData(classEntities);
		// Only the first class is expanded, and only when at least one class exists. A null or
		// empty list leaves every group collapsed.
		if (classEntities != null && classEntities.size() > 0) {
			mListView.expandGroup(0);
		}
		mListView.notifyDataSetChanged();
		mPresenter.showSuccessView();
	}

	@Override
	public Context getContext() {
		// Returns the application context, not the activity. This needs the fragment to be
		// attached, because getActivity must be non-null here.
		return getActivity().getApplicationContext();
	}

	@Override
	public void onChildClick(StudentListView.ClassInfo classInfo, StudentListView.Student student, int groupPosition, int childPosition) {
		LogUtil.d(TAG, "onChildClick, classId:" + classInfo.getClassId() + ", className:" + classInfo.getClassName() + ", studentName:"
				+ student.getName() + ", studentId:" + student.getUid());
		String course = UserInfoCacheBiz.instance().getCurCourse();
		
		String studentId = student.getUid();
		// The class id is used twice: it is passed to the next screen, and CommonBiz uses it to
		// look up the period.
		IntentHelp.toUrgeCoreConceptListActivity(getViewActivity(), classInfo.getClassId(), studentId, course, CommonBiz.getPeriodByClassId(classInfo.getClassId()), student.getStudent_status());
	}

}
