/*
 * Builds cmp page URLs from private String.format templates and opens them through AppFactory's
 * page service via goPage. Each public method fills one template positionally. goExamDispatch also
 * reads the education period from the current user's student info and does nothing when that info
 * is missing. Only goStuTzjkDispatch URL-encodes values, and both it and goQomExam pass the
 * literal string "true" as a flag.
 */
package com.nd.slp.favorites.util;

import android.content.Context;
import android.net.Uri;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.sdk.networkx.data.UserInfo;
import com.nd.smartcan.appfactory.AppFactory;

public class CmpJumpUtil {

    public CmpJumpUtil() {
    }

    /**
     * 链接到教师详情
     *
     * @param teacherId
     */
    public static void goTeacherDetail(Context context, String teacherId) {
        // teacherId is inserted without encoding, so characters like & would split the query.
        String cmpUrl = String.format(CMP_PAGE_URL_STU_TEACHER_DETAIL, teacherId);
        goPage(context, cmpUrl);
    }

    private static void goPage(Context context, String cmpUrl) {
        // Every jump in this class ends here, handing the finished URL to AppFactory's page
        // service.
        AppFactory.instance().getIApfPage().goPage(context, cmpUrl);
    }

    /**
     * 跳转考试详情
     * @param context
     * @param examId
     */
    public static void goExamDispatch(Context context, String examId){
        UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
        // With no user info or no student info, the method returns silently and no page opens.
        if (userInfo == null || userInfo.getStudent_info() == null) {
            return;
        }

        String currentPeriod = userInfo.getStudent_info().getEdu_period();
        // For example, exam id "e1" with period "p1" gives
        // "...student.examinfo?exam_id=e1&edu_period=p1".
        String cmpUrl = String.format(CMP_PAGE_URL_EXAM_DISPATCH, examId, currentPeriod);
        goPage(context, cmpUrl);
    }

    /**
     * 通知详情
     * @param context
     * @param objId
     * @param objTitle
     * @param objUrl
     */
    public static void goStuTzjkDispatch(Context context, String objId,String objTitle,String favId,String objUrl){
        // The arguments fill %1$s to %5$s in order, and is_favorite is always "true". objUrl comes
        // encoded from the caller; the other values are encoded here.
        String cmpUrl = String.format(CMP_PAGE_URL_STU_TZJK_DISPATCH, Uri.encode(objId),Uri.encode(objTitle),Uri.encode(favId),  String.valueOf(true),objUrl );
        // Logs the whole URL, including the encoded title and ids.
        Log.i("CmpJumpUtil", "cmp=" + cmpUrl);
        goPage(context, cmpUrl);
    }

    private static final String CMP_PAGE_URL_EXAM_DISPATCH = "cmp://com.nd.slp.page-redirect/student.examinfo?exam_id=%1$s&edu_period=%2$s";

    private static final String CMP_PAGE_URL_STU_TEACHER_DETAIL =
            "cmp://com.nd.sdp.component.slp-student-android/teacher_detail?teacher_id=%1$s";


    private static final String CMP_PAGE_URL_STU_TZJK_DISPATCH =
            "cmp://com.nd.sdp.component.slp-student-android/tzjk_detail?obj_id=%1$s&obj_title=%2$s&favorite_id=%3$s&is_favorite=%4$s&obj_url=%5$s";

    /**
     * Six positional slots. goQomExam always fills %5$s (is_collection) with "true".
     */
    private static final String CMP_PAGE_URL_QOM_EXAM =
            "cmp://com.nd.sdp.component.slp.slp-student-exam/exam_quality?exam_id=%1$s&exam_status=%2$s&paper_id=%3$s&session_id=%4$s&is_collection=%5$s&favorite_id=%6$s";


    /**
     * 跳转即时反馈
     * @param context
     * @param examId
     * @param paperId
     * @param sessionId
     * @param favoriteId
     */
    public static void goQomExam(Context context, String examId, String examStatus, String paperId, String sessionId,String favoriteId){

        // goQomExam(ctx, "e", "s", "p", "x", "f") yields
        // "...exam_id=e&exam_status=s&paper_id=p&session_id=x&is_collection=true&favorite_id=f".
        String cmpUrl = String.format(CMP_PAGE_URL_QOM_EXAM, examId, examStatus, paperId, sessionId, String.valueOf(true),favoriteId);
        goPage(context, cmpUrl);
    }
}
