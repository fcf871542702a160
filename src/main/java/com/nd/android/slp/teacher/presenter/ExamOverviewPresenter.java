/*
 * Drives the exam overview screen. init decides where the exam and class ids come from: IM intent
 * extras or the cached paper. refreshData may fetch the paper from the server, and the shared
 * ExamDataBiz cache then supplies summaries, question ids and the answers still to be marked. From
 * these it builds per-question status cards and sets the mark button to START, CONTINUE, SUBMIT or
 * OVER. checkReportAvailable runs last and shows the success or failure view. Later events (new
 * submissions, committed marks, completed marking) update the cards, the button and a submission
 * counter.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.biz.UserInfoCacheBiz;
import com.nd.android.slp.teacher.constant.EMarkMode;
import com.nd.android.slp.teacher.constant.EPaperMarkBtnType;
import com.nd.android.slp.teacher.constant.EPaperMarkType;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.entity.PaperSummaryInfo;
import com.nd.android.slp.teacher.entity.SimpleClassInfo;
import com.nd.android.slp.teacher.entity.mark.ExamReportStatus;
import com.nd.android.slp.teacher.entity.mark.StuMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.report.ReportParamInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IExamOverviewView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamOverviewPresenter extends BasePresenter<IExamOverviewView>{

	/**
	 * True when opened from IM; the exam and class ids then come from the intent extras.
	 */
	private boolean mFromIM;
	private String mExamId;
	private String mClassId;

	private PaperInfo mPaperInfo;
	private PaperSummaryInfo mPaperSummaryInfo;
	private List<String> mQuestionIds;
	private EPaperMarkType mMarkStatus;	

	/**
	 * Set by init when the paper must be fetched from the server; initData clears it once the
	 * request is sent.
	 */
	private boolean mForceRefreshAll;

	/**
	 * Number of accepted new-submission events since the last init.
	 */
	private int mNewSubmitCount;

	/**
	 * True at once for test types other than TERMTEST and DAILYTEST; for those two it is true only
	 * when the server reports all reports ready.
	 */
	private boolean mReportAvailable;

	private static String EXAM_ID = "exam_id";
	private static String STUDENT_ID = "student_id";
	private static String CLASS_ID = "class_id";
	/**
	 * Class names in the same order as the filtered class ids set in checkReportAvailable, shown
	 * in the random-mode class picker.
	 */
	private List<String> mClassNames;

	public ExamOverviewPresenter() {
	}

	/**
	 * 试卷首页初始化
	 * forceRefreshAll 为true时表示所有的数据都需要重新加载，如果新提交页上真人试卷数据需要重头加载（退出再进入）
	 */
	public void init(Intent intent, boolean forceRefreshAll){
		// The counter is cleared before the intent is read, so a re-entered screen starts from
		// zero.
		mNewSubmitCount = 0;
		reset();

		mFromIM = intent.getBooleanExtra("from_im", false);
		if(mFromIM){
			mExamId = intent.getStringExtra("exam_id");
			mClassId = intent.getStringExtra("key_class_id");
		}else{
			// Outside IM, a cached paper forces a full reload whatever forceRefreshAll was passed.
			mPaperInfo = ExamDataBiz.instance().getPaperInfo();
			if(mPaperInfo!=null){
				forceRefreshAll = true;
			}
		}
		// When forcing, the ids come from the cached paper; with no paper there is nothing to
		// load, so the screen closes.
		if(forceRefreshAll){
			mForceRefreshAll = true;
			if(mPaperInfo==null){
				getView().finishActivity();
				return;
			}
			mExamId = mPaperInfo.getId();
			mClassId = mPaperInfo.getClass_id();
		}

		// Stores the education period that belongs to this class in the shared period cache.
		if(mClassId!=null){
			EduPeriodCacheBiz.getInstance().setCurrentEduPeriod(CommonBiz.getPeriodByClassId(mClassId));
		}

		firstInitData();		
	}

	@Override
	public void refreshData() {
		initData();
	}

	private void initData() {
		//分享，IM未开，强制刷新考试信息
		if(mFromIM || mForceRefreshAll){
			SlpTeacherNetBiz.getSingleMark(mExamId, mClassId, new IBizCallback<PaperInfo>(getViewRef()) {
				{
				}

				@Override
				public void onSuccess(PaperInfo result) {
					// The fetched paper goes into the shared cache first, because initExistsData
					// reads it back from there.
					ExamDataBiz.instance().setPaperInfo(result);
					initExistsData();
				}
				@Override
				protected int defaultErrorPrompt(String errorCode) {
					// Maps the three known exam error codes to their own messages; any other code
					// gets the generic failure text.
					return errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY")?R.string.slp_exam_goto_third_party:errorCode.equals("FEP/EXAM_INVALID")?R.string.slp_exam_invalid:errorCode.equals("FEP/EXAM_NOT_EXIST")?R.string.slp_exam_not_exist:R.string.slp_get_mark_stat_failed;
				}
				@Override
				public void onFailure(int httpCode, String errorCode, String errorMsg) {
					// After the base handling, each of the three known exam errors closes the
					// screen; any other error shows the failure view.
					super.onFailure(httpCode, errorCode, errorMsg);
					//考试转移第三方系统
					if(errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY")){
						getView().finishActivity();
					}
					//试卷取消发布
					else if(errorCode.equals("FEP/EXAM_INVALID")){
						getView().finishActivity();
					}
					//试卷不存在
					else if(errorCode.equals("FEP/EXAM_NOT_EXIST")){
						getView().finishActivity();
					}else{
						showFailureView();
					}
				}
			});			
			// Cleared as soon as the request is sent, not when it returns, so a later refresh uses
			// the cache unless opened from IM.
			mForceRefreshAll = false;
		}
		//分享，IM打开，使用已经打开的试卷数据
		else{
			initExistsData();
		}
	}

	/**
	 * Reads the cached paper, derives its mark status, sets up the header and then loads the exam
	 * data; a missing paper closes the screen.
	 */
	private void initExistsData() {
		mPaperInfo = ExamDataBiz.instance().getPaperInfo();
		if(mPaperInfo==null){
			getView().finishActivity();
		}else{
			mMarkStatus = CommonBiz.getPaperMark(mPaperInfo);
			getView().initComponent(mPaperInfo, mMarkStatus);
		
			initExamData();
		}
	}

	/**
	 * mQuestionIds holds all questions for a marked paper and only the unmarked list otherwise; an
	 * id not found gives index -1.
	 */
	public void gotoQuestion(String question_id) {
		int questionIndex = mQuestionIds.indexOf(question_id);

		if(mMarkStatus==EPaperMarkType.MARKED){
			toQuestionPreview(questionIndex);
		}else{
			// A SUBMIT button is kept as is; any other state becomes CONTINUE because marking is
			// being entered.
			if(getView().getMarkBtnStatus()!=EPaperMarkBtnType.SUBMIT){
				getView().showMarkBtn(true, EPaperMarkBtnType.CONTINUE);
			}
			IntentHelp.toNewQuestionMarkActivity(getView().getViewActivity(), questionIndex, 0);
		}
	}

	/**
	 * With submitMark true the view asks for confirmation instead of navigating; otherwise the
	 * marking screen opens with false.
	 */
	public void gotoMark(boolean submitMark) {
		if(submitMark){
			getView().confirmToMarkQuestion();
		}else{
			IntentHelp.toNewQuestionMarkActivity(getView().getViewActivity(), submitMark);
		}
	}

	/**
	 * Once ExamDataBiz has loaded, the cards and button are built before the report check, which
	 * then shows the success or failure view.
	 */
	public void initExamData(){
		ExamDataBiz.instance().initExamData(getView(), new ExamDataBiz.IExamDataListener() {
			{
			}

			@Override
			public void onSuccess() {
				initSelfData();
				checkReportAvailable();
			}
			@Override
			public void onFailure() {
				showFailureView();
			}
		});
	}

	private void initSelfData(){

		// A marked paper shows every question as marked, with the button hidden as OVER. Otherwise
		// the button is SUBMIT only when every unmarked-list question is fully marked.
		if(EPaperMarkType.MARKED==CommonBiz.getPaperMark(mPaperInfo)){
			initCardWithAllQuestion();
			getView().showMarkBtn(false, EPaperMarkBtnType.OVER);
		}else{

			boolean isAllMarked = initCardWhenPaperUnMarked();
			if(isAllMarked){
				getView().showMarkBtn(true, EPaperMarkBtnType.SUBMIT);
			}else{
				getView().showMarkBtn(true, EPaperMarkBtnType.START);
			}
		}
	}

	//初始化显示整张试卷的卡片
	public void initCardWithAllQuestion(){
		// Uses the full summary and question ids; every part's statuses are replaced with Marked,
		// one entry per question id.
		mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo();	
		mQuestionIds = ExamDataBiz.instance().getQuestionIds();

		if(mPaperSummaryInfo!=null){
			List<QuestionCategoryInfo> allQuestions = mPaperSummaryInfo.getParts();
			if(allQuestions!=null){
				for (QuestionCategoryInfo info : allQuestions) {
					if(info!=null){
						List<String> ids = info.getQuestion_identities();
						if(ids!=null){
							List<String> questionMarkStatus = new ArrayList<>();
							for (int i = 0; i < ids.size(); i++) {
								questionMarkStatus.add("Marked");
							}
							info.setQuestion_status(questionMarkStatus);
						}
					}
				}
			}
			((IExamOverviewView) getView()).initQuestionOverview(allQuestions, allQuestions);
		}
	}

	/**
	 * Builds per-question statuses from the unmarked student answers and returns whether all are
	 * marked. It returns true, with no card update, when either summary is missing.
	 */
	public boolean initCardWhenPaperUnMarked(){
		boolean isAllMarked = true;

		mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo_unmark();
		mQuestionIds = ExamDataBiz.instance().getQuestionIds_unmark();
		PaperSummaryInfo allPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo();
		if(allPaperSummaryInfo!=null && mPaperSummaryInfo!=null){

			//获取批阅状态
			Map<String, String> questionMarkMap = new LinkedHashMap<>();
			// Merges answers across students per question. The first answer sets Marked or Submit,
			// and a later answer in the other state turns it to Marking, which then stays. For
			// example, marked then unmarked gives Marking, while Submit, Submit stays Submit.
			List<StuMarkInfo> stuUnMarks = ExamDataBiz.instance().getStuMarkInfos_unmark();
			if(stuUnMarks!=null){
				for (StuMarkInfo stuUnMark : stuUnMarks) {
					List<QuestionEleanMarkInfo> answers = stuUnMark.getAnswers();
					if(answers!=null){
						for (QuestionEleanMarkInfo qmi : answers) {
							if(qmi!=null){
								String questionMark = questionMarkMap.get(qmi.getQuestion_id());
								boolean isMarked = QuestionEleanMarkInfo.hasMarked(qmi);
								if(questionMark==null){
									questionMarkMap.put(qmi.getQuestion_id(), isMarked?"Marked":"Submit");
								}else{
									if(("Marked".equals(questionMark) && !isMarked) 
											|| ("Submit".equals(questionMark) && isMarked)){
										questionMarkMap.put(qmi.getQuestion_id(), "Marking");
									}
								}
							}
						}
					}
				}
			}

			List<QuestionCategoryInfo> parts = mPaperSummaryInfo.getParts();
			if(parts!=null){
				for (QuestionCategoryInfo info : parts) {
					List<String> ids = info.getQuestion_identities();
					if(ids!=null){
						List<String> status = new ArrayList<>();
						for (String id : ids) {
							// A question with no answers gets a null status and, like Submit or
							// Marking, makes the result false.
							if(!"Marked".equals(questionMarkMap.get(id))){
								isAllMarked = false;
							}
							status.add(questionMarkMap.get(id));
						}
						info.setQuestion_status(status);
					}
				}
			}

			((IExamOverviewView) getView()).initQuestionOverview(allPaperSummaryInfo.getParts(), parts);
		}

		return isAllMarked;
	}

	public boolean getReportAvailable(){
		return mReportAvailable;
	}

	private void checkReportAvailable(){

		// In random mode the paper's class ids are cut down to classes of the current course, in
		// course-list order. Their names are kept in mClassNames, and the paper's own list is
		// replaced.
		if(mPaperInfo.getMark_mode().equals(EMarkMode.random.name()) && !EmptyUtil.isEmpty(mPaperInfo.getClass_ids())){
			List<SimpleClassInfo> classList = UserInfoCacheBiz.instance().getClassListForCurCourse();
			if(classList!=null){
				List<String> classIds = new ArrayList<>();
				List<String> classNames = new ArrayList<>();
				for (SimpleClassInfo classInfo : classList) {
					if(mPaperInfo.getClass_ids().contains(classInfo.getClass_id())){
						classIds.add(classInfo.getClass_id());
						classNames.add(classInfo.getClass_name());
					}
				}
				mPaperInfo.setClass_ids(classIds);
				mClassNames = classNames;
			}
		}

		// Only term and daily tests ask the server whether all reports are ready; other types
		// count as available at once.
		if("TERMTEST".equals(mPaperInfo.getTest_type()) || "DAILYTEST".equals(mPaperInfo.getTest_type())){
			List<String> examIds = new ArrayList<>();
			examIds.add(mPaperInfo.getId());
			SlpTeacherNetBiz.getExamReportStatus(examIds, new IBizCallback<List<ExamReportStatus>>() {
				{
				}

				@Override
				public void onSuccess(List<ExamReportStatus> result) {
					// The view may be gone when the response arrives; then nothing is updated.
					if(getView()!=null){
						// Only the first status is read, matching the single exam id sent; an
						// empty result means not available.
						mReportAvailable = !EmptyUtil.isEmpty(result) && result.get(0).is_all_report();
						showSuccessView();
					}
				}

				@Override
				public void onFailure(int httpCode, String errorCode, String errorMsg) {
					super.onFailure(httpCode, errorCode, errorMsg);
					if(getView()!=null){
						mReportAvailable = false;
						showFailureView();
					}
				}
			});			
		}else{
			mReportAvailable = true;
			showSuccessView();
		}
	}

	/**
	 * Reloads the cached paper after marking is completed and switches the screen to its finished
	 * state: button OVER, updated read-over count and all-marked cards.
	 */
	public void onCompleteMark() {
		mPaperInfo = ExamDataBiz.instance().getPaperInfo();
		if(mPaperInfo==null){
			getView().finishActivity();
		}else{
			mMarkStatus = CommonBiz.getPaperMark(mPaperInfo);
			getView().showMarkBtn(false, EPaperMarkBtnType.OVER);
			
			getView().updateReadOverCount(mPaperInfo);

			initCardWithAllQuestion();
		}
	}

	/**
	 * Counts a submission only if it names this exam, matches this class in fixed mode, carries a
	 * student id, and that student is not already in the unmarked list.
	 */
	public void onNewSubmit(Object object) {
		if(object!=null){
			Gson gson = new Gson();
			// The event payload is parsed as JSON into a map; a null result or a missing paper
			// means the event is ignored.
			Map map = gson.fromJson(object.toString(), Map.class);
			if(map!=null && mPaperInfo!=null){
				Object examId = map.get(EXAM_ID);
				if(examId!=null && examId.toString().equals(mPaperInfo.getId())){

					// Random-mode papers span several classes, so only fixed mode checks the class
					// id.
					if(mPaperInfo.getMark_mode().equals(EMarkMode.fixed.name())){
						Object classId = map.get(CLASS_ID);
						if(classId==null || !classId.toString().equals(mPaperInfo.getClass_id())){
							return;
						}
					}

					Object stuId = map.get(STUDENT_ID);
					if(stuId!=null){
						List<StuMarkInfo> stuUnMarks = ExamDataBiz.instance().getStuMarkInfos_unmark();
						if(stuUnMarks!=null){
							for (StuMarkInfo stu : stuUnMarks) {
								if(stuId.toString().equals(stu.getUser_id())){
									return;
								}
							}
						}

						// Each accepted event adds one, and the view receives the running total
						// since init.
						mNewSubmitCount++;
						getView().onSubmitNew(mNewSubmitCount);
					}
				}
			}
		}
	}

	/**
	 * Refreshes the cards after a commit; the button is only ever switched to SUBMIT here.
	 */
	public void onCommitMark() {
		boolean isAllMarked = initCardWhenPaperUnMarked();
		if(isAllMarked){
			getView().showMarkBtn(true, EPaperMarkBtnType.SUBMIT);
		}
	}

	private void toQuestionPreview(int clickIndex) {
		IntentHelp.toQuestionPreviewActivity(getView().getViewActivity(), clickIndex);
	}

	/**
	 * Fixed mode reports on the paper's single class; random mode lets the user pick from the
	 * filtered class ids, and does nothing when there are none.
	 */
	public void openExamReport() {
		if(mPaperInfo.getMark_mode().equals(EMarkMode.fixed.name())){
			openExamReport(mPaperInfo.getClass_id());
		}else{
			List<String> classIds = mPaperInfo.getClass_ids();
			if(!EmptyUtil.isEmpty(classIds)){
				((IExamOverviewView) getView()).showNewClassInfoPop(classIds, mClassNames);
			}
		}
	}

	/**
	 * Copies the exam fields, plus the chosen class's name and education period, into the report
	 * parameters and opens the student report screen.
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
	 * Completes marking for every session in the unmarked list in one request. On success it
	 * updates the cache, posts a complete_mark event and shows a toast.
	 */
	public void completeMark() {
		final List<StuMarkInfo> mStuMarkInfos = ExamDataBiz.instance().getStuMarkInfos_unmark();
		List<String> session_ids = new ArrayList<>();
		for (StuMarkInfo stuMarkInfo : mStuMarkInfos) {
			session_ids.add(stuMarkInfo.getSession_id());
		}
		getView().showLoading(R.string.slp_complete_mark_ing);
		SlpTeacherNetBiz.completeBatchMark(mPaperInfo.getId(), session_ids, new IBizCallback<String>(getViewRef()) {
			{
			}

			@Override
			public void onSuccess(String result) {
				if(getView()!=null){
					getView().dismissLoading();
					ExamDataBiz.instance().completeBatchMark();
					EventBus.postEvent("complete_mark");
					getView().showToast(R.string.slp_complete_mark_success);
				}
			}
			@Override
			public void onFailure(int httpCode, String errorCode, String errorMsg) {
				super.onFailure(httpCode, errorCode, errorMsg);
				getView().dismissLoading();
			}
			@Override
			protected int defaultErrorPrompt(String errorCode) {
				return errorCode.equals("FEP/EXAM_INVALID")?R.string.slp_exam_invalid:errorCode.equals("FEP/EXAM_INVALID")?R.string.slp_exam_invalid:R.string.slp_complete_mark_failed;
			}
		});
	}

}
