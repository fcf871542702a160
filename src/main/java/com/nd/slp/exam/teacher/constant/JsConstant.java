/*
 * Collects the string names used on the JavaScript bridge. They cover the interface name, two
 * native status-change names, the start, end and error status values, and a set of native open,
 * new-tab and download actions. All members are static compile-time constants, so their values are
 * inlined into callers. Changing any string means recompiling the code that uses it.
 */
package com.nd.slp.exam.teacher.constant;

public class JsConstant {
    /**
     * Only the string value crosses the bridge. Renaming the field is harmless, but changing
     * "slp_api" changes the name the other side must use.
     */
    public final static String JS_INTERFACE = "slp_api";
    /**
     * The constants in this group name native callbacks, and their values are written in camel
     * case.
     */
    public final static String NATIVE_ON_WEB_PAGE_LOADING_STATUS_CHANGE = "onWebPageLoadingStatusChange";
    public final static String NATIVE_OPERATE_STATUS_CHANGE = "operateStatusChange";
    /**
     * The status values are plain lower-case words. String comparison is case-sensitive, so
     * "Start" would not equal this value.
     */
    public final static String JS_OPERATE_STATUS_START = "start";
    public final static String JS_OPERATE_STATUS_END = "end";
    public final static String JS_OPERATE_STATUS_ERROR = "error";
    /**
     * jsBridge调用云图知识诊断接口，即教研的openLearningResourcePackageByMap方法实现里，
     * <p/>
     * 过滤掉一部分code，不需要jsbridge传过来，native默认处理这些code即可。
     */
    public final static String NATIVE_TYPE_OPEN_LEARNING_RESOURCE_PACKAGE_BY_MAP = "openLearningResourcePackageByMap";

    /********************** 开放native资源给web *******************/
    //    输入参数：(资源ID、资源名称、页码、获取单个必须传入标示)
    public static final String NATIVE_OPEN_LEARNING_RESOURCE = "openLearningResource";

    //    输入参数：
    //            （
    //            pkgId：获取单个时必传参数
    //            knowledges：curLevelCode:知识点一级目录编码或知识点id 统计根据curLevelCode上的一级目录
    //            resourceCount：页码
    //            ）
    public static final String NATIVE_OPEN_ERROR_QUESTION_STUDENTS = "openErrorStudents";

    //   输入参数：
    //            （
    //            knowledges：知识id
    //            level：分类频率节点 ,
    //            resourceCount：页码
    //            ）
    public static final String NATIVE_OPEN_STUDENTS_BY_LEVEL = "openStudentsByLevel";

    /**
     * The value is spelled openKnowLedgeMapGraph, with a capital L, which differs from the field
     * name. It has to be matched exactly as written.
     */
    public static final String NATIVE_OPEN_KNOWLEDGE_MAP = "openKnowLedgeMapGraph";

    /**
     * 结果为open题集中的paperId
     */
    public static final String NATIVE_TYPE_OPEN_QUESTIONS = "openExamQuestions";
    /**
     * 结果为二级目录下的资源列表
     */
    public static final String NATIVE_TYPE_OPEN_RESOURCE = "openLearningResourcePackage";
    /**
     * 结果为openPuports的id
     */
    public static final String NATIVE_TYPE_OPEN_UNITTEST_FROM_TERMTEST = "openUnitTextListByCode";

    /**
     * 作业练习或终结测试错题
     */
    public static final String NATIVE_TYPE_OPEN_ERROR_QUESTIONS = "openErrorQuestions";

    /**
     * 单个知识点上的总题包
     */
    public static final String NATIVE_TYPE_OPEN_RESOURCE_BY_QUOTA = "openLearningResourcePackageByQuota";

    /**
     * 班级统计之下，查看某个知识点的总题包
     */
    public static final String NATIVE_TYPE_OPEN_RESOURCE_BY_QUOTA_CLASS = "openClassLearningResourcePackageByQuota";
    /**
     * 针对某个知识点的错题统计
     */
    public static final String NATIVE_TYPE_OPEN_ERROR_QUESTIONS_BY_QUOTA = "openErrorQuestionsByQuota";
    /**
     * 开新tab页 url
     */
    public static final String NATIVE_OPEN_NEW_TAB = "openNewTab";
    /**
     * 下载学生报告
     */
    public static final String NATIVE_DOWNLOAD_REPORT = "downloadReport";

    /**
     * The public constructor is empty, and every member is static, so an instance holds nothing.
     */
    public JsConstant() {
    }
}
