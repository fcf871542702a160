package com.nd.slp.exam.teacher.biz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.view.LatexPreviewActivity;
import com.nd.slp.exam.teacher.activity.CommonWebActivity;
import com.nd.slp.exam.teacher.activity.ExamOverviewActivity;
import com.nd.slp.exam.teacher.activity.ExamReportActivity;
import com.nd.slp.exam.teacher.activity.ExamResultActivity;
import com.nd.slp.exam.teacher.activity.ExamStudentActivity;
import com.nd.slp.exam.teacher.activity.NewQuestionMarkActivity;
import com.nd.slp.exam.teacher.activity.PictureExplorerActivity;
import com.nd.slp.exam.teacher.activity.QuestionPreviewActivity;
import com.nd.slp.exam.teacher.activity.RecommendUnittestActivity;
import com.nd.slp.exam.teacher.activity.UtsStudentListActivity;
import com.nd.slp.exam.teacher.activity.ViewMarkQuestionActivity;
import com.nd.slp.exam.teacher.activity.WrongQuestionStudentListActivity;
import com.nd.slp.exam.teacher.entity.ExamStudentInfo;
import com.nd.slp.exam.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionParams;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.slp.exam.teacher.entity.params.QuestionParams;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.entity.report.StudentsByLevelInfo;
import com.nd.slp.exam.teacher.module.mark.MarkCommentActivity;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Intent跳转管理类
 *
 */
public class IntentHelp {

    /**
     * Log tag used when callPhone or sendEmailTo finds no app to handle its intent.
     */
    public static final String TAG = IntentHelp.class.getSimpleName();

    public IntentHelp() {
    }

    /**
     * Sets the slide-in animation for the activity that was just started. It only acts when the
     * context is an Activity; any other Context is skipped without error. If the activity is
     * embedded in a parent (getParent is non-null), the animation is set on the hosting parent
     * instead.
     */
    private static void overridePendingTransition(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Activity parentActivity = activity.getParent();
            if (parentActivity != null) {
                activity = parentActivity;
            }
            activity.overridePendingTransition(R.anim.slp_te_slide_in_from_left, R.anim.slp_te_hold);
        }
    }

    /**
     * Starts any activity class with no extras, then applies the same slide-in transition as the
     * specific helpers.
     */
    public static void toActivity(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toExamOverviewActivity(Activity context) {
        Intent intent = new Intent(context, ExamOverviewActivity.class);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    /**
     * Unlike the other two keys, the class id goes under the key "key_class_id" rather than a
     * plain name.
     */
    public static void toExamOverviewActivity(Activity context, boolean from_im, String exam_id, String class_id) {
        Intent intent = new Intent(context, ExamOverviewActivity.class);
        intent.putExtra("from_im", from_im);
        intent.putExtra("exam_id", exam_id);
        intent.putExtra("key_class_id", class_id);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toExamReportActivity(Activity context, ReportParamInfo info) {
        Intent intent = new Intent(context, ExamReportActivity.class);
        intent.putExtra("report_param", info);
        context.startActivity(intent);
        // This runs after startActivity because an Android pending transition can only be
        // overridden once a start has been requested.
        overridePendingTransition(context);

    }

    /**
     * Passes only the int position of the question; the preview activity gets no other data from
     * this helper.
     */
    public static void toQuestionPreviewActivity(Context context, int index) {
        Intent intent = new Intent(context, QuestionPreviewActivity.class);
        intent.putExtra("question_index", index);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toRecommendUnittestActivity(Context context, BaseReportKnowledgeParams params) {
        Intent intent = new Intent(context, RecommendUnittestActivity.class);
        intent.putExtra("web_param", params);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    /**
     * Opens the same QuestionPreviewActivity as toQuestionPreviewActivity, but with a params
     * object and from_external=true instead of an index, so the target can tell the two entry
     * points apart.
     */
    public static void toExternalQuestionActivity(Context context, QuestionParams params) {
        Intent intent = new Intent(context, QuestionPreviewActivity.class);
        intent.putExtra("web_param", params);
        intent.putExtra("from_external", true);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toErrorQuestionActivity(Context context, ErrorQuestionParams params, boolean from_external) {
        // Defaults the starting question index to 0, the first question.
        toErrorQuestionActivity(context, params, 0, from_external);
    }

    public static void toErrorQuestionActivity(Context context, ErrorQuestionParams params, int index, boolean from_external) {
        Intent intent = new Intent(context, ViewMarkQuestionActivity.class);
        intent.putExtra("web_param", params);
        intent.putExtra("from_external", from_external);
        intent.putExtra("question_index", index);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toErrorQuestionStudentActivity(Context context, ErrorQuestionStudentsParams params) {
        Intent i = new Intent();
        // setClass gives the same explicit target as the two-argument Intent constructor used
        // elsewhere.
        i.setClass(context, WrongQuestionStudentListActivity.class);
        i.putExtra("key_error_question_params", params);
        context.startActivity(i);
        overridePendingTransition(context);

    }

    /**
     * 使用cmp打开
     *
     * @param images
     */
    public static void openDocumentImages(Context context, String title, JSONArray images) {
        // appendQueryParameter percent-encodes each value. For example, the title "Unit 1" becomes
        // title=Unit%201, and the images array is sent as its JSON text. images must not be null,
        // because toString is called on it.
        String url = Uri.parse("cmp://com.nd.hy.android.reader").buildUpon()
                .appendPath("document")
                .appendQueryParameter("title", title)
                .appendQueryParameter("images", images.toString()).build().toString();
        AppFactory.instance().goPage(context, url);
    }

    /**
     * 使用cmp打开
     *
     * @param localPdf
     */
    public static void openDocumentPDF(Context context, String title, String localPdf) {
        // The pdf parameter carries a local file path and is encoded like the title.
        String url = Uri.parse("cmp://com.nd.hy.android.reader").buildUpon()
                .appendPath("document")
                .appendQueryParameter("title", title)
                .appendQueryParameter("pdf", localPdf).build().toString();
        AppFactory.instance().goPage(context, url);
    }

    public static void openVideo(Context context, String title, String url) {
        // Only the video URL is encoded here, so its own ? and & characters cannot split the outer
        // query. The title is concatenated as given, and scaleType and quality are fixed at 0 and
        // 1.
        String urlEncoder = ProtocolUtils.URLEncoder(url);
        String cmd = "cmp://com.nd.hy.android.video.video/play?videoUrl=" + urlEncoder + "&title=" + title + "&scaleType=0&quality=1";
        AppFactory.instance().goPage(context, cmd);
    }

    /**
     * 跳转到论坛帖子详情
     *
     * @param postId
     */
    public static void toForumDetailPage(Context context, String postId) {
        // If checkNetWork returns false, no page is opened and the method returns silently.
        if (NetWorkUtil.checkNetWork(true)) {
            String url = Uri.parse("cmp://com.nd.social.forum").buildUpon()
                    .appendEncodedPath("forumPostDetailPage")
                    .appendQueryParameter("postId", postId)
                    .build().toString();
            AppFactory.instance().goPage(context, url);
        }
    }

    /**
     * 跳转到投票详情
     *
     * @param voteId  投票id
     */
    public static void toVoteDetailPage(Context context, String voteId) {
        if (NetWorkUtil.checkNetWork(true)) {
            String url = Uri.parse("cmp://com.nd.social.component.ndvote").buildUpon()
                    .appendEncodedPath("VoteDetail")
                    .appendQueryParameter("scopeType", 1 + "")
                    .appendQueryParameter("voteId", voteId)
                    .build().toString();
            AppFactory.instance().goPage(context, url);
        }
    }

    /**
     * 看大图
     *
     * @param imgUrls      图片链接列表
     * @param targetIndex  目标图片位置
     */
    public static void toPictureBrowse(Context context, ArrayList<String> imgUrls, int targetIndex) {
        // No overridePendingTransition call here, so the default system animation is used.
        // toPictureExplorer builds an identical intent.
        Intent intent = new Intent();
        intent.setClass(context, PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", imgUrls);
        intent.putExtra("EXTRA_PICTURE_INDEX", targetIndex);
        context.startActivity(intent);
    }

    public static void toExamStudentActivity(Activity context, ReportParamInfo reportParamInfo) {
        Intent intent = new Intent(context, ExamStudentActivity.class);
        intent.putExtra("report_param", reportParamInfo);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    /**
     * Both indexes go to the marking screen unchanged, and submit-mark defaults to false.
     */
    public static void toNewQuestionMarkActivity(Activity context, int question_index, int student_index) {
        toNewQuestionMarkActivity(context, question_index, student_index, false);
    }

    public static void toNewQuestionMarkActivity(Activity context, int question_index, int student_index, boolean isSubmitMark) {
        Intent intent = new Intent(context, NewQuestionMarkActivity.class);
        intent.putExtra("question_index", question_index);
        intent.putExtra("student_index", student_index);
        intent.putExtra("KEY_IS_SUBMIT_MARK", isSubmitMark);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toNewQuestionMarkActivity(Activity context) {
        // Passes -1 for both indexes; what -1 means is left to NewQuestionMarkActivity.
        toNewQuestionMarkActivity(context, -1, -1);
    }

    public static void toNewQuestionMarkActivity(Activity context, boolean isSubmitMark) {
        toNewQuestionMarkActivity(context, -1, -1, isSubmitMark);
    }


    public static void toExamStudentResultActivity(Activity context, ReportParamInfo reportParamInfo, ExamStudentInfo examStudentInfo) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("report_param", reportParamInfo);
        intent.putExtra("exam_student_info", examStudentInfo);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    /**
     * If the number is null or empty, the CALL_BUTTON action opens the dialer with nothing filled
     * in. Otherwise ACTION_DIAL with a tel: URI (for example "123" gives tel:123) pre-fills the
     * number without placing the call.
     */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent;
        if (TextUtils.isEmpty(phoneNum)) {
            intent = new Intent("android.intent.action.CALL_BUTTON");
        } else {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the intent.
        // The catch logs the exception and shows a toast instead of letting the exception
        // propagate.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.e(TAG, ex.getMessage());
            ToastManager.getInstance().showToast(context, R.string.slp_te_no_executable_application);
        }
    }

    public static void sendEmailTo(Context context, String address) {
        Intent intent = new Intent();
        // SENDTO with a mailto: URI matches only apps that handle that scheme, typically email
        // clients, and the address becomes the recipient.
        intent.setAction("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:" + address));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.e(TAG, ex.getMessage());
            ToastManager.getInstance().showToast(context, R.string.slp_te_no_executable_application);
        }
    }

    public static void toHistory(Activity context) {
        // Opens the resource-history page, then records a platform function event using the
        // application context rather than the activity.
        AppFactory.instance().getIApfPage().goPage(context, "cmp://com.nd.sdp.component.slp-res-center/res_history");
        SlpAtlas.platformFunctionEvent(context.getApplicationContext(),
                PlatformFunctionEvents.Student.getWoDe_WoDeZuJi());
    }

    /**
     * 刷新系统图库数据
     *
     * @param imageFile
     */
    public static void updateSysGallery(Context context, File imageFile) {
        Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    public static void toLatexPreview(Context context, String latex) {
        // LatexPreviewActivity builds its own intent from the LaTeX text and a localized zoom
        // label; no slide-in transition is applied.
        context.startActivity(LatexPreviewActivity.getIntent(context, latex,
                context.getString(R.string.slp_te_latex_zoom)));
    }

    public static void toPictureExplorer(Context context, ArrayList<String> urls, int targetIndex) {
        Intent intent = new Intent();
        intent.setClass(context, PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", urls);
        intent.putExtra("EXTRA_PICTURE_INDEX", targetIndex);
        context.startActivity(intent);
    }

    public static void toMarkComment(Activity context, String examId, String sessionId, String queId,
                                     String comment, int requestcode) {
        // If the context is null, nothing is started.
        if (context != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_INTENT_PARAM_EXAM_ID", examId);
            intent.putExtra("KEY_INTENT_PARAM_SESSION_ID", sessionId);
            intent.putExtra("KEY_INTENT_PARAM_QUESTION_ID", queId);
            intent.putExtra("KEY_INTENT_PARAM_COMMENT", comment);
            intent.setClass(context, MarkCommentActivity.class);
            // startActivityForResult returns the edited comment to the calling activity's
            // onActivityResult under requestcode, which is why this helper needs an Activity
            // rather than a plain Context.
            context.startActivityForResult(intent, requestcode);
        }
    }

    public static void toCommonWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        // The title and url are passed under the keys common_title and common_url, which
        // CommonWebActivity has to read back.
        intent.putExtra("common_title", title);
        intent.putExtra("common_url", url);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toUtsStudentListActivity(Context context, StudentsByLevelInfo params) {
        Intent intent = new Intent(context, UtsStudentListActivity.class);
        // The level info object travels as a single extra under students_by_level_params.
        intent.putExtra("students_by_level_params", params);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    public static void toMicroCourseDetailActivity(Context context, String resId, String origin) {
        // String.format fills %1$s with resId and %2$s with origin, without URL encoding. For
        // example, resId "r1" and origin "o" give ...res_preview?res_id=r1&res_origin=o.
        final String CMP_FULL_PAGE_RESOURCE_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1$s&res_origin=%2$s";
        AppFactory.instance().goPage(context, String.format(CMP_FULL_PAGE_RESOURCE_PREVIEW, resId, origin));
    }
}
