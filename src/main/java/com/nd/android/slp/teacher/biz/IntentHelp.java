package com.nd.android.slp.teacher.biz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.nd.android.slp.teacher.activity.AbilityReportActivity;
import com.nd.android.slp.teacher.activity.ClassImproveResourceActivity;
import com.nd.android.slp.teacher.activity.ClassImproveResourceStudentActivity;
import com.nd.android.slp.teacher.activity.CommonWebActivity;
import com.nd.android.slp.teacher.activity.ExamOverviewActivity;
import com.nd.android.slp.teacher.activity.DoubleTeacherActivity;
import com.nd.android.slp.teacher.activity.EnhanResourceActivity;
import com.nd.android.slp.teacher.activity.HistoryRecommendResActivity;
import com.nd.android.slp.teacher.activity.ImproveResourceActivity;
import com.nd.android.slp.teacher.activity.MicrocourseFaqAnswersActivity;
import com.nd.android.slp.teacher.activity.NewKnowledgeMapResourceActivity;
import com.nd.android.slp.teacher.activity.NewUrgeCheckResourceActivity;
import com.nd.android.slp.teacher.activity.PaperActivity;
import com.nd.android.slp.teacher.activity.PaperSearchActivity;
import com.nd.android.slp.teacher.activity.PictureExplorerActivity;
import com.nd.android.slp.teacher.activity.StudentInfoActivity;
import com.nd.android.slp.teacher.activity.UrgeCoreConceptListActivity;
import com.nd.android.slp.teacher.entity.ReportTypeInfo;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.entity.params.ClassImproveResourceParams;
import com.nd.android.slp.teacher.entity.params.EnhanResourceParams;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionParams;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.entity.params.QuestionParams;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.report.StudentsByLevelInfo;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.module.favorites.FavoritesActivity;
import com.nd.android.slp.teacher.module.knowlegemap.KnowledgeMapGroupActivity;
import com.nd.android.slp.teacher.module.knowlegemap.KnowledgeMapPersonalActivity;
import com.nd.android.slp.teacher.module.subscribe.ReservationRecordActivity;
import com.nd.android.slp.teacher.module.subscribe.SetMasterSubscribeTimeActivity;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.android.slp.teacher.widget.toast.ToastManager;
import com.nd.sdp.slp.sdk.view.LatexPreviewActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Every member is static, so callers use the class directly and instances carry nothing.
 */
public class IntentHelp {
    public IntentHelp() {
    }

    public static final String TAG = IntentHelp.class.getSimpleName();

    /**
     * Routes into the FAQ component. toFaqCenterDetail appends "?id=" to FAQ_QUESTION_DETAIL,
     * while toFaqCenter and toTeacherAnsers pass FAQ_CENTER and FAQ_MY_ANSWER unchanged.
     */
    static String FAQ_MY_ANSWER = "cmp://com.nd.sdp.component.slp.slp-biz-faq/my_answers";
    static String FAQ_QUESTION_LIST = "cmp://com.nd.sdp.component.slp.slp-biz-faq/my_questions";
    static String FAQ_CENTER = "cmp://com.nd.sdp.component.slp.slp-biz-faq/faq_center";
    static String FAQ_QUESTION_DETAIL = "cmp://com.nd.sdp.component.slp.slp-biz-faq/question_detail";

    // Applies the transition on the parent activity when the given one is embedded
    private static void overridePendingTransition(Context ctx) {
        // A non-Activity context, such as an application context, gets no animation, because
        // overridePendingTransition exists only on Activity.
        if (ctx instanceof Activity) {
            Activity ac = (Activity) ctx;
            Activity parent = ac.getParent();
            // An embedded activity's own override does not reach the window that performs the
            // start, so the call goes to the hosting parent when getParent is non-null.
            Activity act = parent == null ? ac : parent;
            act.overridePendingTransition(R.anim.slp_slide_in_from_left, R.anim.slp_hold);
        }
    }

    /**
     * Opens any local screen with no extras; the transition is applied after startActivity so that
     * it affects this pending start.
     */
    public static void toActivity(Context ctx, Class c) {
        Intent intent = new Intent(ctx, c);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * The four resource screens share the keys "web_param" and "resource_limit"; each gets a fixed
     * limit of 5.
     */
    public static void toEnhanResourceActivity(Context ctx, EnhanResourceParams param) {
        Intent intent = new Intent(ctx, EnhanResourceActivity.class);
        intent.putExtra("web_param", param);
        intent.putExtra("resource_limit", 5);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    public static void toImproveResourceActivity(Context ctx, ImproveResourceParams param) {
        Intent intent = new Intent(ctx, ImproveResourceActivity.class);
        intent.putExtra("web_param", param);
        intent.putExtra("resource_limit", 5);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    public static void toClassImproveResourceStudentActivity(Context ctx, ClassImproveResourceParams param) {
        Intent intent = new Intent(ctx, ClassImproveResourceStudentActivity.class);
        intent.putExtra("web_param", param);
        intent.putExtra("resource_limit", 5);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    public static void toClassImproveResourceActivity(Context ctx, ClassImproveResourceParams param) {
        Intent intent = new Intent(ctx, ClassImproveResourceActivity.class);
        intent.putExtra("web_param", param);
        intent.putExtra("resource_limit", 5);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * The JSON is placed as-is into the query through the positional %1$s. If Jackson throws,
     * web_json stays "" and the page opens with an empty web_param.
     */
    public static void toRecommendUnittestActivity(final Context ctx,
            final BaseReportKnowledgeParams param) {

        String web_json = "";
        try {
            web_json = Constant.mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        String cmp = String.format(
                "cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_recommend_unittest?web_param=%1$s", web_json);
        AppFactory.instance().getIApfPage().goPage(ctx, cmp);
    }

    /**
     * Follows the same serialize-then-route steps, but the dispatcher page reads the JSON under
     * "question_param" instead of "web_param".
     */
    public static void toExternalQuestionActivity(final Context ctx, QuestionParams param) {

        String web_json = "";
        try {
            web_json = Constant.mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        String cmp = String.format(
                "cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_dispatcher?question_param=%1$s", web_json);
        AppFactory.instance().getIApfPage().goPage(ctx, cmp);
    }

    /**
     * Convenience overload that passes question index 0 to the full version.
     */
    public static void toErrorQuestionActivity(final Context ctx, final ErrorQuestionParams param,
            boolean from_external) {
        toErrorQuestionActivity(ctx, param, 0, from_external);
    }

    /**
     * Only param reaches the route; it is serialized the same way as in the other exam pages.
     */
    public static void toErrorQuestionActivity(final Context ctx, final ErrorQuestionParams param, int questionIndex,
            boolean from_external) {

        String web_json = "";
        try {
            web_json = Constant.mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        String cmp = String.format(
                "cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_error_question?web_param=%1$s", web_json);
        AppFactory.instance().getIApfPage().goPage(ctx, cmp);
    }

    /**
     * Uses the same JSON pattern and opens the exam component's error-student list.
     */
    public static void toErrorQuestionStudentActivity(final Context ctx, ErrorQuestionStudentsParams param) {

        String web_json = "";
        try {
            web_json = Constant.mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        String cmp = String.format(
                "cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_error_student_list?web_param=%1$s", web_json);
        AppFactory.instance().getIApfPage().goPage(ctx, cmp);
    }

    /**
     * Uri.Builder percent-encodes each query value, so the title and the array's JSON text (for
     * example ["a.png"]) survive characters such as & and = in the reader's "document" path.
     */
    public static void openDocumentImages(final Context ctx, String title, JSONArray imgsJsonArray) {
        final String schema = "cmp://com.nd.hy.android.reader";
        Uri.Builder builder = Uri.parse(schema).buildUpon().appendPath("document");
        builder.appendQueryParameter("title", title);
        builder.appendQueryParameter("images", imgsJsonArray.toString());
        String cmp = builder.build().toString();
        AppFactory.instance().goPage(ctx, cmp);
    }

    /**
     * Opens the same reader path as openDocumentImages, but the "pdf" parameter holds a local file
     * path in place of the image list.
     */
    public static void openDocumentPDF(final Context ctx, String title, String pdfLocalPath) {
        final String schema = "cmp://com.nd.hy.android.reader";
        Uri.Builder builder = Uri.parse(schema).buildUpon().appendPath("document");
        builder.appendQueryParameter("title", title);
        builder.appendQueryParameter("pdf", pdfLocalPath);
        String cmp = builder.build().toString();
        AppFactory.instance().goPage(ctx, cmp);
    }

    public static void openVideo(final Context ctx, String title, String videoUrl) {
        // 注意：videoUrl参数要经过URLEncoder编码
        String encodedUrl = ProtocolUtils.URLEncoder(videoUrl);

        // Only videoUrl is encoded. The title is concatenated directly, and scaleType and quality
        // are fixed values.
        String cmpUrl = "cmp://com.nd.hy.android.video.video/play?videoUrl=" + encodedUrl + "&title=" + title
                + "&scaleType=0&quality=1";

        AppFactory.instance().goPage(ctx, cmpUrl);

    }

    public static void toMicroCourseDetailActivity(final Context ctx, final String microCourseId,
            final String resourceOrigin) {
        // Both ids are formatted straight into the res_preview query of the resource centre.
        AppFactory.instance().goPage(
                ctx,
                String.format(
                        "cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1$s&res_origin=%2$s",
                        microCourseId, resourceOrigin));
    }

    /**
     * CommonWebActivity reads the page title and address under "common_title" and "common_url".
     */
    public static void toCommonWebActivity(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, CommonWebActivity.class);
        intent.putExtra("common_title", title);
        intent.putExtra("common_url", url);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    public static void toForumDetailPage(Context ctx, String thread_id) {
        // Navigates only when NetWorkUtil.checkNetWork(true) returns true; otherwise the call does
        // nothing. appendEncodedPath adds the segment verbatim, while appendQueryParameter encodes
        // postId.
        if (NetWorkUtil.checkNetWork(true)) {
            String cmp = Uri.parse("cmp://com.nd.social.forum").buildUpon().appendEncodedPath("forumPostDetailPage")
                    .appendQueryParameter("postId", thread_id).build().toString();
            AppFactory.instance().goPage(ctx, cmp);
        }
    }

    public static void toVoteDetailPage(Context ctx, String vote_id) {
        if (NetWorkUtil.checkNetWork(true)) {
            // Same network check as the forum page. scopeType is always "1" and voteId is encoded
            // by the builder.
            String vote = Uri.parse("cmp://com.nd.social.component.ndvote").buildUpon().appendEncodedPath("VoteDetail")
                    .appendQueryParameter("scopeType", "1")
                    .appendQueryParameter("voteId", vote_id).build().toString();
            AppFactory.instance().goPage(ctx, vote);
        }
    }

    /**
     * Unlike most local starts here, no slide transition is applied. The position is passed
     * unchanged as the initial picture index.
     */
    public static void toPictureBrowse(Context ctx, ArrayList<String> imgUrls, int currentPosition) {
        Intent intent = new Intent();
        intent.setClass(ctx, PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", imgUrls);
        intent.putExtra("EXTRA_PICTURE_INDEX", currentPosition);
        ctx.startActivity(intent);
    }

    /**
     * The answers screen reads the question under "question_id".
     */
    public static void toMicrocourseFaqAnswersActivity(Context ctx, String question_id) {
        Intent intent = new Intent(ctx, MicrocourseFaqAnswersActivity.class);
        intent.putExtra("question_id", question_id);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * The key "student_uid" is also used by toUrgeCoreConceptListActivity for the student id.
     */
    public static void toStudentInfoActivity(Context ctx, String stuUid) {
        Intent intent = new Intent(ctx, StudentInfoActivity.class);
        intent.putExtra("student_uid", stuUid);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * The unit list goes under "Knowledge_unit_quota" with a capital K, and the receiving screen
     * must read exactly that spelling.
     */
    public static void toHistoryRecommendResActivity(Context ctx, BaseKnowledgeParams param,
            ArrayList<KnowledgeQuotaRateInfo> unitList) {
        Intent intent = new Intent(ctx, HistoryRecommendResActivity.class);
        intent.putExtra("knowledge_resource_param", param);
        intent.putExtra("Knowledge_unit_quota",
                unitList);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * Shares the "knowledge_resource_param" key with the history and urge-check screens.
     */
    public static void toNewMapKnowledgeResourceActivity(final Context ctx, final BaseKnowledgeParams param) {
        Intent intent = new Intent(ctx, NewKnowledgeMapResourceActivity.class);
        intent.putExtra("knowledge_resource_param", param);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * The three ability-report helpers differ only in ReportTypeInfo. This one sets report_type
     * "compositive_allclass" and fills user_id rather than a class or student id.
     */
    public static void toAllClassAbilityReportActivity(final Context ctx, String course, String user_id,
                                                       String period) {
        Intent intent = new Intent(ctx, AbilityReportActivity.class);
        ReportTypeInfo info = new ReportTypeInfo();
        info.setReport_type("compositive_allclass");
        info.setUser_id(user_id);
        info.setCourse(course);
        info.setEdu_period(period);
        intent.putExtra("ability_report_info", info);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * For "compositive_singleclass" the class name is stored as the report title, together with
     * class id and grade.
     */
    public static void toSingleClassAbilityReportActivity(final Context ctx, String course, String classId,
                                                          String className, String grade, String period) {
        Intent intent = new Intent(ctx, AbilityReportActivity.class);
        ReportTypeInfo info = new ReportTypeInfo();
        info.setReport_type("compositive_singleclass");
        info.setCourse(course);
        info.setClass_id(classId);
        info.setTitle(className);
        info.setGrade(grade);
        info.setEdu_period(period);
        intent.putExtra("ability_report_info", info);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * For "compositive_student" the student's name becomes the title, and the class id and grade
     * code identify the student's class.
     */
    public static void toStudentAbilityReportActivity(final Context ctx, String course, String stuName,
                                                      String stuId, String period, String gradeCode,
                                                      String classId) {
        Intent intent = new Intent(ctx, AbilityReportActivity.class);
        ReportTypeInfo info = new ReportTypeInfo();
        info.setReport_type("compositive_student");
        info.setCourse(course);
        info.setStudent_id(stuId);
        info.setTitle(stuName);
        info.setEdu_period(period);
        info.setGrade(gradeCode);
        info.setClass_id(classId);
        intent.putExtra("ability_report_info", info);
        ctx.startActivity(intent);
        overridePendingTransition(ctx);
    }

    /**
     * All five values travel as separate string extras; "student_status" is passed through
     * unchanged.
     */
    public static void toUrgeCoreConceptListActivity(final Activity activity,String classId, String studentId,
                                                     String course, String period, String status) {
        Intent intent = new Intent(activity, UrgeCoreConceptListActivity.class);
        intent.putExtra("key_class_id", classId);
        intent.putExtra("student_uid", studentId);
        intent.putExtra("course", course);
        intent.putExtra("edu_period", period);
        intent.putExtra("student_status", status);
        activity.startActivity(intent);
        overridePendingTransition(activity);
    }

    /**
     * Uses the caller Activity directly, so the transition always applies.
     */
    public static void toUrgeCheckResourceActivity(final Activity activity, final BaseKnowledgeParams param) {
        Intent intent = new Intent(activity, NewUrgeCheckResourceActivity.class);
        intent.putExtra("knowledge_resource_param", param);
        activity.startActivity(intent);
        overridePendingTransition(activity);
    }

    /**
     * Same JSON pattern as the other exam routes, opening the uts student list with the level info
     * object.
     */
    public static void toUtsStudentListActivity(final Activity activity, final StudentsByLevelInfo param) {

        String web_json = "";
        try {
            web_json = Constant.mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        String cmp = String.format("cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_uts_student_list?web_param=%1$s", web_json);
        AppFactory.instance().getIApfPage().goPage(activity, cmp);
    }

    /**
     * A null or empty phone opens the plain call-button screen. Otherwise ACTION_DIAL with "tel:"
     * plus the number opens the dialer pre-filled, for example tel:123, without placing a call.
     */
    public static void callPhone(Context mContext, String phone) {
        Intent intent = null;
        if (TextUtils.isEmpty(phone)) {
            intent = new Intent("android.intent.action.CALL_BUTTON");

        } else {
            intent = new Intent("android.intent.action.DIAL", Uri
                    .parse("tel:" + phone));

        }
        // When no app handles the intent, the error is logged and a toast shown instead of
        // crashing.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage());
            ToastManager.getInstance().showToast(mContext, R.string.slp_no_executable_application);
        }
    }

    /**
     * ACTION_SENDTO with "mailto:" plus the given value limits the choice to mail apps. A missing
     * handler is logged and reported by toast.
     */
    public static void sendEmailTo(Context mContext, String uri) {
        Intent it = new Intent();
        it.setAction(Intent.ACTION_SENDTO);
        it.setData(Uri.parse("mailto:" + uri));
        try {
            mContext.startActivity(it);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage());
            ToastManager.getInstance().showToast(mContext, R.string.slp_no_executable_application);
        }
    }

    /**
     * Opens the double-teacher screen with no extras.
     */
    public static void toMicroCourse(Activity act) {
        Intent intent = new Intent(act, DoubleTeacherActivity.class);
        act.startActivity(intent);
        overridePendingTransition(act);
    }

    /**
     * Opens one question of the FAQ centre (FAQ component page question_detail).
     */
    public static void toFaqCenterDetail(Activity act, String questionId) {
        // questionId is concatenated without encoding after "?id=".
        AppFactory.instance().getIApfPage().goPage(act, FAQ_QUESTION_DETAIL + "?id=" + questionId);
    }

    /**
     * The marking list of an exam kind; the screen reads the ExamInfo under "exam_type".
     */
    public static void toPaperActivity(Activity act, ExamInfo examInfo) {
        Intent intent = new Intent(act, PaperActivity.class);
        intent.putExtra("exam_type", examInfo);
        act.startActivity(intent);
        overridePendingTransition(act);
    }

    /**
     * The search screen reads the same "exam_type" extra as PaperActivity.
     */
    public static void toPaperSearchActivity(Activity act, ExamInfo examInfo) {
        Intent intent = new Intent(act, PaperSearchActivity.class);
        intent.putExtra("exam_type", examInfo);
        act.startActivity(intent);
        overridePendingTransition(act);
    }

    /**
     * The overview of the exam that ExamDataBiz holds; the forwarder opens the exam component's screen.
     */
    public static void toExamOverviewActivity(Activity act) {
        // Passes no extras; whatever exam the screen shows is not supplied by this call.
        act.startActivity(new Intent(act, ExamOverviewActivity.class));
        overridePendingTransition(act);
    }

    public static void toFaqCenter(Activity act) {
        // Opens the FAQ centre through the page router, so no local transition is applied.
        AppFactory.instance().getIApfPage().goPage(act, FAQ_CENTER);
    }

    public static void toTeacherAnsers(Activity act) {
        AppFactory.instance().getIApfPage().goPage(act, FAQ_MY_ANSWER);
    }

    public static void toFavorites(Activity act) {
        Intent intent = new Intent(act, FavoritesActivity.class);
        // Request code 0 is what the caller's onActivityResult receives when the favorites screen
        // returns.
        act.startActivityForResult(intent, 0);
        overridePendingTransition(act);
    }

    public static void toHistory(Activity act) {

        // After opening the history page, the visit is reported as a platform function event; the
        // application context is used so the event does not depend on the activity's lifetime.
        AppFactory.instance().getIApfPage().goPage(act, "cmp://com.nd.sdp.component.slp-res-center/res_history");
        SlpAtlas.platformFunctionEvent(act.getApplicationContext(),
                PlatformFunctionEvents.Student.getWoDe_WoDeZuJi());
    }

    public static void updateSysGallery(Context ctx, File newImageFile) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(newImageFile);
        intent.setData(uri);
        ctx.sendBroadcast(intent);
    }

    public static void toLatexPreview(Context ctx, String latexContent) {
        // The target builds its own intent; the zoom label comes from the string resources.
        ctx.startActivity(LatexPreviewActivity.getIntent(ctx, latexContent, ctx.getString(R.string.slp_latex_zoom)));
    }

    public static void toKnowledgeMapGroup(Activity act, String classId, String title, String course) {
        // The education period is not passed in but looked up from the class id through CommonBiz.
        Intent intent = KnowledgeMapGroupActivity.getIntent(act, classId, title, course,
                CommonBiz.getPeriodByClassId(classId));
        act.startActivity(intent);
    }

    public static void toKnowledgeMapPersonal(Activity act, StudentListView.Student student, String course,
            String classId) {
        // The student's uid and name become the target's id and title; the period again comes from
        // the class id.
        String uid = student.getUid();
        String title = student.getName();
        Intent intent = KnowledgeMapPersonalActivity
                .getIntent(act, uid, title, course, CommonBiz.getPeriodByClassId(classId));
        act.startActivity(intent);
    }

    /**
     * Builds the same intent as toPictureBrowse, under the same picture keys and with no
     * transition.
     */
    public static void toPictureExplorer(Context ctx, ArrayList<String> pictureUrls, int position) {
        Intent intent = new Intent();
        intent.setClass(ctx, PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", pictureUrls);
        intent.putExtra("EXTRA_PICTURE_INDEX", position);
        ctx.startActivity(intent);
    }

    public static void toReservationRecord(Activity act) {
        // Delegates with a null date, which leaves the date extra off.
        toReservationRecord(act, null);
    }

    public static void toReservationRecord(Activity act, String date) {
        // A null Activity makes the call a no-op. The "INTENT_KEY_DATE" extra is added only when a
        // date is given, so the screen can tell "no date" from a value.
        if (act != null) {
            Intent intent = new Intent();
            if (date != null) {
                intent.putExtra("INTENT_KEY_DATE", date);
            }
            intent.setClass(act, ReservationRecordActivity.class);
            act.startActivity(intent);
        }
    }

    public static void toSetMasterSubscribe(Activity act) {
        // A null Activity is ignored, just like in toReservationRecord.
        if (act != null) {
            Intent intent = new Intent();
            intent.setClass(act, SetMasterSubscribeTimeActivity.class);
            act.startActivity(intent);
        }
    }
}
