/*
 * Plugs the teacher module into the host component framework and routes its page requests, events
 * and script callbacks. onInit first stores configuration in PropertyDataBiz, then sets up the
 * image loader and the exam media helper, whose environment comes from the stored env type.
 * afterInit registers three events with handler names given as strings that match the public
 * methods below (forceOffline, onBadgetChange, onLearningResourceJSCallBack), so those names must
 * stay in step. goPage starts activities or forwards to other components by page name. getPage
 * only maps a page name to an activity class name for the host to start.
 */
package com.nd.android.slp.teacher.component;

import android.content.Context;
import android.content.Intent;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.slp.teacher.activity.AnalyseHomeActivity;
import com.nd.android.slp.teacher.activity.CommonBlankActivity;
import com.nd.android.slp.teacher.activity.DiagnosisActivity;
import com.nd.android.slp.teacher.activity.DoubleTeacherActivity;
import com.nd.android.slp.teacher.activity.HelpActivity;
import com.nd.android.slp.teacher.activity.MineActivity;
import com.nd.android.slp.teacher.activity.SlpHomeActivity;
import com.nd.android.slp.teacher.activity.SwitchCourseActivity;
import com.nd.android.slp.teacher.activity.UserVerifyActivity;
import com.nd.android.slp.teacher.activity.demo.AllTestActivity;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.DictTypeCacheBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.PropertyDataBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.constant.EResourceOriginType;
import com.nd.android.slp.teacher.entity.params.ClassImproveResourceParams;
import com.nd.android.slp.teacher.entity.params.EnhanResourceParams;
import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.utils.ImageLoaderUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.helper.ExamMediaHelper;
import com.nd.hy.android.ele.exam.media.helper.ExamMediaPlatform;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.UserLoginEvent;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.widget.CommonConfirmDialog;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.BadgetStatus;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 老师端
 */
public class SlpTeacherComponent extends ComponentBase {

    /**
     * 学情分析 组件名称
     */
    public static final String CMP_FULL_PAGE_ANALYSIS = "cmp://com.nd.slp.teacher-phone/learning.analysis";

    /**
     * 诊断分析 组件名称
     */
    public static final String CMP_FULL_PAGE_DIAGNOSIS = "cmp://com.nd.slp.teacher-phone/diagnosis";

    /**
     * 考试成绩 组件名称
     */

    public static final String CMP_FULL_PAGE_EXAM_MARK = "cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_list";

    /**
     * 资源中心 组件名字
     */

    public static final String CMP_FULL_PAGE_RES_CENTER = "cmp://com.nd.sdp.component.slp-res-center/res_center?teach_course_code=%1$s";

    /**
     * 资源预览
     */
    public static final String CMP_FULL_PAGE_RESOURCE_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1$s&res_origin=%2$s";

    /**
     * 消息
     */
    public static final String CMP_FULL_PAGE_IM = "cmp://com.nd.social.im/chat_list";
    /**
     * 评论组件的跳转
     */
    public static final String CMP_FULL_PAGE_SOCIAL_COMMENT = "cmp://com.nd.social.commentsocialcomponent/commentList?param=";
    /**
     * 资源中心 组件 id
     */
    public static final String ID_SLP_RES_CENTER_COMPONENT = "com.nd.sdp.component.slp-res-center";
    /**
     * 组件id
     */
    public static final String ID_SLP_TEACHER_COMPONENT = "com.nd.slp.teacher-phone";

    /**
     * 资源中心 组件 id
     */
    public static final String RES_CENTER_COMPONENT_ID = "com.nd.sdp.component.slp-res-center";
    private static final String TAG = "SlpTeacherComponent";
    private boolean mBound = false;


    @Override
    public void onInit() {
        LogUtil.d(TAG, "onInit");
        // initProperties must run first, because the env type it stores is read just below to
        // choose the exam platform's environment.
        initProperties();

        ImageLoaderUtil.init(getContext());

        ProtocolConstant.ENV_TYPE envType = ProtocolUtils.getEnvByKey(PropertyDataBiz.instance().getEnvType());
        // Env type 1 is looked up as key 2 for the exam component only; every other value goes to
        // ProtocolUtils.getEnvByKey unchanged. For example, a stored 1 builds the platform with
        // getEnvByKey(2), and a stored 3 with getEnvByKey(3).
        if (PropertyDataBiz.instance().getEnvType() == 1) {//考试组件测试环境通过：2 testing
            envType = ProtocolUtils.getEnvByKey(2);
        }
        ExamMediaPlatform platform = new ExamMediaPlatform.Builder()//
                .setEnvironment(envType)//
                .build();

        ExamMediaHelper.getInstance().onInit(getContext(), platform);
    }

    // 读取环境配置
    private ProtocolConstant.ENV_TYPE getEnvType() {
        return ProtocolUtils.getEnvByKey(PropertyDataBiz.instance().getEnvType());
    }


    @Override
    public void afterInit() {
        super.afterInit();
        // The exam helper's afterInit runs after the superclass, following the same order as its
        // onInit in onInit.
        ExamMediaHelper.getInstance().afterInit();


        //注册强制下线事件通道
        AppFactory.instance().registerEvent(getContext(), "im_force_offline", "com.nd.slp.teacher-phone", "forceOffline", false);
        AppFactory.instance().registerEvent(getContext(), "handler_badget_change_event", ID_SLP_TEACHER_COMPONENT, "onBadgetChange", false);
        // 注册 JS 调用本地方法事件
        AppFactory.instance().getIApfEvent().registerEvent(getContext(), "onLearningResourceJSCallBack", ID_SLP_TEACHER_COMPONENT, "onLearningResourceJSCallBack", true);
    }

    public MapScriptable forceOffline(MapScriptable data) {
        // Only logs and returns the table unchanged; no user or session state is changed here.
        LogUtil.e(TAG, "forceOffline");
        return data;
    }


    /**
     * 平台统一方法，当发生登录事件时 会触发
     * 可以在这里做 登录用户信息等存储
     *
     * @param data
     */
    @Override
    public void loginEvent(MapScriptable data) {
        LogUtil.d(TAG, "loginEvent");
        super.loginEvent(data);
        // Reports the login to the shared SDK with the Teacher role after the superclass has
        // handled the event.
        SlpAtlas.userLoginEvent(getContext(), UserLoginEvent.UserRole.Teacher);
    }

    /**
     * 平台统一方法，当发生退出事件时 会触发
     * 可以在这里进行 登录用户信息清除等工作
     *
     * @param data
     */
    @Override
    public void logOutEvent(MapScriptable data) {
        LogUtil.d(TAG, "logOutEvent");
        super.logOutEvent(data);
        // CommonBiz state is reset once the superclass has processed the logout.
        CommonBiz.reset();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        ExamMediaHelper.getInstance().onDestroy();

    }

    /**
     * 打开组件页面
     *
     * @param context Context
     * @param page    page协议
     */
    @Override
    public void goPage(Context context, final PageUri page) {

        // A null context or page is ignored. The name is lowercased, so it matches the lowercase
        // PAGE_ constants whatever its case. A name that matches no branch does nothing.
        if (context == null || page == null) return;

        Logger.d(TAG, "goPage, pageUri=" + page.getPageUrl() + ", context=" + context);
        final String pageName = page.getPageName().toLowerCase();

        if (PAGE_HELP.equals(pageName)) {
            IntentHelp.toActivity(context, HelpActivity.class);
        } else if (PAGE_TEAMINE.equals(pageName)) {
            IntentHelp.toActivity(context, MineActivity.class);
        } else if (PAGE_EXAM_REPORT.equals(pageName) || PAGE_EXAM_OVERVIEW.equals(pageName)) {//考试成绩

            // getPageParam never returns null, so a missing key gives a null value here instead of
            // an exception.
            Map<String, String> map = getPageParam(page);
            String examId = map.get("exam_id");
            String classId = map.get("key_class_id");
            String reqCourse = map.get("course");
            final String course =
                    UserInfoCacheBiz.instance().getCurCourse();
            // Both exam pages open only when the requested course equals the teacher's current
            // course. If course is absent from the params, reqCourse is null and
            // course.equals(null) is false, so this counts as a mismatch and the prompt is shown.
            if (!course.equals(reqCourse)) {
                // On a mismatch, OK opens SwitchCourseActivity and cancel does nothing. In both
                // cases the exam page is not opened, so the teacher has to request it again after
                // switching.
                final CommonConfirmDialog dialog = new CommonConfirmDialog(context, new CommonConfirmDialog.CommonConfirmListener() {

                    @Override
                    public void onOk() {
                        IntentHelp.toActivity(context, SwitchCourseActivity.class);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // The dialog is shown before its title, message and buttons are set, so these
                // setters update a dialog that is already visible.
                dialog.show();
                dialog.setTitle(R.string.slp_prompt);

                // 考试不属于当前科目时，提示先切换到目标科目
                String curCourse = DictTypeCacheBiz.instance().getCodeName(DictTypeConstant.DT_COURSE, UserInfoCacheBiz.instance().getCurCourse());
                String targetCourse = DictTypeCacheBiz.instance().getCodeName(DictTypeConstant.DT_COURSE, reqCourse);
                // Both course codes are turned into display names through the course dictionary.
                // The current course fills the first placeholder of the prompt and the requested
                // course fills the second.
                String message = context.getString(R.string.slp_msg_tip_select_course, curCourse, targetCourse);
                dialog.setMessage(message);
                dialog.setPositiveButton(context.getString(R.string.slp_msg_goto_setting));
                dialog.setNegativeButton(context.getString(R.string.slp_msg_no_setting));
                return;
            } else {
                // The three values are joined into the URI as raw text; an absent value appears as
                // the literal text null, for example exam_id=null.
                AppFactory.instance().getIApfPage().goPage(context, "cmp://com.nd.sdp.component.slp.slp-student-exam/teacher.mark?exam_id=" + examId + "&key_class_id=" + classId + "&course=" + reqCourse);
            }
        } else if (PAGE_MICROCOURSE_DETAIL.equals(pageName)) {
            String microcourseId = getPageParam(page).get("microcourse_id");
            // Microcourse details opened from this page are always tagged with the master origin.
            IntentHelp.toMicroCourseDetailActivity(context, microcourseId, EResourceOriginType.master.name());
        } else if (PAGE_RELATION_UNITTEST.equals(pageName)) {// 关联考
            Map<String, String> pageParam = getPageParam(page);
            String examId = pageParam.get("exam_id");
            String paperId = pageParam.get("paper_id");
            String examTitle = pageParam.get("exam_title");
            // The exam, paper and title parameters are passed unchanged to the exam component's
            // dispatcher page.
            String param = "cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_dispatcher?exam_id=" + examId + "&paper_id=" + paperId + "&exam_title=" + examTitle;
            AppFactory.instance().getIApfPage().goPage(context, param);
        } else if (PAGE_CLASSROOM_QUESTION.equals(pageName)) {//课堂微课答疑
            Map<String, String> pageParam = getPageParam(page);
            String questionId = pageParam.get("question_id");
            IntentHelp.toMicrocourseFaqAnswersActivity(context, questionId);
        } else if (PAGE_LEARNING_ANALYSIS.equals(pageName)) {
            // This branch builds a plain Intent instead of using IntentHelp.toActivity like the
            // other branches.
            Intent intent = new Intent(context, AnalyseHomeActivity.class);
            context.startActivity(intent);
        } else if (PAGE_SWITCH_COURSE.equals(pageName)) {
            IntentHelp.toActivity(context, SwitchCourseActivity.class);
        } else if (PAGE_USER_VERIFY.equals(pageName)) {
            IntentHelp.toActivity(context, UserVerifyActivity.class);
        } else if (PAGE_DIAGNOSIS.equals(pageName)) {
            IntentHelp.toActivity(context, DiagnosisActivity.class);
        }
    }

    /**
     * 获取 page 里面的参数
     *
     * @param page
     * @return
     */
    private Map<String, String> getPageParam(PageUri page) {
        // Copies the page parameters into a new map. With no parameters the result is empty rather
        // than null, so callers can call get directly and receive null for absent keys.
        Map<String, String> map = new HashMap<String, String>();
        if (page.getParam() != null && page.getParam().keySet().size() > 0) {
            for (String key : page.getParam().keySet()) {
                String value = page.getParam().get(key);
                map.put(key, value);
            }
        }
        return map;
    }

    private void startActivity(Context context, PageUri page, PageWrapper pageWrapper) {
        // Starts the activity named by the wrapper through an explicit Intent built from its class
        // name.
        Intent intent = new Intent();
        intent.setClassName(context, pageWrapper.getClassName());
        if (page.getParam() != null && page.getParam().keySet().size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("?");
            for (String key : page.getParam().keySet()) {
                String value = page.getParam().get(key);
                sb.append(key).append("=").append(value).append("&");
            }
        }

        context.startActivity(intent);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri page) {
        PageWrapper pageWrapper = null;
        // Only cmp protocol pages get a wrapper; a null page or any other protocol returns null.
        // Every cmp name not listed maps to CommonBlankActivity. This includes names that goPage
        // handles itself, such as diagnosis or switch.course.
        if (page != null && "cmp".equals(page.getProtocol())) {
            Logger.d(TAG, "getPage, pageUri=" + page.getPageUrl());

            final String pageName = page.getPageName().toLowerCase();
            if (PAGE_HOME.equals(pageName)) {
                pageWrapper = new PageWrapper(SlpHomeActivity.class.getName());
            } else if (PAGE_LEARNING_ANALYSIS.equals(pageName)) {
                pageWrapper = new PageWrapper(AnalyseHomeActivity.class.getName());
            } else if (PAGE_DOUBLE_TEACHER_SERVICE.equals(pageName)) {//双师接口
                pageWrapper = new PageWrapper(DoubleTeacherActivity.class.getName());
            } else if (PAGE_HELP.equals(pageName)) {
                pageWrapper = new PageWrapper(HelpActivity.class.getName());
            } else if (PAGE_DEBUG.equals(pageName)) {
                pageWrapper = new PageWrapper(AllTestActivity.class.getName());
            } else if (PAGE_TEAMINE.equals(pageName)) {
                pageWrapper = new PageWrapper(MineActivity.class.getName());
            } else {
                pageWrapper = new PageWrapper(CommonBlankActivity.class.getName());
            }
        }
        return pageWrapper;
    }


    @Override
    public void goPageForResult(PageUri page, ICallBackListener iApfPageCallBack) {

    }

    private void initProperties() {
        // Stores null when the component config has no verify_success_go_page entry.
        String value = getComponentConfigBean().getProperty("verify_success_go_page", null);
        PropertyDataBiz.instance().setVerifySuccessGoPage(value);

        // 从配置文件读取 service_env_demo
        boolean service_env_demo = getPropertyBool("service_env_demo", false);
        PropertyDataBiz.instance().setEnvDemo(service_env_demo);

        String environment = AppFactory.instance().getEnvironment("env");
        // The host's env value must parse as an integer. A non-numeric or null value makes
        // parseInt throw NumberFormatException here, before any env type is stored.
        int env_type = Integer.parseInt(environment);
        boolean service_env_enabled = false;
        if (!service_env_enabled) {
            // 使用应用的环境配置
            PropertyDataBiz.instance().setEnvType(env_type);
        } else {
            // 使用参数来切换环境
            String service_env = getProperty("service_env");
            try {
                int type = Integer.parseInt(service_env);
                PropertyDataBiz.instance().setEnvType(type);
            } catch (NumberFormatException e) {
                PropertyDataBiz.instance().setEnvType(env_type);
            }
        }
    }

    public static final String PAGE_DEBUG = "debug";
    /**
     * home
     */
    public static final String PAGE_HOME = "home";

    /**
     * help
     */
    public static final String PAGE_HELP = "help";
    /**
     * teacher mine
     */
    public static final String PAGE_TEAMINE = "mine";
    /**
     * learning.analysis
     */
    public static final String PAGE_LEARNING_ANALYSIS = "learning.analysis";

    /**
     * 考试概览
     */
    public static final String PAGE_EXAM_OVERVIEW = "teacher.mark";

    /**
     * 考试报告
     */
    public static final String PAGE_EXAM_REPORT = "teacher.report";

    /**
     * 微课详情
     */
    public static final String PAGE_MICROCOURSE_DETAIL = "teacher.microcourse";


    /**
     * 老师通过 双师服务
     */
    public static final String PAGE_DOUBLE_TEACHER_SERVICE = "double.teacher.service";

    /**
     * 关联考
     */
    public static final String PAGE_RELATION_UNITTEST = "exam_dispatcher";

    /**
     * 切换学科（考试组件的学科检查）、登录后的用户验证、诊断分析
     */
    public static final String PAGE_SWITCH_COURSE = "switch.course";
    public static final String PAGE_USER_VERIFY = "user.verify";
    public static final String PAGE_DIAGNOSIS = "diagnosis";

    /**
     * 微课答疑页面
     */
    public static final String PAGE_CLASSROOM_QUESTION = "micro_course.question";


    /**
     * 用户强制退出事件
     */
    public static final String KEY_EVENT_IM_FORCE_OFFLINE = "im_force_offline";

    /**
     * 学生提交考试事件
     */
    public static final String KEY_EVENT_STUDENT_SUBMIT_EXAM = "com.nd.fep_student_submit_exam";


    /**
     * 获取学生提交的考试事件
     *
     * @param context
     * @param table   data from AppFactory, include:
     *                "content"://提交的作答卷内容
     * @return
     */
    public MapScriptable onStudentSubmitExam(Context context, MapScriptable table) {
        // The submitted content is converted with toString and reposted on the event bus as
        // student_submit_exam. The table is returned unchanged.
        String content = table.get("content").toString();
        LogUtil.d(TAG, "onStudentSubmitExam:" + content);
        EventBus.postEvent("student_submit_exam", content);

        return table;
    }


    /**
     * 主动call到这个方法 广播 首页 badge
     *
     * @param context
     * @param table   包括 key_handler_badget_change_event_param
     * @return
     */
    public MapScriptable onBadgetChange(Context context, MapScriptable table) {
        // A null table or missing badge status leaves the cache untouched, and the table is still
        // returned to the caller.
        if (table != null) {
            BadgetStatus badgetStatus = (BadgetStatus) table.get("key_handler_badget_change_event_param");
            LogUtil.d(TAG, "onBadgetChange:" + ((badgetStatus != null ? badgetStatus.getMessage() : "null")));
            if (badgetStatus != null) {
                // Skips a message that is null or whose trimmed text is the word null. Any other
                // message is cached as the badge count and broadcast as EVENT_BADGET_CHANGE_COUNT.
                if (badgetStatus.getMessage() != null && !"null".equals(badgetStatus.getMessage().trim())) {
                    UserInfoCacheBiz.instance().setBadgetCount(badgetStatus.getMessage());
                    EventBus.postEvent("EVENT_BADGET_CHANGE_COUNT", badgetStatus.getMessage());
                }

            }
        }
        return table;
    }

    public MapScriptable onLearningResourceJSCallBack(Context context, MapScriptable table) {
        if (table != null) {
            // Both values are cast to String, so the script side must send type and json as
            // strings.
            String type = (String) table.get("type");
            String contentJson = (String) table.get("json");
            toLearningResource(type, contentJson, context);
        }
        return table;
    }

    // 根据 type 解析 json 参数，并跳转到对应的学习资源页面
    private void toLearningResource(String type, String json, Context context) {
        // Parsing and dispatch use the same three-way choice on type. The two quota types get
        // their own parameter classes, and any other type is read as EnhanResourceParams. If
        // readValue throws IOException, the message is logged and object stays null, so no page
        // opens and the final else logs instead.
        Object object = null;
        try {
            if (type.equals("openLearningResourcePackageByQuota")) {
                object = Constant.mapper.readValue(json, ImproveResourceParams.class);
            } else if (type.equals("openClassLearningResourcePackageByQuota")) {
                object = Constant.mapper.readValue(json, ClassImproveResourceParams.class);
            } else {
                object = Constant.mapper.readValue(json, EnhanResourceParams.class);
            }

        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        if (object != null) {
            // The cast matches the class chosen during parsing, because both steps test type with
            // the same strings in the same order.
            if (type.equals("openLearningResourcePackageByQuota")) {
                ImproveResourceParams improveResourceParams = (ImproveResourceParams) object;
                IntentHelp.toImproveResourceActivity(context, improveResourceParams);
            } else if (type.equals("openClassLearningResourcePackageByQuota")) {
                ClassImproveResourceParams improveResourceParams = (ClassImproveResourceParams) object;
                IntentHelp.toClassImproveResourceStudentActivity(context, improveResourceParams);
            } else {
                EnhanResourceParams enhanResourceParams = (EnhanResourceParams) object;
                IntentHelp.toEnhanResourceActivity(context, enhanResourceParams);
            }

        } else {
            LogUtil.e(TAG, type + " examReportInfo is null!");
        }
    }
}
