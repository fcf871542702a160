/*
 * Routes platform page URIs to student and teacher exam screens, sets up data transfer and exam
 * media when the component starts, and answers platform events by returning fragments, switching
 * course or placing fragments into a host's container. The host calls onInit and then afterInit;
 * afterInit registers two events by passing method names as strings, so those names and the
 * handler methods must stay in step. goPage picks a branch by page name and builds parameters
 * either from separate query values or from a JSON blob cut from the URL. Some branches open their
 * screen through IntentHelp themselves; the others leave an Intent that is started once, at the
 * end.
 */
package com.nd.slp.student.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.nd.android.commons.bus.EventBus;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.helper.ExamMediaHelper;
import com.nd.hy.android.ele.exam.media.helper.ExamMediaPlatform;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoStudentUtil;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.teacer.widget.CommonConfirmDialog;
import com.nd.slp.exam.teacher.TeacherExamInit;
import com.nd.slp.exam.teacher.activity.PaperWrapperActivity;
import com.nd.slp.exam.teacher.biz.DictTypeCacheBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionParams;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.slp.exam.teacher.entity.params.QuestionParams;
import com.nd.slp.exam.teacher.entity.report.StudentsByLevelInfo;
import com.nd.slp.exam.teacher.module.favorites.fragment.FavoritesExamAnswerFragment;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.student.exam.fragment.TermEvaluationFragment;
import com.nd.slp.student.exam.fragment.WrongCenterFragment;
import com.nd.slp.student.qualityexam.QualityDoExamH5Activity;
import com.nd.slp.student.qualityexam.model.MyExamsModel;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.datatransfer.DataTransfer;
import com.nd.smartcan.datatransfer.DataTransferConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class SlpExamComponent extends ComponentBase {
	/**
	 * Log tag for every Logger and LogUtil call in this class.
	 */
	private static final String TAG = SlpExamComponent.class.getName();
	/**
	 * Page names tested in goPage and getPage; branches using equalsIgnoreCase accept any letter
	 * case, while those using equals need an exact match.
	 */
	private static final String PAGE_EXAM_LIST = "exam_list";
	private static final String PAGE_RECOMMEND_UNIT_TEST = "exam_unit_list";
	public static final String PAGE_EXAM_OVERVIEW = "teacher.mark";
	private static final String PAGE_EXAM_DISPATCHER = "exam_dispatcher";
	private static final String PAGE_ERROR_ANALYSE = "error_analyse";
	private static final String PAGE_QUALITY_EXAM = "exam_quality";
	public static final String PAGE_EXAM_REPORT = "teacher.report";
	private static final String PAGE_TEACHER_EXAM_DISPATCHER = "tea_exam_dispatcher";
	public static final String PAGE_TEACHER_EXAM_LIST = "tea_exam_list";
	private static final String PAGE_STUDENT_EXAM_INFO = "student.examinfo";
	public static final String PAGE_TEA_EXAM_ERROR_QUESTION = "tea_exam_error_question";
	public static final String PAGE_TEA_EXAM_ERROR_STUDENT_LIST = "tea_exam_error_student_list";
	public static final String PAGE_TEA_EXAM_RECOMMEND_UNITTEST = "tea_exam_recommend_unittest";
	public static final String PAGE_TEA_EXAM_UTS_STUDENT_LIST = "tea_exam_uts_student_list";
	public static final String PARAM_EDU_PERIOD = "edu_period";
	/**
	 * Event and result key answered by onTeacherExamFavoriteEvent.
	 */
	private static final String EVENT_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE = "event_slp_fragment_teacher_exam_favorite";
	private static final String PARAM_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE = "fragment";
	/**
	 * Event answered by onTeaSwitchCourse; the course code is read from the "course" key.
	 */
	private static final String EVENT_SLP_TEA_SWITCH_COURSE = "event_slp_tea_switch_course";
	private static final String PARAM_SLP_TEASWITCH_COURSE = "course";
	/**
	 * Page opened when the teacher accepts the switch-course dialog in the report branch.
	 */
	public static final String CMP_SWITCH_COURSE = "cmp://com.nd.slp.teacher-phone/switch.course";
	/**
	 * Keys that onShowExamWrongCenter reads from its parameter table; onShowExamTermEvaluation
	 * uses the same strings as literals.
	 */
	private static final String TRIGGER_PARAM_FRAGMENT_MANAGER = "fragment_manager";
	private static final String TRIGGER_PARAM_CONTAINER_ID = "container_id";

	/**
	 * Query key whose value is a JSON object, read by the four tea_exam_* branches of goPage.
	 */
	public static final String KEY_WEB_PARAM = "web_param";

	public SlpExamComponent() {
	}

	@Override
	public void onInit() {

        // new Handler() binds to the Looper of the thread that runs onInit, so that thread must
        // have one.
        DataTransferConfiguration config = new DataTransferConfiguration.Builder(
				getContext()).handler(new Handler()).build();
        DataTransfer.getInstance().init(config);

		TeacherExamInit.onInit(getContext());
	}

	@Override
	public void afterInit() {
		super.afterInit();
		// In the DEV environment the media platform gets the environment returned by
		// ProtocolUtils.getEnvByKey(2) rather than DEV itself; other environments pass through
		// unchanged.
		ProtocolConstant.ENV_TYPE env = AppFactory.instance().getConfigManager().getEnvironment();
		if (env == ProtocolConstant.ENV_TYPE.DEV) {
			env = ProtocolUtils.getEnvByKey(2);
		}

		ExamMediaPlatform platform = new ExamMediaPlatform.Builder()
		.setEnvironment(env
		)
		.build();
		// ExamMediaHelper is set up here and released in onDestroy.
		ExamMediaHelper.getInstance().onInit(getContext(), platform);
		TeacherExamInit.afterInit(getContext());
        // The last argument before the flag is the name of the handler method on this component,
        // so renaming onTeacherExamFavoriteEvent or onTeaSwitchCourse means updating these strings
        // as well.
        AppFactory.instance().getIApfEvent().registerEvent(getContext(),
				EVENT_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE, this.getId(),
				"onTeacherExamFavoriteEvent", true);
        AppFactory.instance().getIApfEvent().registerEvent(getContext(),
				EVENT_SLP_TEA_SWITCH_COURSE, this.getId(), "onTeaSwitchCourse",
				true);
    }

	@Override
	public void onDestroy() {
		// Releases what ExamMediaHelper.onInit set up in afterInit.
		ExamMediaHelper.getInstance().onDestroy();
	}

	@Override
	public void goPage(Context context, PageUri page) {
		Map<String, String> data = page.getParam();
		Intent intent = null;
		// Teacher dispatcher: the question comes either as a whole JSON blob in question_param or
		// as separate exam_id, paper_id and exam_title values.
		if (PAGE_TEACHER_EXAM_DISPATCHER.equalsIgnoreCase(page.getPageName())) {
			QuestionParams question = null;
			if(data.containsKey("question_param")){
				String str = page.getPageUrl().replace("cmp://com.nd.sdp.component.slp.slp-student-exam/" + PAGE_TEACHER_EXAM_DISPATCHER + "?question_param=", "");
				try {
					// On a parse failure the message is logged and question stays null, so no
					// screen opens.
					question = Constant.mapper.readValue(str, QuestionParams.class);
				} catch (IOException e) {
					Logger.e(TAG,e.getMessage());
				}
			}else{
				question = new QuestionParams();
				String exam_id = ProtocolUtils.UriDecode(data.get("exam_id"));
				String paper_id = ProtocolUtils.UriDecode(data.get("paper_id"));
				String title  = ProtocolUtils.UriDecode(data.get("exam_title"));
				question.setExam_id(exam_id);
				question.setPaper_id(paper_id);
				question.setTitle(title);
			}

			// Only the parse-failure case reaches here with null.
			if(question != null){
				IntentHelp.toExternalQuestionActivity(context, question);
			}

		} else if (PAGE_EXAM_DISPATCHER.equalsIgnoreCase(page.getPageName())||PAGE_STUDENT_EXAM_INFO.equalsIgnoreCase(page.getPageName())) {
			if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
				String exam_id = ProtocolUtils.UriDecode(data.get("exam_id"));
				String edu_period = ProtocolUtils.UriDecode(data.get(PARAM_EDU_PERIOD));
				// When the period is not current, isCurrentPeriod has already opened a dialog
				// screen, intent stays null and nothing else starts.
				boolean isCurrentPeriod = isCurrentPeriod(context,edu_period);
				if(isCurrentPeriod){
					intent = ExamDispatcherActivity.getIntent(context, exam_id);
				}
			} else {
				QuestionParams question = null;
				if(data.containsKey("question_param")){
					// The prefix is built from the incoming page name, since either of the two
					// names can reach this branch; replace is case-sensitive, so the URL text must
					// match that name exactly.
					String str = page.getPageUrl().replace("cmp://com.nd.sdp.component.slp.slp-student-exam/" + page.getPageName() + "?question_param=", "");
					try {
						question = Constant.mapper.readValue(str, QuestionParams.class);
					} catch (IOException e) {
						Logger.e(TAG,e.getMessage());
					}
				}else{
					question = new QuestionParams();
					String exam_id = ProtocolUtils.UriDecode(data.get("exam_id"));
					String paper_id = ProtocolUtils.UriDecode(data.get("paper_id"));
					String title  = ProtocolUtils.UriDecode(data.get("exam_title"));
					question.setExam_id(exam_id);
					question.setPaper_id(paper_id);
					question.setTitle(title);
				}

				if(question != null){
					IntentHelp.toExternalQuestionActivity(context, question);
				}
			}

		} else if (PAGE_RECOMMEND_UNIT_TEST.equalsIgnoreCase(page.getPageName())) {

			String knowledge = ProtocolUtils.UriDecode(data.get("knowledge"));
			intent = ExamRecommendUnitTestActivity.getIntent(context, knowledge);

		} else if (PAGE_ERROR_ANALYSE.equalsIgnoreCase(page.getPageName())) {
			// getParamHaveURLDecoder returns the value already URL-decoded, unlike the raw JSON
			// cut from the URL in other branches.
			String examId = page.getParamHaveURLDecoder("examId");
			String sessionId = page.getParamHaveURLDecoder("session_id");
			String question_ids = page.getParamHaveURLDecoder("question_ids");
			String course = page.getParamHaveURLDecoder("course");
			intent = ExamErrorAnalyseActivity.getIntent(context, course, examId, sessionId, question_ids);

		}else if(PAGE_QUALITY_EXAM.equalsIgnoreCase(page.getPageName())){
			// Rebuilds a quality-exam list item from query values so the H5 exam screen gets the
			// same input it gets from a list.
			MyExamsModel.ItemsBean item = new MyExamsModel.ItemsBean();
			String exam_id = page.getParamHaveURLDecoder("exam_id");
			String exam_status = page.getParamHaveURLDecoder("exam_status");
			String paper_id = page.getParamHaveURLDecoder("paper_id");
			String session_id = page.getParamHaveURLDecoder("session_id");
			String is_collection = page.getParamHaveURLDecoder("is_collection");
			String favorite_id = page.getParamHaveURLDecoder("favorite_id");

			item.setId(exam_id);
			item.setPaper_id(paper_id);
			item.setStatus(exam_status);
			item.setSession_id(session_id);
			item.setIs_collection(is_collection);
			item.setFavorite_id(favorite_id);
			intent = QualityDoExamH5Activity.getIntent(context, item, QualityDoExamH5Activity.EXAM_CATEGORY.OTHER, null);
		}else if (PAGE_EXAM_LIST.equalsIgnoreCase(page.getPageName())) {
			// Any missing or non-numeric "table" value leaves index 0: "2" gives 2, while "abc" or
			// an absent key throws NumberFormatException, which is caught.
			int tab_index = 0;// 默认第一个页签
			try {
				tab_index = Integer.valueOf(page.getParamHaveURLDecoder("table"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			intent = ExamCenterActivity.getIntent(context, true, tab_index);

		} else if (PAGE_TEACHER_EXAM_LIST.equalsIgnoreCase(page.getPageName())) {
			// Opens the teacher exam list with no parameters.
			intent = new Intent(context,PaperWrapperActivity.class);
		} else if(PAGE_EXAM_REPORT.equals(page.getPageName())||PAGE_EXAM_OVERVIEW.equals(page.getPageName())) {
			// All query values come decoded in one map, keyed by their original names.
			Map<String, String> map = getPageParam(page);
			String exam_id = map.get("exam_id");
			String class_id = map.get("key_class_id");
			// The "course" value is the course code that is compared with the teacher's current
			// course.
			String catalog_id	 = map.get("course");

			String currentCourse = UserInfoCacheBiz.instance().getCurCourse();
            // When the report's course is the current course, the overview opens directly; context
            // is cast to Activity here, so this branch needs an Activity context.
            if(currentCourse.equals(catalog_id)) {
            	IntentHelp.toExamOverviewActivity((Activity) context, true, exam_id, class_id);
            } else {
            	// Otherwise the teacher is asked to switch course first; OK opens
            	// CMP_SWITCH_COURSE and Cancel does nothing, so the report is not opened in either
            	// case.
            	CommonConfirmDialog confirmDialog = new CommonConfirmDialog(context, new CommonConfirmDialog.CommonConfirmListener() {
					{
					}

					@Override
					public void onOk() {
                                    AppFactory.instance().getIApfPage().goPage(context, CMP_SWITCH_COURSE);

					}

					@Override
					public void onCancel() { }
				});
				// The title, message and button texts are set after show() on the dialog instance.
				confirmDialog.show();
				confirmDialog.setTitle(R.string.slp_exam_common_dialog_title);
				// Both course codes are turned into display names through the "course" dictionary
				// to fill the tip message.
				String currentCourseName = DictTypeCacheBiz.instance().getCodeName("course", UserInfoCacheBiz.instance().getCurCourse());
				String switchCourseName = DictTypeCacheBiz.instance().getCodeName("course", catalog_id);
				String message = context.getString(R.string.slp_exam_msg_tip_select_course, currentCourseName, switchCourseName);
				confirmDialog.setMessage(message);
				confirmDialog.setPositiveButton(context.getString(R.string.slp_exam_msg_goto_setting));
				confirmDialog.setNegativeButton(context.getString(R.string.slp_exam_msg_no_setting));
            }
		} else if (PAGE_TEA_EXAM_ERROR_QUESTION.equals(page.getPageName())) {
			// The same pattern repeats for the four tea_exam_* pages: the web_param JSON follows
			// the fixed prefix and is parsed into that page's parameter type, and a missing key or
			// a parse failure opens nothing.
			ErrorQuestionParams errorQuestionParams = null;
			if (data.containsKey(KEY_WEB_PARAM)) {
				// For example ".../tea_exam_error_question?web_param={...}" leaves only the {...}
				// part for the mapper.
				String str = page.getPageUrl().replace("cmp://com.nd.sdp.component.slp.slp-student-exam/" + PAGE_TEA_EXAM_ERROR_QUESTION + "?" + KEY_WEB_PARAM + "=", "");
				try {
					errorQuestionParams = Constant.mapper.readValue(str, ErrorQuestionParams.class);
				} catch (IOException e) {
					Logger.e(TAG, e.getMessage());
				}
			}
			if (errorQuestionParams != null) {
				IntentHelp.toErrorQuestionActivity(context, errorQuestionParams, true);
			}
		} else if (PAGE_TEA_EXAM_ERROR_STUDENT_LIST.equals(page.getPageName())) {
			ErrorQuestionStudentsParams errorQuestionStudentsParams = null;
			if (data.containsKey(KEY_WEB_PARAM)) {
				String str = page.getPageUrl().replace("cmp://com.nd.sdp.component.slp.slp-student-exam/" + PAGE_TEA_EXAM_ERROR_STUDENT_LIST + "?" + KEY_WEB_PARAM + "=", "");
				try {
					errorQuestionStudentsParams = Constant.mapper.readValue(str, ErrorQuestionStudentsParams.class);
				} catch (IOException e) {
					Logger.e(TAG, e.getMessage());
				}
			}
			if (errorQuestionStudentsParams != null) {
				IntentHelp.toErrorQuestionStudentActivity(context, errorQuestionStudentsParams);
			}
		} else if (PAGE_TEA_EXAM_UTS_STUDENT_LIST.equals(page.getPageName())) {
			StudentsByLevelInfo studentsByLevelInfo = null;
			if (data.containsKey(KEY_WEB_PARAM)) {
				String str = page.getPageUrl().replace("cmp://com.nd.sdp.component.slp.slp-student-exam/" + PAGE_TEA_EXAM_UTS_STUDENT_LIST + "?" + KEY_WEB_PARAM + "=", "");
				try {
					studentsByLevelInfo = Constant.mapper.readValue(str, StudentsByLevelInfo.class);
				} catch (IOException e) {
					Logger.e(TAG, e.getMessage());
				}
			}
			if (studentsByLevelInfo != null) {
				IntentHelp.toUtsStudentListActivity(context, studentsByLevelInfo);
			}
		} else if (PAGE_TEA_EXAM_RECOMMEND_UNITTEST.equals(page.getPageName())) {
			BaseReportKnowledgeParams baseReportKnowledgeParams = null;
			if (data.containsKey(KEY_WEB_PARAM)) {
				String str = page.getPageUrl().replace("cmp://com.nd.sdp.component.slp.slp-student-exam/" + PAGE_TEA_EXAM_RECOMMEND_UNITTEST + "?" + KEY_WEB_PARAM + "=", "");
				try {
					baseReportKnowledgeParams = Constant.mapper.readValue(str, BaseReportKnowledgeParams.class);
				} catch (IOException e) {
					Logger.e(TAG, e.getMessage());
				}
			}
			if (baseReportKnowledgeParams != null) {
				IntentHelp.toRecommendUnittestActivity(context, baseReportKnowledgeParams);
			}
		}

		// Only the branches that assign intent reach this; the IntentHelp branches have already
		// started their screens, and unknown page names do nothing.
		if (intent != null) {
			context.startActivity(intent);
		}

	}

	/**
	 * Returns a new map, empty when the page has no parameters, never null.
	 */
	private Map<String,String> getPageParam(PageUri page){
		Map<String,String> map = new HashMap<String,String>();
		if(page.getParam() != null && page.getParam().keySet().size() > 0){
			for(String key : page.getParam().keySet()){
				String URLDecodeValue = page.getParamHaveURLDecoder(key);
				map.put(key, URLDecodeValue);
			}
		}
		return map;
	}

	@Override
	public PageWrapper getPage(Context context, PageUri page) {
		PageWrapper wrapper = null;
		switch (page.getPageName()) {

		case PAGE_EXAM_LIST:
			if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
				wrapper = new PageWrapper(ExamCenterActivity.class.getName(), page);
			}

			break;
		case PAGE_TEACHER_EXAM_LIST:
			if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
				wrapper = new PageWrapper(PaperWrapperActivity.class.getName(), page);
			}

			break;

		default:

			break;
		}

		return wrapper;
	}

	@Override
	public void goPageForResult(PageUri page, ICallBackListener callBackListener) {

	}

	/**
	 * An empty or null period is treated as "P2" before it is checked. When the check fails, a
	 * dialog screen opens and false is returned; FLAG_ACTIVITY_NEW_TASK is needed because context
	 * may not be an Activity.
	 */
	private boolean isCurrentPeriod(Context context, String period) {
		if(TextUtils.isEmpty(period)){
			period = "P2";
		}
		if(UserInfoStudentUtil.isCurrentPeriod(period)){
			return true;
		}else {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, DialogActivity.class);
			context.startActivity(intent);
			return false;
		}
	}

	/**
	 * Forwards the "content" value as a string on the bus event "student_submit_exam" and returns
	 * the input table unchanged; a missing "content" key makes toString throw.
	 */
	public MapScriptable onStudentSubmitExam(Context context, MapScriptable table) {
		String json = table.get("content").toString();
		LogUtil.d(TAG, "onStudentSubmitExam:" + json);
		EventBus.postEvent("student_submit_exam", json);
		return table;
	}

	/**
	 * Answers "event_slp_activity_class" (registered by TeacherExamInit.afterInit): the exam
	 * screen class for the "type" of param.
	 */
	public MapScriptable onSlpActivityClass(Context context, MapScriptable param) {
		return TeacherExamInit.getActivityClass(param);
	}

	/**
	 * Builds a new favorites answer fragment on each call and returns it under the "fragment" key
	 * for the caller to host.
	 */
	public MapScriptable onTeacherExamFavoriteEvent(Context context,
			MapScriptable table) {
		MapScriptable mapScriptable = new MapScriptable();
		FavoritesExamAnswerFragment favoritesExamAnswerFragment = new FavoritesExamAnswerFragment();
		mapScriptable
				.put(PARAM_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE, favoritesExamAnswerFragment);
		return mapScriptable;
	}

	/**
	 * Switches the cached current course when a "course" value is present; a null table or course
	 * is ignored, and the input table is returned either way.
	 */
	public MapScriptable onTeaSwitchCourse(Context context, MapScriptable table) {
		if (table != null) {
			String course = (String) table.get(PARAM_SLP_TEASWITCH_COURSE);
			if (course != null) {
				UserInfoCacheBiz.instance().switchCourse(course);
			}
		}
		return table;
	}

	/**
	 * Replaces the caller's container with a new wrong-question fragment. commitAllowingStateLoss
	 * lets the commit go through even after the host has saved its state. A missing or wrongly
	 * typed value, for example a non-Integer container_id, is caught and printed, and the method
	 * always returns null.
	 */
	public MapScriptable onShowExamWrongCenter(Context context,MapScriptable param){
		try {
			FragmentManager fragmentManager = (FragmentManager)param.get(TRIGGER_PARAM_FRAGMENT_MANAGER);//传递的原生的页面的fragmentManager
			int container_id = (int)param.get(TRIGGER_PARAM_CONTAINER_ID);//在页面展示的containerId
			WrongCenterFragment fragment = WrongCenterFragment.newInstance();
			fragmentManager.beginTransaction().replace(container_id, fragment).commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Works like onShowExamWrongCenter but hosts the term evaluation fragment, reading the same
	 * two keys written as literals.
	 */
	public MapScriptable onShowExamTermEvaluation(Context context,MapScriptable param){
		try {
			FragmentManager fragmentManager = (FragmentManager)param.get("fragment_manager");
			int container_id = (int)param.get("container_id");
			TermEvaluationFragment fragment = TermEvaluationFragment.newInstance();
			fragmentManager.beginTransaction().replace(container_id,fragment).commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
