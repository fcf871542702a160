/*
 * Shows one student's answer sheet for an exam, with each question's answer status grouped by
 * question category. init reads the report parameters and the student from the bundle, then
 * initAnswerSheetData looks up that student's mark record in the data cached by ExamDataBiz. If
 * there is no record, or it is unmarked, it opens the exam report and closes instead. Otherwise it
 * requests per-question statuses for the paper and session, stores a status list in each category
 * and collects the wrong question ids. clickQuestion then opens the error-question screen with
 * either those ids or all ids, so init must run first.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.ExamStudentInfo;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.entity.PaperSummaryInfo;
import com.nd.android.slp.teacher.entity.mark.StuMarkInfo;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionParams;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionIdInfo;
import com.nd.android.slp.teacher.entity.report.ReportParamInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IExamResultView;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamResultPresenter extends BaseReportPresenter<IExamResultView> {
	/**
	 * All question ids of the paper, read once in init; used when the user views every question
	 * rather than only wrong ones.
	 */
	private List<String> mAllQuestionIds;
	/**
	 * Created empty in init and refilled on each successful status response, so it stays empty
	 * until the first response arrives.
	 */
	private List<String> mWrongQuestionIds;
	private StuMarkInfo currentStuMarkInfo;
	private PaperSummaryInfo mPaperSummaryInfo;
	private ReportParamInfo mParamInfo;
	private ExamStudentInfo mStudentInfo;

	@Override
	public void refreshData() {
		initAnswerSheetData();
	}

	/**
	 * Both "report_param" and "exam_student_info" are required; if either is missing the screen
	 * closes and no data is loaded.
	 */
	public void init(Bundle bundle) {
		mParamInfo = (ReportParamInfo) bundle.get("report_param");
		mStudentInfo = (ExamStudentInfo) bundle.get("exam_student_info");
		if (mParamInfo == null || mStudentInfo == null) {
			getView().finishActivity();
		} else {
			mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo();
			mAllQuestionIds = ExamDataBiz.instance().getQuestionIds();
			mWrongQuestionIds = new ArrayList<String>();
			getView().initComponent(mStudentInfo, mParamInfo);
			refreshData();
		}
	}

	/**
	 * 打开学生考试报告界面
	 */
	public void openStudentExamReport() {
		IntentHelp.toExamReportActivity(getView().getViewActivity(), mParamInfo);
	}

	/**
	 * The clicked id's index in the chosen list becomes the start position, and indexOf gives -1
	 * if the id is not in that list. This needs currentStuMarkInfo, which is only set after
	 * initAnswerSheetData has found the student's record.
	 */
	public void clickQuestion(String clickQid, boolean onlyViewWrongQuestions) {
		ErrorQuestionParams params = new ErrorQuestionParams();
		params.setUser_id(mParamInfo.getStudent_id());
		params.setCourse(mParamInfo.getCourse());
		params.setTitle(mParamInfo.getTitleText());
		params.setExam_id(mParamInfo.getExam_id());
		params.setId(currentStuMarkInfo.getSession_id());
		List<String> viewQids;
		if (onlyViewWrongQuestions) {
			viewQids = mWrongQuestionIds;
		} else {
			viewQids = mAllQuestionIds;
		}
		List<QuestionIdInfo> questionIdInfos = new ArrayList<QuestionIdInfo>();
		for (String qid : viewQids) {
			questionIdInfos.add(new QuestionIdInfo(qid));
		}
		params.setError_questions(questionIdInfos);
		IntentHelp.toErrorQuestionActivity(getView().getViewActivity(), params, viewQids.indexOf(clickQid), false);
	}

	/**
	 * The student's numeric uid is turned into a string and compared with each record's user_id,
	 * and the first match wins. A missing list, no match and an "unmark" status all lead to the
	 * exam report.
	 */
	public void initAnswerSheetData() {
		List<StuMarkInfo> stuMarks = ExamDataBiz.instance().getStuMarkInfos();
		currentStuMarkInfo = null;
		if (stuMarks != null) {
			for (StuMarkInfo stuMark : stuMarks) {
				if (String.valueOf(mStudentInfo.getUid()).equals(stuMark.getUser_id())) {
					currentStuMarkInfo = stuMark;
					if ("unmark".equals(stuMark.getStatus())) {
						openStudentExamReport();
						getView().finishActivity();
						return;
					} else {
						break;
					}
				}
			}
		}
		if (currentStuMarkInfo == null) {
			openStudentExamReport();
			getView().finishActivity();
		} else {
			PaperInfo paperInfo = ExamDataBiz.instance().getPaperInfo();
			List<String> qids = ExamDataBiz.instance().getQuestionIds();
			if (paperInfo != null && qids != null) {
				getQuestionMarkList(paperInfo.getId(), currentStuMarkInfo.getSession_id(), qids);
			} else {
				getView().finishActivity();
			}
		}
	}

	/**
	 * 获取各题的答题状态
	 */
	private void getQuestionMarkList(String paper_id, String session_id, List<String> qids) {
		SlpTeacherNetBiz.getQuestionMarkList(paper_id, session_id, qids, new IBizCallback<List<QuestionEleanMarkInfo>>(
				getViewRef()) {
			@Override
			public void onSuccess(List<QuestionEleanMarkInfo> answers) {
				if (answers != null) {
					// 查找卷面上给定的qids所对应的实际答题状态
					Map<String, Integer> questionAnswerMap = new LinkedHashMap<String, Integer>();
					for (int i = 0; i < answers.size(); i++) {
						QuestionEleanMarkInfo answer = answers.get(i);
						if (answer != null) {
							questionAnswerMap.put(answer.getQuestion_id(), answer.getQuestion_answer_status());
						}
					}
					// 获取题型列表/判断每道题的状态，以及查找所有错题qids
					if (mPaperSummaryInfo != null) {
						mWrongQuestionIds.clear();
						List<QuestionCategoryInfo> questions = mPaperSummaryInfo.getParts();
						if (questions != null) {
							for (QuestionCategoryInfo question : questions) {
								List<String> qIds = question.getQuestion_identities();
								List<String> questionStatus = new ArrayList<String>();
								// An id with no returned status is shown as 7 and counted as
								// wrong, and statuses 7 and 30 are also wrong. Example: category
								// ids [a,b,c] with map {a:1,b:30} give statuses ["1","30","7"] and
								// wrong ids [b,c].
								for (String id : qIds) {
									Integer status = questionAnswerMap.get(id);
									if (status != null) {
										questionStatus.add(String.valueOf(status));
									} else {
										questionStatus.add(String.valueOf(7));
									}
									if (status != null) {
										if (status == 7 || status == 30) {
											mWrongQuestionIds.add(id);
										}
									} else {
										mWrongQuestionIds.add(id);
									}
								}
								question.setQuestion_status(questionStatus);
							}
						}
						getView().initAnswerSheet(questions);
					}
				}
				// Reached even when answers or the paper summary is null, in which case the
				// success view shows without initAnswerSheet being called.
				showSuccessView();
			}

			@Override
			protected int defaultErrorPrompt(String errorCode) {
				return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_exam_invalid : R.string.slp_get_data_failed;
			}

			@Override
			public void onFailure(int httpCode, String errorCode, String errorMsg) {
				// If the view is already gone, the error is ignored; an invalid exam closes the
				// screen, and any other error shows the failure view.
				if (getView() != null) {
					super.onFailure(httpCode, errorCode, errorMsg);
					if (errorCode.equals("FEP/EXAM_INVALID")) {
						getView().finishActivity();
					} else {
						showFailureView();
					}
				}
			}
		});
	}

}
