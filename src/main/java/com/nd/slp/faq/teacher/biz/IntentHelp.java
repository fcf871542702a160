/*
 * Static helpers that build Intents to open the FAQ screens and a picture viewer, and to ask the
 * media scanner to index a file. Every screen launch except the picture viewer then calls
 * overridePendingTransition. That method applies a slide-in animation on the Activity, or on its
 * parent when one exists, and does nothing when the Context is not an Activity. Extras are passed
 * under fixed string keys.
 */
package com.nd.slp.faq.teacher.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.teacher.FaqCenterActivity;
import com.nd.slp.faq.teacher.FaqCenterAnswerActivity;
import com.nd.slp.faq.teacher.FaqCenterDetailActivity;
import com.nd.slp.faq.teacher.PictureExplorerActivity;
import com.nd.slp.faq.teacher.TeacherAnswersActivity;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * IntentBuilder
 */

public class IntentHelp {
    public static final String TAG = IntentHelp.class.getSimpleName();

    /***********************************private方法**************************************/

    /**
     * overridePendingTransition
     *
     * @param context
     */
    private static void overridePendingTransition(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // When the Activity has a parent, the transition is applied to the parent instead.
            Activity parentActivity = activity.getParent();
            if (parentActivity != null) {
                activity = parentActivity;
            }
            activity.overridePendingTransition(R.anim.slp_slide_in_from_left, R.anim.slp_hold);
        }
    }

    /**
     * 基本就页面跳转
     *
     * @param context
     * @param clazz
     */
    public static void toActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
        // The transition must be set right after startActivity to apply to this launch.
        overridePendingTransition(context);
    }

    /**
     * 跳转大图页面
     *
     * @param context
     * @param picUrlList 图片列表
     * @param index      点击预览时的index
     */
    public static void toPictureBrowse(Context context, ArrayList<String> picUrlList, int index) {
        Intent intent = new Intent();
        intent.setClass(context, PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", picUrlList);
        // The index is passed as given and is not checked against the list size.
        intent.putExtra("EXTRA_PICTURE_INDEX", index);
        context.startActivity(intent);
    }

    /**
     * @param context         Context
     * @param fileInSdCardPic 图片
     */
    public static void updateSysGallery(Context context, File fileInSdCardPic) {
        // Asks the media scanner to index this one file so it is listed among the device's media.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(fileInSdCardPic);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 问题中心页面跳转
     *
     */
    public static void toFaqCenter(Activity activity) {
        Intent intent = new Intent(activity, FaqCenterActivity.class);
        activity.startActivity(intent);
        overridePendingTransition(activity);
    }

    public static void toTeacherAnsers(Activity activity) {
        Intent intent = new Intent(activity, TeacherAnswersActivity.class);
        activity.startActivity(intent);
        overridePendingTransition(activity);
    }


    /**
     * 问题详情跳转
     *
     * @param context
     * @param questionId
     */
    public static void toFaqCenterDetail(Context context, String questionId) {
        Intent intent = new Intent(context, FaqCenterDetailActivity.class);
        // Uses the same question-id key as toFaqCenterAnswer.
        intent.putExtra("KEY_FAQ_CENTER_QUESTION_ID", questionId);
        context.startActivity(intent);
        overridePendingTransition(context);
    }

    /**
     * 问题回答页面跳转
     *
     * @param activity
     * @param questionId
     * @param info
     */
    public static void toFaqCenterAnswer(Activity activity, String questionId, FaqCenterAnswerInfo info, String course, String phase) {
        Intent intent = new Intent(activity, FaqCenterAnswerActivity.class);
        intent.putExtra("KEY_FAQ_CENTER_QUESTION_ID", questionId);
        // When info is null the extra is left out entirely.
        if (info != null) {
            intent.putExtra("KEY_FAQ_CENTER_ANSWER_INFO", info);
        }
        intent.putExtra("course", course);
        intent.putExtra("edu_period", phase);
        // Results come back to this Activity's onActivityResult with request code 0.
        activity.startActivityForResult(intent, 0);
        overridePendingTransition(activity);
    }
}
