/*
 * Lists the students of one class who took an exam, with an A–Z side index and name search. init
 * reads the report parameters, builds the index letters and then starts the first load. For
 * TERMTEST and DAILYTEST, getMarkStat fetches marked student records. For other test types it
 * fetches per-student status entries and turns them into BaseStuMarkInfo. Either way, the user ids
 * are then sent to getRealNameInfos. TransformAsync merges marks with real names on a background
 * thread, sorts the result and passes it to initStudentList. That fills the master list and the
 * adapter list that doSearch filters and that openStudentExamResult indexes. The two open methods
 * rewrite the shared mParamInfo before starting the next screen.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.ExamStudentInfo;
import com.nd.android.slp.teacher.entity.UserInfo;
import com.nd.android.slp.teacher.entity.mark.BaseStuMarkInfo;
import com.nd.android.slp.teacher.entity.mark.ClassStuMarkInfo;
import com.nd.android.slp.teacher.entity.report.ReportParamInfo;
import com.nd.android.slp.teacher.entity.report.UtsStudentInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IExamStudentView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.utils.StringUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamStudentPresenter extends BasePresenter<IExamStudentView> {
	/**
	 * Copied from mParamInfo in init and kept here, because the open methods overwrite or clear
	 * the class fields of mParamInfo.
	 */
	private String mClassId;// 班级id
	private String mClassName;// 班级名称
	private List<ExamStudentInfo> mExamStudentInfoList;
	/**
	 * Name lookup table set by the real-name response and read by TransformAsync on its background
	 * thread.
	 */
	private List<UserInfo> mUserInfoList;
	private ReportParamInfo mParamInfo;
	private final int mLetterNum = 26;
	private List<String> mLetterList;
	/**
	 * The view is given this same list object, and search mutates it in place before calling
	 * notifyStudentListChanged, so it must never be reassigned.
	 */
	private List<ExamStudentInfo> mAdapterData = new ArrayList<ExamStudentInfo>();

	public void init(Intent intent) {
		mParamInfo = (ReportParamInfo) intent.getSerializableExtra("report_param");
		if (mParamInfo == null) {
			getView().finishActivity();
		} else {
			mExamStudentInfoList = new ArrayList<ExamStudentInfo>();
			mClassId = mParamInfo.getClass_id();
			mClassName = mParamInfo.getClass_name();
			getView().initComponent(mClassName);
			initLetterList();
			firstInitData();
		}
	}

	/**
	 * Builds 28 entries: a blank first entry, then 'A' (65) through 'Z' (90), then "#".
	 */
	private void initLetterList() {
		mLetterList = new ArrayList<String>();
		mLetterList.add(" ");
		for (int i = 0; i < mLetterNum; i++) {
			mLetterList.add(String.valueOf((char) (i + 65)));
		}
		mLetterList.add("#");
	}

	@Override
	public void refreshData() {
		getMarkStat();
	}

	/**
	 * 获取学生考试统计的数据
	 */
	private void getMarkStat() {
		// Only the first element of the result is used, and its student_exam_datas supplies both
		// the user ids and the marks.
		if ("TERMTEST".equals(mParamInfo.getTest_type()) || "DAILYTEST".equals(mParamInfo.getTest_type())) {
			SlpTeacherNetBiz.getStudentMark(mParamInfo.getExam_id(), mClassId, "Marked".toString(),
					new IBizCallback<List<ClassStuMarkInfo>>(getViewRef()) {
						@Override
						public void onSuccess(List<ClassStuMarkInfo> result) {
							if (getView() != null) {
								if (EmptyUtil.isEmpty(result) || EmptyUtil.isEmpty(result.get(0).getStudent_exam_datas())) {
									initStudentList(new ArrayList<ExamStudentInfo>());
									showSuccessView();
								} else {
									List<String> userIds = new ArrayList<String>();
									for (BaseStuMarkInfo info : result.get(0).getStudent_exam_datas()) {
										userIds.add(info.getUser_id());
									}
									// The ids and the mark list are passed in matching order, but
									// TransformAsync matches names by id, not by position.
									getRealNamesInfoFromService(userIds, result.get(0).getStudent_exam_datas());
								}
							}
						}

						@Override
						protected int defaultErrorPrompt(String errorCode) {
							return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_exam_invalid : R.string.slp_get_data_failed;
						}

						@Override
						public void onFailure(int httpCode, String errorCode, String errorMsg) {
							super.onFailure(httpCode, errorCode, errorMsg);
							if (getView() != null) {
								if (errorCode.equals("FEP/EXAM_INVALID")) {
									getView().finishActivity();
								} else {
									showFailureView();
								}
							}
						}
					});
		} else {
			SlpTeacherNetBiz.getStudentUtsList(mParamInfo.getExam_id(), mParamInfo.getTest_type(),
					mClassId, new IBizCallback<List<UtsStudentInfo>>(getViewRef()) {
						@Override
						public void onSuccess(List<UtsStudentInfo> result) {
							if (getView() != null) {
								if (EmptyUtil.isEmpty(result)) {
									initStudentList(new ArrayList<ExamStudentInfo>());
									showSuccessView();
								} else {
									// Each entry's uts_status is stored as ability_level, which
									// TransformAsync later shows as the score text for UNITTEST.
									List<BaseStuMarkInfo> stuMarkInfos = new ArrayList<BaseStuMarkInfo>();
									List<String> userIds = new ArrayList<String>();
									for (UtsStudentInfo utsStudentInfo : result) {
										BaseStuMarkInfo stuMarkInfo = new BaseStuMarkInfo();
										stuMarkInfo.setUser_id(utsStudentInfo.getUser_id());
										stuMarkInfo.setAbility_level(utsStudentInfo.getUts_status());
										stuMarkInfos.add(stuMarkInfo);
										userIds.add(utsStudentInfo.getUser_id());
									}
									getRealNamesInfoFromService(userIds, stuMarkInfos);
								}
							}

						}

						@Override
						protected int defaultErrorPrompt(String errorCode) {
							// Besides an invalid exam, this path also maps "FEP/EXAM_NOT_EXIST" to
							// its own prompt and closes the screen on it.
							return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_exam_invalid
									: errorCode.equals("FEP/EXAM_NOT_EXIST") ? R.string.slp_exam_not_exist
											: R.string.slp_get_data_failed;
						}

						@Override
						public void onFailure(int httpCode, String errorCode, String errorMsg) {
							super.onFailure(httpCode, errorCode, errorMsg);
							if (getView() != null) {
								if (errorCode.equals("FEP/EXAM_INVALID") || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
									getView().finishActivity();
								} else {
									showFailureView();
								}
							}
						}
					});
		}
	}

	private void getRealNamesInfoFromService(final List<String> ids, final List<? extends BaseStuMarkInfo> stuMarkInfoList) {
		SlpTeacherNetBiz.getRealNameInfos(ids, new IBizCallback<List<UserInfo>>() {
			@Override
			public void onSuccess(List<UserInfo> result) {
				// A null result and a detached view both take the empty-list branch;
				// initStudentList then returns early if the view is gone.
				if (getView() != null && result != null) {
					mUserInfoList = result;
					transformToExamStudentInfo(stuMarkInfoList);
				} else {
					initStudentList(new ArrayList<ExamStudentInfo>());
					showSuccessView();
				}
			}

			@Override
			public void onFailure(int httpCode, String errorCode, String errorMsg) {
				super.onFailure(httpCode, errorCode, errorMsg);
				if (getView() != null) {
					if (errorCode.equals("FEP/EXAM_INVALID") || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
						getView().finishActivity();
					} else {
						showFailureView();
					}
				}
			}
		});
	}

	/**
	 * Ignores null, which TransformAsync returns when the presenter was already collected. It
	 * copies the data into the master list and then into the adapter list, so search can always
	 * restore the full list.
	 */
	private void initStudentList(List<ExamStudentInfo> studentInfoList) {
		if (getView() == null || studentInfoList == null) {
			return;
		}
		mExamStudentInfoList.clear();
		mExamStudentInfoList.addAll(studentInfoList);
		mAdapterData.clear();
		mAdapterData.addAll(mExamStudentInfoList);
		getView().initIndexLv(mLetterList, mAdapterData);
		getView().initStudentList(mParamInfo.getTest_type(), mAdapterData);
		showSuccessView();
	}

	/**
	 * The merge compares each mark with every user in a nested loop, so it runs off the main
	 * thread.
	 */
	private void transformToExamStudentInfo(List<? extends BaseStuMarkInfo> stuMarkInfoList) {
		new TransformAsync(this).execute(stuMarkInfoList);
	}

	/**
	 * 打开班级考试报告界面
	 */
	public void openClassExamReport() {
		// Switches the shared parameters to a class report, clearing student_id so the report is
		// not tied to a single student.
		mParamInfo.setReport_type("main_class");
		mParamInfo.setClass_id(mClassId);
		mParamInfo.setClass_name(mClassName);
		mParamInfo.setTitleText(mClassName);
		mParamInfo.setStudent_id(null);
		mParamInfo.setEdu_period(CommonBiz.getPeriodByClassId(mClassId));
		IntentHelp.toExamReportActivity(getView().getViewActivity(), mParamInfo);
	}

	/**
	 * 打开学生考试结果界面
	 */
	public void openStudentExamResult(int position) {
		// The position refers to mAdapterData, the possibly filtered list, so it matches what the
		// user tapped after a search.
		ExamStudentInfo studentInfo = mAdapterData.get(position);
		mParamInfo.setReport_type("main_student");
		mParamInfo.setStudent_id(String.valueOf(studentInfo.getUid()));
		mParamInfo.setTitleText(studentInfo.getName());
		mParamInfo.setClass_id(null);
		mParamInfo.setClass_name(null);
		mParamInfo.setEdu_period(CommonBiz.getPeriodByClassId(mClassId));
		IntentHelp.toExamStudentResultActivity(getView().getViewActivity(), mParamInfo, studentInfo);
	}

	/**
	 * Does nothing while the master list is empty. An empty keyword restores every student.
	 * Otherwise a student matches if either string contains the other, so keyword "Li Ming" also
	 * matches a student named "Li". Students without a name never match a keyword.
	 */
	public void doSearch(String keyword) {
		if (!EmptyUtil.isEmpty(mExamStudentInfoList)) {
			mAdapterData.clear();
			if (EmptyUtil.isEmpty(keyword)) {
				mAdapterData.addAll(mExamStudentInfoList);
				getView().notifyStudentListChanged();
			} else {
				for (ExamStudentInfo studentInfo : mExamStudentInfoList) {
					if (studentInfo.getName() != null && (studentInfo.getName().contains(keyword) || keyword.contains(studentInfo.getName()))) {
						mAdapterData.add(studentInfo);
					}
				}
				getView().notifyStudentListChanged();
			}
		}
	}

	/**
	 * Holds the presenter only weakly, so a pending task does not keep it alive.
	 */
	protected static final class TransformAsync extends AsyncTask<List<? extends BaseStuMarkInfo>, Void, List<ExamStudentInfo>> {
		private WeakReference<ExamStudentPresenter> mReference;

		public TransformAsync(ExamStudentPresenter examStudentPresenter) {
			mReference = new WeakReference<ExamStudentPresenter>(examStudentPresenter);
		}

		@Override
		protected List<ExamStudentInfo> doInBackground(List<? extends BaseStuMarkInfo>... lists) {
			long start = System.currentTimeMillis();
			LogUtil.e("ExamStudentPresenter", "start transform data--" + start);
			final ExamStudentPresenter examStudentPresenter = mReference.get();
			if (examStudentPresenter == null) {
				return null;
			}
			List<ExamStudentInfo> examStudentInfoList = new ArrayList<ExamStudentInfo>();
			List<? extends BaseStuMarkInfo> markInfoList = lists[0];
			for (BaseStuMarkInfo markInfo : markInfoList) {
				ExamStudentInfo examStudentInfo = new ExamStudentInfo();
				// The uid is set only when user_id is all digits; otherwise it keeps
				// ExamStudentInfo's default.
				if (StringUtil.isDigitsOnly(markInfo.getUser_id())) {
					examStudentInfo.setUid(Long.parseLong(markInfo.getUser_id()));
				}
				examStudentInfo.setScore(markInfo.getScore());
				if (examStudentPresenter.mParamInfo.getTest_type().equals("UNITTEST")) {
					examStudentInfo.setScoreText(markInfo.getAbility_level());
				}
				// The first user with a matching id supplies the name; if none matches, the name
				// stays unset and search skips that student.
				for (UserInfo userInfo : examStudentPresenter.mUserInfoList) {
					if (TextUtils.equals(userInfo.getId(), markInfo.getUser_id())) {
						examStudentInfo.setName(userInfo.getReal_name());
						break;
					}
				}
				examStudentInfoList.add(examStudentInfo);
			}
			// Sorted by ExamStudentInfo's own compareTo before being handed back.
			Collections.sort(examStudentInfoList);
			LogUtil.e("ExamStudentPresenter", "transform data cost time--" + (System.currentTimeMillis() - start));
			return examStudentInfoList;
		}

		@Override
		protected void onPostExecute(List<ExamStudentInfo> examStudentInfos) {
			super.onPostExecute(examStudentInfos);
			ExamStudentPresenter examStudentPresenter = mReference.get();
			if (examStudentPresenter != null) {
				examStudentPresenter.initStudentList(examStudentInfos);
			}
		}
	}
}
