/*
 * Plugs the SLP SDK into the component framework: it opens pages by name and ties a heartbeat
 * service binding to the user's session. onInit must run first, because it creates the heartbeat
 * connection that loginEvent, logOutEvent and onDestroy all use. goPage matches a page name
 * without regard to case, builds an Intent for one of the SDK's activities and starts it; unknown
 * names do nothing. On logout the service is unbound and cached user info is evicted.
 */
package com.nd.sdp.slp.sdk;

import android.content.Context;
import android.content.Intent;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity;
import com.nd.sdp.slp.sdk.binding.HasBindPhoneActivity;
import com.nd.sdp.slp.sdk.binding.SlpInitActivity;
import com.nd.sdp.slp.sdk.binding.TeacherSwitchCourseActivity;
import com.nd.sdp.slp.sdk.binding.report.LearningPlanReportActivity;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.service.HeartbeatServiceConnection;
import com.nd.slp.sdk.networkx.data.UserInfo;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.Map;

public class SlpSdkComponent extends ComponentBase {
    private static final String TAG = SlpSdkComponent.class.getName();

    public static final String PAGE_SLP_INIT = "slp_init";
    public static final String PAGE_MANUALLY_BIND_PHONE = "manually_bind_phone";
    public static final String PAGE_TEACHER_SWITCH_COURSE = "teacher_switch_course";
    public static final String PAGE_PHONE_BINDING = "phone_binding";
    public static final String PAGE_REPORT_LEARNING_PLAN = "report_learning_plan";

    /**
     * Created in onInit and shared by the session callbacks, so any of them running before onInit
     * finds this null.
     */
    private HeartbeatServiceConnection heartbeatServiceConnection;

    public SlpSdkComponent() {
    }

    @Override
    public void onInit() {
        heartbeatServiceConnection = new HeartbeatServiceConnection(getContext());
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // No embedded page is returned for any uri; the named pages are opened only through
        // goPage.
        return null;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        Map<String, String> params = pageUri.getParam();
        Intent intent = null;
        // Only the two redirect params are read. Either may be absent, and a null params map is
        // also allowed; in those cases null is passed on for that target.
        if (PAGE_SLP_INIT.equalsIgnoreCase(pageUri.getPageName())) {
            String successGoto = null;
            String ignoreGoto = null;
            if (params != null) {
                if (params.containsKey("successful_goto")) {
                    successGoto = params.get("successful_goto");
                }
                if (params.containsKey("ignore_goto")) {
                    ignoreGoto = params.get("ignore_goto");
                }
            }
            intent = SlpInitActivity.getIntent(context, successGoto, ignoreGoto);
        } else if (PAGE_MANUALLY_BIND_PHONE.equalsIgnoreCase(pageUri.getPageName())
                || PAGE_PHONE_BINDING.equalsIgnoreCase(pageUri.getPageName())) {
            // With no cached user info, the intent stays null and nothing opens. An isbind_mobile
            // value of 1 shows the already-bound screen, and any other value, such as 0, opens the
            // bind flow with both flags false.
            UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
            if (userInfo != null) {
                if (userInfo.getIsbind_mobile() == 1) {
                    intent = new Intent(context, HasBindPhoneActivity.class);
                } else {
                    intent = BindUnbindPhoneActivity.getBindIntent(context, false, false);
                }
            }
        } else if (PAGE_TEACHER_SWITCH_COURSE.equalsIgnoreCase(pageUri.getPageName())) {
            intent = new Intent(context, TeacherSwitchCourseActivity.class);
        } else if (PAGE_REPORT_LEARNING_PLAN.equalsIgnoreCase(pageUri.getPageName())) {
            intent = new Intent(context, LearningPlanReportActivity.class);
        }

        // Names that match no branch, and the phone pages when no user info is cached, leave the
        // intent null and are skipped here.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }

    @Override
    public void loginEvent(MapScriptable mapScriptable) {
        super.loginEvent(mapScriptable);
        // Only whether a token exists is logged, never the token itself.
        String accessToken = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        Log.d(TAG, "====================> accessToken present:" + (accessToken != null));
        // Each login binds the heartbeat service, and it stays bound until logout or onDestroy
        // unbinds it.
        heartbeatServiceConnection.bindService();
    }

    @Override
    public void logOutEvent(MapScriptable mapScriptable) {
        super.logOutEvent(mapScriptable);
        // The heartbeat is unbound before the user info cache is cleared, so it stops before that
        // info is gone.
        heartbeatServiceConnection.unbindService();
        UserInfoBiz.evictAll();
    }

    @Override
    public void onDestroy() {
        heartbeatServiceConnection.unbindService();
    }

    @Override
    protected MapScriptable receiveEvent(SmcContext ctx, String eventName, MapScriptable mapScriptable) {
        return super.receiveEvent(ctx, eventName, mapScriptable);
    }

    @Override
    public void onSwitchAppAsync(Context context, MapScriptable mapScriptable) {
        super.onSwitchAppAsync(context, mapScriptable);
    }

    @Override
    public void onNetWorkChange(MapScriptable mapScriptable) {
        super.onNetWorkChange(mapScriptable);
    }

    @Override
    public void beforeInitByAsyn() {
        super.beforeInitByAsyn();
    }

    @Override
    public void afterInitByAsyn() {
        super.afterInitByAsyn();
    }
}
