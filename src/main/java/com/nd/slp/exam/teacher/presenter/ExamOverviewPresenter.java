/*
 * Drives an exam's marking overview screen, built from paper, summary and student mark data held
 * in the shared ExamDataBiz singleton. init decides whether the paper must be fetched again: it
 * must when the screen was opened from IM, when the cached paper's status is not "Unstart", or
 * when the caller forces it. refreshData then either calls getSingleMark and stores the result or
 * uses the cached paper directly. After that it shows the paper, loads the exam data and builds
 * the question card and mark button from per-question statuses. Last, it decides whether the
 * report can be opened before it shows the success view. Later events (batch completion, new
 * submissions, committed marks) update the counters, the card and the button in place.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.nd.android.commons.bus.EventBus;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.constant.EMarkMode;
import com.nd.slp.exam.teacher.constant.EPaperMarkBtnType;
import com.nd.slp.exam.teacher.constant.EPaperMarkType;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.mark.ExamReportStatus;
import com.nd.slp.exam.teacher.entity.mark.StuMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamOverviewView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamOverviewPresenter extends BasePresenter<IExamOverviewView> {

	/**
	 * Keys read from the new-submission payload in onNewSubmit.
	 */
	private static String EXAM_ID = "exam_id";
	private static String STUDENT_ID = "student_id";
	private static String CLASS_ID = "class_id";

	private PaperInfo mPaperInfo;
	private PaperSummaryInfo mPaperSummaryInfo;
	private EPaperMarkType mMarkStatus;
	private List<String> mQuestionIds;

	private String mExamId;
	private String mClassId;

	private boolean mFromIM;
	private boolean mForceRefreshAll;

	/**
	 * Counts submissions reported by onNewSubmit from students not already in the pending list;
	 * init sets it back to zero.
	 */
	private int mNewSubmitCount;

	public ExamOverviewPresenter() {
	}

	/**
	 * From IM the ids come from the extras; otherwise the cached paper is used, and any status
	 * other than "Unstart" forces a refresh. When a refresh is forced, the ids are taken from the
	 * cached paper, and if there is none the screen closes before any data load starts.
	 */
	public void init(Intent intent, boolean forceRefreshAll) {
		mNewSubmitCount = 0;
		reset();

		mFromIM = intent.getBooleanExtra("from_im", false);
		if (mFromIM) {
			mExamId = intent.getStringExtra("exam_id");
			mClassId = intent.getStringExtra("key_class_id");
		} else {
			mPaperInfo = ExamDataBiz.instance().getPaperInfo();
			if (mPaperInfo != null
					&& !"Unstart".equals(
							mPaperInfo.getStatus())) {
				forceRefreshAll = true;
			}
		}

		if (forceRefreshAll) {
			mForceRefreshAll = true;
			if (mPaperInfo == null) {
				getView().finishActivity();
				return;
			}
			mExamId = mPaperInfo.getId();
			mClassId = mPaperInfo.getClass_id();

		}

		// The class id chooses the education period stored in EduPeriodCacheBiz before data is
		// loaded.
		if (mClassId != null) {
			EduPeriodCacheBiz.getInstance().setCurrentEduPeriod(
					CommonBiz.getPeriodByClassId(mClassId));
		}

		firstInitData();
	}

	@Override
	public void refreshData() {
		initData();
	}

	private void initData() {
		// mForceRefreshAll is cleared as soon as the request is issued, before its callback runs,
		// so later refreshes read the cache unless the screen came from IM.
		if (mFromIM || mForceRefreshAll) {
			SlpTeacherNetBiz.getSingleMark(mExamId, mClassId,
					new IBizCallback<PaperInfo, IExamOverviewView>(
							getViewRef()) {
						{
						}

						@Override
						public void onSuccess(PaperInfo result) {
							// The fetched paper is stored in the shared cache because
							// initExistsData reads it from there.
							ExamDataBiz.instance().setPaperInfo(result);
							initExistsData();
						}

						@Override
						protected int defaultErrorPrompt(String errorCode) {
							// Three known exam error codes get their own messages; every other
							// code gets the generic fetch failure message.
							if (errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY")) {
								return R.string.slp_te_exam_goto_third_party;
							} else if (errorCode.equals("FEP/EXAM_INVALID")) {
								return R.string.slp_te_exam_invalid;
							} else if (errorCode.equals("FEP/EXAM_NOT_EXIST")) {
								return R.string.slp_te_exam_not_exist;
							} else {
								return R.string.slp_te_get_mark_stat_failed;
							}
						}

						@Override
						public void onFailure(int httpCode, String errorCode,
								String errorMsg) {
							super.onFailure(httpCode, errorCode, errorMsg);
							// Those same three codes close the screen, because the exam cannot be
							// shown; any other failure shows the failure view.
							if (errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY")) {
								ExamOverviewPresenter.this.getView().finishActivity();
							} else if (errorCode.equals("FEP/EXAM_INVALID")) {
								ExamOverviewPresenter.this.getView().finishActivity();
							} else if (errorCode.equals("FEP/EXAM_NOT_EXIST")) {
								ExamOverviewPresenter.this.getView().finishActivity();
							} else {
								showFailureView();
							}
						}
					});
			mForceRefreshAll = false;
		} else {
			initExistsData();
		}
	}

	/**
	 * Shows the cached paper and its mark status first, then loads the rest of the exam data; if
	 * no paper is cached the screen closes.
	 */
	private void initExistsData() {
		mPaperInfo = ExamDataBiz.instance().getPaperInfo();
		if (mPaperInfo == null) {
			getView().finishActivity();
		} else {
			mMarkStatus = CommonBiz.getPaperMark(mPaperInfo);

			getView().initComponent(mPaperInfo, mMarkStatus);

			initExamData();
		}
	}

	public void gotoQuestion(String question_id) {
		// indexOf returns -1 when the id is not in mQuestionIds, and that value is passed on as
		// is.
		int questionIndex = mQuestionIds.indexOf(question_id);
		// A fully marked paper opens a read-only preview. Otherwise the marking screen opens at
		// that question, and the button switches to CONTINUE unless it already shows SUBMIT.
		if (mMarkStatus == EPaperMarkType.MARKED) {
			toQuestionPreview(questionIndex);
		} else {
			if (getView().getMarkBtnStatus() != EPaperMarkBtnType.SUBMIT) {
				getView().showMarkBtn(true, EPaperMarkBtnType.CONTINUE);
			}

			IntentHelp.toNewQuestionMarkActivity(getView().getViewActivity(),
					questionIndex, 0);
		}
	}

	/**
	 * true asks the view to confirm submission; false opens the marking screen directly.
	 */
	public void gotoMark(boolean submitMark) {
		if (submitMark) {
			getView().confirmToMarkQuestion();
		} else {
			IntentHelp.toNewQuestionMarkActivity(getView().getViewActivity(),
					submitMark);
		}
	}

	public void initExamData() {
		ExamDataBiz.instance().initExamData(getView(),
				new ExamDataBiz.IExamDataListener() {
					{
					}

					@Override
					public void onSuccess() {
						// The card and button are built before checkReportAvailable, which is the
						// step that shows the success or failure view.
						initSelfData();
						checkReportAvailable();
					}

					@Override
					public void onFailure() {
						showFailureView();
					}
				});
	}

	private void initSelfData() {

		// The mark status is recomputed because loading the exam data may have changed the paper.
		if (mMarkStatus != CommonBiz.getPaperMark(mPaperInfo)) {
			mMarkStatus = CommonBiz.getPaperMark(mPaperInfo);
		}

		getView().updateReadOverCount(mPaperInfo);

		// A marked paper hides the button in its OVER state. An unmarked one shows SUBMIT when
		// every pending question is marked, and START otherwise.
		if (EPaperMarkType.MARKED == mMarkStatus) {
			initCardWithAllQuestion();
			getView().showMarkBtn(false, EPaperMarkBtnType.OVER);
		} else {
			boolean isAllMarked = initCardWhenPaperUnMarked();
			if (isAllMarked) {
				getView().showMarkBtn(true, EPaperMarkBtnType.SUBMIT);
			} else {
				getView().showMarkBtn(true, EPaperMarkBtnType.START);
			}
		}
	}

	/**
	 * Labels every question of every part "Marked"; for example, a part with three ids gets
	 * ["Marked","Marked","Marked"]. The full parts list is then passed as both the full and the
	 * current list.
	 */
	public void initCardWithAllQuestion() {
		mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo();
		mQuestionIds = ExamDataBiz.instance().getQuestionIds();
		if (mPaperSummaryInfo != null) {
			List<QuestionCategoryInfo> allQuestions = mPaperSummaryInfo
					.getParts();

			if (allQuestions != null) {
				for (QuestionCategoryInfo info : allQuestions) {
					if (info != null) {
						List<String> ids = info.getQuestion_identities();
						if (ids != null) {
							List<String> questionMarkStatus = new ArrayList<>();
							for (int i = 0; i < ids.size(); i++) {
								questionMarkStatus.add("Marked");
							}
							info.setQuestion_status(questionMarkStatus);
						}
					}
				}
			}

			((IExamOverviewView) getView()).initQuestionOverview(allQuestions,
					allQuestions);
		}
	}

	/**
	 * Derives each pending question's status from the pending students' answers and writes it into
	 * the unmarked summary's parts. It returns true only if every listed id ends up "Marked". It
	 * also returns true when either summary is null, because the flag starts true and no check
	 * runs.
	 */
	public boolean initCardWhenPaperUnMarked() {
		mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo_unmark();
		mQuestionIds = ExamDataBiz.instance().getQuestionIds_unmark();

		/** 当前paperinfo**/
		PaperSummaryInfo allPaperSummaryInfo = ExamDataBiz.instance()
				.getPaperSummaryInfo();
		
		boolean isAllMarked = true;

		if (allPaperSummaryInfo != null && mPaperSummaryInfo != null) {

			Map<String, String> questionMarkMap = new LinkedHashMap<>();

			List<StuMarkInfo> stuUnMarks = ExamDataBiz.instance()
					.getStuMarkInfos_unmark();
			if (stuUnMarks != null) {
				for (StuMarkInfo stuUnMark : stuUnMarks) {
					List<QuestionEleanMarkInfo> answers = stuUnMark
							.getAnswers();
					if (answers != null) {
						for (QuestionEleanMarkInfo qmi : answers) {
							if(qmi==null){
								continue;
							}
							String questionMark = questionMarkMap.get(qmi
									.getQuestion_id());
							boolean isMarked = QuestionEleanMarkInfo
									.hasMarked(qmi);
							// The first answer sets "Marked" or "Submit"; a later answer that
							// disagrees turns it into "Marking", which then stays. For example,
							// student A marked and student B unmarked on one question gives
							// "Marking".
							if (questionMark == null) {
								questionMarkMap.put(
										qmi.getQuestion_id(),
										isMarked ? "Marked" : "Submit");
							} else if (("Marked".equals(questionMark) && !isMarked)
									|| ("Submit".equals(questionMark) && isMarked)) {
								// 已批和未批混合的题目标为批阅中
								questionMarkMap
										.put(qmi.getQuestion_id(),
												"Marking");
							}
						}
					}
				}
			}

			List<QuestionCategoryInfo> parts = mPaperSummaryInfo.getParts();
			if (parts != null) {
				for (QuestionCategoryInfo info : parts) {
					List<String> ids = info.getQuestion_identities();
					if (ids != null) {
						List<String> status = new ArrayList<>();
						for (String id : ids) {
							// A question no pending student answered gets a null status and counts
							// as not marked.
							if(!"Marked".equals(
									questionMarkMap.get(id))){
								isAllMarked = false;
							}
							status.add(questionMarkMap.get(id));
						}
						info.setQuestion_status(status);
					}
				}
			}

			((IExamOverviewView) getView()).initQuestionOverview(
					allPaperSummaryInfo.getParts(), parts);
		}
		
		return isAllMarked;
	}

	private void toQuestionPreview(int clickIndex) {
		IntentHelp.toQuestionPreviewActivity(getView().getViewActivity(),
				clickIndex);
	}

	/**
	 * Fixed mode opens the report for the paper's single class. Other modes offer a class picker
	 * using the ids and names filtered in checkReportAvailable; an empty id list does nothing.
	 */
	public void openExamReport() {
		if (mPaperInfo.getMark_mode().equals(EMarkMode.fixed.name())) {
			openExamReport(mPaperInfo.getClass_id());
		} else {
			List<String> classIds = mPaperInfo.getClass_ids();
			if (!EmptyUtil.isEmpty(classIds)) {
				((IExamOverviewView) getView()).showNewClassInfoPop(classIds,
						mClassNames);
			}
		}
	}

	/**
	 * Collects the exam, the given class and the class's name and period into ReportParamInfo for
	 * the student report screen.
	 */
	public void openExamReport(String classId) {
		ReportParamInfo paramInfo = new ReportParamInfo();
		paramInfo.setExam_id(mPaperInfo.getId());
		paramInfo.setTitle(mPaperInfo.getTitle());
		paramInfo.setCourse(mPaperInfo.getCourse());
		paramInfo.setClass_id(classId);
		paramInfo.setClass_name(CommonBiz.getClassName(classId));
		paramInfo.setTest_type(mPaperInfo.getTest_type());
		paramInfo.setEdu_period(CommonBiz.getPeriodByClassId(classId));
		paramInfo.setReport_grade(mPaperInfo.getReport_grade());
		IntentHelp.toExamStudentActivity(getView().getViewActivity(), paramInfo);
	}

	/**
	 * Sends the session id of every pending student in one batch request; the loading dialog shown
	 * first is dismissed in both callbacks.
	 */
	public void completeMark() {
		List<StuMarkInfo> mStuMarkInfos = ExamDataBiz.instance()
				.getStuMarkInfos_unmark();
		List<String> session_ids = new ArrayList<>();
		for (StuMarkInfo stuMarkInfo : mStuMarkInfos) {
			session_ids.add(stuMarkInfo.getSession_id());
		}
		getView().showLoading(R.string.slp_te_complete_mark_ing);
		SlpTeacherNetBiz.completeBatchMark(mPaperInfo.getId(), session_ids,
				new IBizCallback<String, IExamOverviewView>(getViewRef()) {
					{
					}

					@Override
					public void onSuccess(String result) {
						// The view check skips updates when the screen is already gone by the time
						// the response arrives.
						if (ExamOverviewPresenter.this.getView() != null) {
							ExamOverviewPresenter.this.getView().dismissLoading();
							// Updates the shared cache first, then broadcasts "complete_mark" on
							// EventBus so listeners can react.
							ExamDataBiz.instance().completeBatchMark();
							EventBus.postEvent("complete_mark");
							ExamOverviewPresenter.this.getView().showToast(
									R.string.slp_te_complete_mark_success);
						}
					}

					@Override
					public void onFailure(int httpCode, String errorCode,
							String errorMsg) {
						super.onFailure(httpCode, errorCode, errorMsg);
						ExamOverviewPresenter.this.getView().dismissLoading();
					}

					@Override
					protected int defaultErrorPrompt(String errorCode) {
						if (errorCode.equals("FEP/EXAM_INVALID")
								|| errorCode.equals("FEP/EXAM_INVALID")) {
							return R.string.slp_te_exam_invalid;
						} else {
							return R.string.slp_te_complete_mark_failed;
						}
					}
				});
	}

	/**
	 * Set only by checkReportAvailable, and false on a failed status request.
	 */
	private boolean mReportAvailable;

	public boolean getReportAvailable() {
		return mReportAvailable;
	}
	/**
	 * Names in the same order as the filtered class ids written back to the paper.
	 */
	private List<String> mClassNames;

	private void checkReportAvailable() {
		// In random mode the paper's class ids are narrowed to classes in the current course list.
		// For example, paper ids [c1, c3] against a list holding c1, c2 and c3 keep [c1, c3]
		// together with their names.
		if (mPaperInfo.getMark_mode().equals(EMarkMode.random.name())
				&& !EmptyUtil.isEmpty(mPaperInfo.getClass_ids())) {
			List<SimpleClassInfo> classList = UserInfoCacheBiz.instance()
					.getClassListForCurCourse();
			if (classList != null) {
				List<String> classIds = new ArrayList<>();
				List<String> classNames = new ArrayList<>();
				for (SimpleClassInfo classInfo : classList) {
					if (mPaperInfo.getClass_ids()
							.contains(classInfo.getClass_id())) {
						classIds.add(classInfo.getClass_id());
						classNames.add(classInfo.getClass_name());
					}
				}
				mPaperInfo.setClass_ids(classIds);
				mClassNames = classNames;
			}
		}
		// For TERMTEST and DAILYTEST the server decides: the report is available only if the first
		// returned status is fully reported. Other test types are available at once.
		if ("TERMTEST".equals(mPaperInfo.getTest_type())
				|| "DAILYTEST".equals(mPaperInfo.getTest_type())) {
			List<String> examIds = new ArrayList<>();
			examIds.add(mPaperInfo.getId());

			SlpTeacherNetBiz.getExamReportStatus(examIds,
					new IBizCallback<List<ExamReportStatus>, IToastView>() {
						{
						}

						@Override
						public void onSuccess(List<ExamReportStatus> result) {
							if (ExamOverviewPresenter.this.getView() != null) {
								mReportAvailable = !EmptyUtil.isEmpty(result)
										&& result.get(0).is_all_report();
								showSuccessView();
							}
						}

						@Override
						public void onFailure(int httpCode, String errorCode,
								String errorMsg) {
							super.onFailure(httpCode, errorCode, errorMsg);
							if (ExamOverviewPresenter.this.getView() != null) {
								mReportAvailable = false;
								showFailureView();
							}
						}
					});
		} else {
			mReportAvailable = true;
			showSuccessView();
		}
	}

	/**
	 * After a batch completion, re-reads the paper from the cache and switches to the all-marked
	 * card with the OVER button.
	 */
	public void onCompleteMark() {
		mPaperInfo = ExamDataBiz.instance().getPaperInfo();
		if (mPaperInfo == null) {
			getView().finishActivity();
		} else {
			mMarkStatus = CommonBiz.getPaperMark(mPaperInfo);
			getView().showMarkBtn(false, EPaperMarkBtnType.OVER);
			getView().updateReadOverCount(mPaperInfo);

			initCardWithAllQuestion();
		}
	}

	/**
	 * Parses the payload's string form as JSON. It is ignored unless the exam id matches and, in
	 * fixed mode, the class id matches too. A student already in the pending list is not counted
	 * as a new submission.
	 */
	public void onNewSubmit(Object object) {
		if (object != null) {
			Gson gson = new Gson();
			Map map = gson.fromJson(object.toString(), Map.class);

			if (map != null && mPaperInfo != null) {
				Object examId = map.get(EXAM_ID);
				if (examId != null
						&& examId.toString().equals(mPaperInfo.getId())) {
					if (mPaperInfo.getMark_mode().equals(EMarkMode.fixed.name())) {
						Object classId = map.get(CLASS_ID);
						if (classId == null
								|| !classId.toString().equals(
										mPaperInfo.getClass_id())) {
							return;
						}
					}

					Object stuId = map.get(STUDENT_ID);
					if (stuId != null) {
						List<StuMarkInfo> stuUnMarks = ExamDataBiz.instance()
								.getStuMarkInfos_unmark();
						// 已在待批列表中的学生不计为新提交
						if (stuUnMarks != null) {
							for (StuMarkInfo stu : stuUnMarks) {
								if (stuId.toString().equals(stu.getUser_id())) {
									return;
								}
							}
						}
						mNewSubmitCount++;
						getView().onSubmitNew(mNewSubmitCount);
					}
				}
			}
		}
	}

	/**
	 * Re-evaluates the pending card after a mark is committed; the button changes to SUBMIT only
	 * once every question is marked, and is otherwise left as it is.
	 */
	public void onCommitMark() {
		boolean isAllMarked = initCardWhenPaperUnMarked();
		if (isAllMarked) {
			getView().showMarkBtn(true, EPaperMarkBtnType.SUBMIT);
		}
	}

}
