package com.nd.android.slp.teacher.constant;

/**
 * js交互用的常量
 */
public class JsConstant {

	/** js 交互对象 */
	public static final String JS_INTERFACE = "slp_api";
	
	/**native常量：打开新页面*/
	public static final String NATIVE_OPEN_NEW_TAB = "openNewTab";
	/**native常量：打开知识地图*/
	public static final String NATIVE_OPEN_KNOWLEDGE_MAP = "openKnowLedgeMapGraph";	
	/**native常量：作业明细或下钻到单题的知识点查看*/
	public static final String NATIVE_TYPE_OPEN_ERROR_QUESTIONS_BY_QUOTA = "openErrorQuestionsByQuota";
	/**native常量：试卷讲评*/
	public static final String NATIVE_TYPE_OPEN_ERROR_QUESTIONS = "openErrorQuestions";
	/**native常量：资源或单题的知识点查看*/
	public static final String NATIVE_TYPE_OPEN_RESOURCE_BY_QUOTA = "openLearningResourcePackageByQuota";
	/**native常量：本班题目讲评*/
	public static final String NATIVE_TYPE_OPEN_RESOURCE_BY_QUOTA_CLASS = "openClassLearningResourcePackageByQuota";
	/**native常量：单元检测明细*/
	public static final String NATIVE_TYPE_OPEN_UNITTEST_FROM_TERMTEST = "openUnitTextListByCode";
	/**native常量：资源包*/
	public static final String NATIVE_TYPE_OPEN_RESOURCE = "openLearningResourcePackage";
	
	/**native常量：知识地图下的资源*/
	public static final String NATIVE_TYPE_OPEN_LEARNING_RESOURCE_PACKAGE_BY_MAP = "openLearningResourcePackageByMap";

	/**native常量：某个题型下的题目*/
	public static final String NATIVE_TYPE_OPEN_QUESTIONS = "openExamQuestions";
	
	/**native常量：打开学习资源*/
	public static final String NATIVE_OPEN_LEARNING_RESOURCE = "openLearningResource";
	
	/**native常量：全局讲评点评状态改变，*/
	public static final String NATIVE_OPERATE_STATUS_CHANGE = "operateStatusChange";
	/**native常量：打开某个知识点下做错题本的学生列表*/
	public static final String NATIVE_OPEN_ERROR_QUESTION_STUDENTS = "openErrorStudents";
	/**native常量：打开某个知识下的对应层次的学生列表*/
	public static final String NATIVE_OPEN_STUDENTS_BY_LEVEL = "openStudentsByLevel";
	
	/**native常量：下载报告*/
	public static final String NATIVE_DOWNLOAD_REPORT = "downloadReport";
	/**native常量：onWebPageLoadingStatusChange*/
	public static final String NATIVE_ON_WEB_PAGE_LOADING_STATUS_CHANGE = "onWebPageLoadingStatusChange";
	
	/**native常量：本班题目讲评JS调用开始标识*/
	public static final String JS_OPERATE_STATUS_START = "start";
	/**native常量：本班题目讲评JS调用结束标识*/
	public static final String JS_OPERATE_STATUS_END = "end";
	/**native常量：本班题目讲评JS调用异常标识*/
	public static final String JS_OPERATE_STATUS_ERROR = "error";

	/**
	 * JS_INTERFACE is the name under which page script reaches the native object, and the NATIVE_
	 * strings are action names passed across it. A value changed here no longer matches the same
	 * string on the page side, so both must change together. openKnowLedgeMapGraph keeps its
	 * capital L. The start, end and error values mark the phases of the class review call.
	 */
	public JsConstant() {
	}
}
