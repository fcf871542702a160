/*
 * Routes page names from app-factory PageUri requests to FAQ activities, picking the student or
 * teacher screen by the user's role from UserInfoBiz. goPage builds an intent and starts it only
 * if one was set; the teacher question-detail path navigates by itself through IntentHelp and
 * leaves the intent null. Student question detail first checks the education period through
 * isCurrentPeriod, which opens a dialog screen instead when the period does not match. getPage
 * returns a page wrapper only for the FAQ center.
 */
package com.nd.slp.faq;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoStudentUtil;
import com.nd.slp.faq.teacher.TeacherAnswersActivity;
import com.nd.slp.faq.teacher.biz.IntentHelp;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.Map;

/**
 * 描述：问答
 */
public class SlpFaqComponent extends ComponentBase {

    private static final String PAGE_FAQ_CENTER = "faq_center";

    private static final String PAGE_FAQ_MY_ANSWER = "my_answers";

    private static final String PAGE_FAQ_QUESTION_LIST = "my_questions";

    private static final String PAGE_FAQ_QUESTION_DETAIL = "question_detail";

    // 收藏的回答（收藏组件调用）: the question of a favourite answer, on the student's detail screen
    private static final String PAGE_FAQ_ADOPT = "student.faq_adopt";

    /**
     * Name of the uri parameter that carries the question's education period for question_detail.
     */
    public static final String PARAM_EDU_PERIOD = "edu_period";

    public SlpFaqComponent() {
    }

    @Override
    public void onInit() {
    }



    @Override
    public void onDestroy() {
    }


    @Override
    public void goPage(Context context, PageUri pageUri) {
        Map<String, String> map = pageUri.getParam();
        Intent intent = null;
        switch (pageUri.getPageName()) {
            case PAGE_FAQ_CENTER://问答中心
                // Any user not in the student role, not only teachers, gets the teacher center.
                if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
                    intent = FaqCenterActivity.getIntent(context);
                } else {
                    intent = com.nd.slp.faq.teacher.FaqCenterActivity.getIntent(context);
                }
                break;
            case PAGE_FAQ_MY_ANSWER: //我的回答
                if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
                    intent = FaqMyAnswersActivity.getIntent(context);
                } else {
                    intent = TeacherAnswersActivity.getIntent(context);
                }
                break;
            case PAGE_FAQ_QUESTION_LIST: //我的提问
                intent = FaqQuestionListMineActivity.getIntent(context);
                break;
            case PAGE_FAQ_QUESTION_DETAIL:
                // The id comes from the id parameter and is decoded with ProtocolUtils.UriDecode
                // before use.
                String id = ProtocolUtils.UriDecode(map.get("id"));
                if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {  //当前为老师角色访问
                    IntentHelp.toFaqCenterDetail(context, id);
                }else if(UserInfoBiz.getInstance().isMatchingRole("STUDENT")){
                    String period = ProtocolUtils.UriDecode(map.get(PARAM_EDU_PERIOD));
                    // On a mismatch isCurrentPeriod has already started the dialog screen, so
                    // intent stays null and the detail is not opened.
                    if (isCurrentPeriod(context, period)) {
                        intent = FaqQuestionDetailActivity.getIntent(context, id);
                    }
                }
                break;
            case PAGE_FAQ_ADOPT:
                // Opens the detail with no role or period check, unlike question_detail.
                intent = FaqQuestionDetailActivity.getIntent(context, ProtocolUtils.UriDecode(map.get("id")));
                break;
        }

        // Intent is still null for an unknown page name, the teacher detail path, a user in
        // neither role, and a period mismatch.
        if (intent != null) {
            context.startActivity(intent);
        }

    }


    /**
     * 如果是当前学段返回true,否则跳转到提示切换学段的页面并返回false
     *
     * @param context
     */
    private boolean isCurrentPeriod(Context context, String sEduPeriod) {
        // 未指定学段时按P2处理
        if (TextUtils.isEmpty(sEduPeriod)) {
            sEduPeriod = "P2";
        }
        // A matching period returns at once; otherwise the dialog is started here, before goPage
        // decides anything.
        if (UserInfoStudentUtil.isCurrentPeriod(sEduPeriod)) {
            return true;
        } else {
            Intent intent = new Intent();
            intent.setClass(context, DialogActivity.class);//跳转到提示切换学段（可选）
            context.startActivity(intent);
            return false;
        }
    }


    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        PageWrapper page = null;
        // Only the FAQ center has a page wrapper; every other name returns null.
        switch (pageUri.getPageName()) {
            case PAGE_FAQ_CENTER://问答中心
                if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
                    page = new PageWrapper(FaqCenterActivity.class.getName(), pageUri);
                } else {
                    page = new PageWrapper(com.nd.slp.faq.teacher.FaqCenterActivity.class.getName(), pageUri);
                }
                break;
        }
        return page;
    }


    /**
     * Does nothing: no page is started and the listener is never called.
     */
    @Override
    public void goPageForResult(PageUri page, ICallBackListener callBackListener) {

    }

    @Override
    public void afterInit() {
        super.afterInit();
    }


}
