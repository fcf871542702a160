/*
 * onInit fills PropertyDataBiz from the app settings: the environment type from the "env" value
 * and, when the component is found, the demo flag and hosts from its properties. afterInit
 * registers this component for the activity-class event, which getActivityClass answers. Callers
 * send a map with a numeric "type" and get back a map whose "activity_class" holds the screen
 * class to start.
 */
package com.nd.slp.exam.teacher;

import android.content.Context;

import com.nd.slp.exam.teacher.activity.ExamOverviewActivity;
import com.nd.slp.exam.teacher.activity.ExamReportActivity;
import com.nd.slp.exam.teacher.activity.ExamResultActivity;
import com.nd.slp.exam.teacher.activity.ExamStudentActivity;
import com.nd.slp.exam.teacher.activity.NewQuestionMarkActivity;
import com.nd.slp.exam.teacher.activity.PaperWrapperActivity;
import com.nd.slp.exam.teacher.activity.QuestionPreviewActivity;
import com.nd.slp.exam.teacher.activity.RecommendUnittestActivity;
import com.nd.slp.exam.teacher.activity.UtsStudentListActivity;
import com.nd.slp.exam.teacher.activity.ViewMarkQuestionActivity;
import com.nd.slp.exam.teacher.activity.WrongQuestionStudentListActivity;
import com.nd.slp.exam.teacher.biz.PropertyDataBiz;
import com.nd.slp.exam.teacher.module.mark.MarkCommentActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * Start-up of the teacher exam module inside the exam component. onInit takes the environment
 * and the hosts from the settings; afterInit answers "event_slp_activity_class", by which the
 * teacher component's forwarding screens ask for the exam screen of a type (0 paper list ... 11
 * recommended unit tests) and start it.
 */
public final class TeacherExamInit {
    public static final String COMPONENT_ID = "com.nd.sdp.component.slp.slp-student-exam";
    public static final String EVENT_SLP_ACTIVITY_CLASS = "event_slp_activity_class";
    public static final String HANDLER_SLP_ACTIVITY_CLASS = "onSlpActivityClass";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ACTIVITY_CLASS = "activity_class";

    /** The screen of each type, by index. */
    private static final Class<?>[] ACTIVITY_CLASSES = {
            PaperWrapperActivity.class, ExamOverviewActivity.class, NewQuestionMarkActivity.class,
            QuestionPreviewActivity.class, ExamStudentActivity.class, ExamReportActivity.class,
            ExamResultActivity.class, ViewMarkQuestionActivity.class, MarkCommentActivity.class,
            UtsStudentListActivity.class, WrongQuestionStudentListActivity.class, RecommendUnittestActivity.class};

    private TeacherExamInit() {
    }

    public static void onInit(Context context) {
        PropertyDataBiz property = PropertyDataBiz.instance();
        // The setting is parsed as an int. A non-numeric value throws NumberFormatException and
        // stops initialisation before the properties below are read.
        property.setEnvType(Integer.parseInt(AppFactory.instance().getEnvironment("env", "8")));
        ComponentBase component = AppFactory.instance().getComponent(COMPONENT_ID);
        // Without the component, the demo flag and hosts keep their earlier values: false or null
        // on first start.
        if (component != null) {
            property.setEnvDemo(component.getPropertyBool("env_demo", false));
            property.setApiHost(component.getProperty("api_host"));
            property.setWebHost(component.getProperty("web_host"));
            property.setMediaRefPath(component.getProperty("media_ref_path"));
        }
    }

    public static void afterInit(Context context) {
        // Registration uses COMPONENT_ID and HANDLER_SLP_ACTIVITY_CLASS, so changing either
        // changes which component and handler the event reaches.
        AppFactory.instance().getIApfEvent().registerEvent(context, EVENT_SLP_ACTIVITY_CLASS, COMPONENT_ID,
                HANDLER_SLP_ACTIVITY_CLASS, true);
    }

    /** The reply to "event_slp_activity_class": the screen class of param's type, or null. */
    public static MapScriptable getActivityClass(MapScriptable param) {
        Object type = param == null ? null : param.get(KEY_TYPE);
        // Only a Number is accepted: a type sent as the string "3" gives -1 and so null, and a
        // Double 3.7 is truncated to 3.
        int index = type instanceof Number ? ((Number) type).intValue() : -1;
        // Types 0 to 11 are valid; 12 or a negative type returns null rather than throwing.
        if (index < 0 || index >= ACTIVITY_CLASSES.length) {
            return null;
        }
        MapScriptable result = new MapScriptable();
        result.put(KEY_ACTIVITY_CLASS, ACTIVITY_CLASSES[index]);
        return result;
    }
}
