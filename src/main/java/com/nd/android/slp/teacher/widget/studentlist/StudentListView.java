/*
 * Wraps an ExpandableListView that shows classes as groups and their students as children, backed
 * by a StudentListAdapter created in the constructor. setData hands a list of ClassEntity to the
 * adapter, and the two notify methods forward to the adapter's refresh calls. Tapping a student
 * looks up that student's class and student from the adapter, stores the class's period in
 * EduPeriodCacheBiz, and then reports the tap to the registered OnStudentClickListener. The nested
 * ClassEntity, ClassInfo and Student types carry the data shown.
 */
package com.nd.android.slp.teacher.widget.studentlist;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;

import java.util.List;

/**
 * 管理视图：包含一系列班级，班级内包含多个学生
 */
public class StudentListView {
	private Context mContext;
	private ExpandableListView mListView;
	private StudentListAdapter mAdapter;
	private OnStudentClickListener mListener;

	public StudentListView(Context context, ExpandableListView listview) {
		mContext = context;
		mListView = listview;
		mAdapter = new StudentListAdapter(mContext);
		
		// Passing null removes the default expand/collapse indicator drawn beside each group.
		mListView.setGroupIndicator(null);
		mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// With no listener set, the tap is ignored and the period cache is left unchanged.
				if(mListener != null){
					
					// Group and child are read back from the adapter, so the positions refer to
					// whatever data was last passed to setData.
					ClassInfo classInfo = mAdapter.getGroup(groupPosition);
					Student userInfo = mAdapter.getChild(groupPosition, childPosition);
					
					// 保存当前EduPeriod
					EduPeriodCacheBiz.getInstance().setCurrentEduPeriod(CommonBiz.getPeriodByClassId(classInfo.getClassId()));
					
					// The period is cached before the listener runs, so listener code reading
					// EduPeriodCacheBiz sees the tapped student's class period.
					mListener.onChildClick(classInfo, userInfo, groupPosition, childPosition);
				}
				// Returning false marks the click as not consumed, so the list's own handling
				// still runs.
				return false;
			}
		});

		mListView.setAdapter(mAdapter);
	}

	/**
	 * Skips positions at or past the group count: with 3 classes, expandGroup(3) does nothing and
	 * expandGroup(2) opens the last class.
	 */
	public void expandGroup(final int groupPosition) {
		if (mAdapter.getGroupCount() > groupPosition) {
			mListView.expandGroup(groupPosition);
		}
	}
	
	public void setData(List<ClassEntity> data) {
		mAdapter.setData(data);
	}

	public void notifyDataSetChanged() {
		mAdapter.notifyDataSetChanged();
	}
	
	public void notifyDataSetInvalidated(){
		mAdapter.notifyDataSetInvalidated();
	}
	
	/**
	 * Replaces any earlier listener; passing null stops both the callbacks and the period caching
	 * on tap.
	 */
	public void setOnStudentClickListener(OnStudentClickListener l){
		mListener = l;
	}

	/**
	 * 班级：包含班级信息及班级内的学生
	 */
	public static class ClassEntity {
		private List<Student> students;
		private ClassInfo classInfo;

		public ClassEntity(ClassInfo classInfo, List<Student> students) {
			this.classInfo = classInfo;
			this.students = students;
		}

		public ClassInfo getClassInfo() {
			return classInfo;
		}

		public List<Student> getStudents() {
			return students;
		}
		
		/**
		 * Returns null instead of throwing when the entity was built without class info.
		 */
		public String getClassName(){
			return classInfo != null ? classInfo.getClassName() : null;
		}
	}

	/**
	 * 班级信息
	 */
	public static class ClassInfo {
		private String classId;
		private String className;
		private String gradeCode;
		private String edu_period;

		public ClassInfo(String classId, String className, String gradeCode, String edu_period) {
			this.classId = classId;
			this.className = className;
			this.gradeCode = gradeCode;
			this.edu_period = edu_period;
		}

		public String getEdu_period() {
			return edu_period;
		}

		public void setEdu_period(String edu_period) {
			this.edu_period = edu_period;
		}

		public String getClassId() {
			return classId;
		}

		public String getClassName() {
			return className;
		}

		public void setClassId(String classId) {
			this.classId = classId;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public String getGradeCode() {
			return gradeCode;
		}

		public void setGradeCode(String gradeCode) {
			this.gradeCode = gradeCode;
		}
	}

	/**
	 * 学生：包含学生信息
	 */
	public static class Student {
		private String uid;
		private String name;
		private String student_status;
		private int defaultImageResid;

		public String getStudent_status() {
			return student_status;
		}

		public void setStudent_status(String student_status) {
			this.student_status = student_status;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getDefaultImageResid() {
			return defaultImageResid;
		}

		public void setDefaultImageResid(int defaultImageResid) {
			this.defaultImageResid = defaultImageResid;
		}
	}

	/**
	 * 学生点击监听器
	 */
	public interface OnStudentClickListener {
		/**
		 * 学生点击，返回当前点击项的班级信息和学生信息
		 */
		void onChildClick(ClassInfo classInfo, Student student, int groupPosition, int childPosition);
	}
}
