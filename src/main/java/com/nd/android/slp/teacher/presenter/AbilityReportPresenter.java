/*
 * Presenter for the ability report screen, which shows the report in a WebView. init reads the
 * report info from the Intent and closes the activity when it is absent, since every later step
 * needs it. refreshData loads the report page and connects a JavaScript bridge, whose callNative
 * routes each message type to a handler. The handlers that are not defined here come from the base
 * report presenter. The page's own loading messages decide when the loading indicator is
 * dismissed, and isJsControllLoading reports whether the page has announced that it is loading.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.ReportTypeInfo;
import com.nd.android.slp.teacher.net.js.JsCallback;
import com.nd.android.slp.teacher.net.js.JsCommonBridge;
import com.nd.android.slp.teacher.presenter.viewintf.IAbilityReportView;
import com.nd.android.slp.teacher.utils.UrlUtils;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AbilityReportPresenter extends BaseReportPresenter<IAbilityReportView> {
    /**
     * Stays null only when init has already finished the activity; refreshData reads it without a
     * check, so it must be set before refreshData runs.
     */
    private ReportTypeInfo mReportTypeInfo;
    /**
     * Becomes true when the page sends a "start" loading status; nothing in this class sets it
     * back to false.
     */
    private boolean isJsControllLoading;

    public AbilityReportPresenter() {
    }

    public void init(Intent intent) {
        mReportTypeInfo = intent.getParcelableExtra("ability_report_info");
        if (mReportTypeInfo == null) {
            getView().finishActivity();
        } else {
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        // The page URL is built from the report's additional parameter, so each report type opens
        // its own page.
        String webUrl = UrlUtils.getWebUrl_Ability_Report(mReportTypeInfo.getAdditionalParam());
        JsCallback jsCallback = new JsCallback() {
            {
            }

            @Override
            public void callNative(String type, String json) {
                // status notifications are handled even without network
                if (!"operateStatusChange".equals(type)
                        && !"onWebPageLoadingStatusChange".equals(type)
                        && !NetWorkUtil.checkNetWork(true)) {
                    return;
                }
                // Only messages that pass the network check reach this point, so their types are
                // logged before dispatch.
                LogUtil.d(TAG, "callNative type=" + type + ", json=" + json);
                // A type that matches no case falls through silently and is ignored.
                switch (type) {
                    case "downloadReport":
                        toDownloadReport(type, json);
                        break;
                    case "openNewTab":
                        toOpenNewTab(type, json);
                        break;
                    case "openLearningResourcePackage":
                        toLearningResource(type, json);
                        break;
                    case "openKnowLedgeMapGraph":
                        toKnowledgeMapClass(json);
                        break;
                    case "operateStatusChange":
                        toChangeOperateStatus(type, json);
                        break;
                    case "onWebPageLoadingStatusChange":
                        onWebPageLoadingStatusChange(json);
                        break;
                }
            }
        };
        getView().initWebView(webUrl, new JsCommonBridge(jsCallback));

        // The success view is shown at once, without waiting for the page to load; the indicator
        // is dismissed later by the page's own "end" or "error" message.
        showSuccessView();
    }

    @Override
    public void onWebPageLoadingStatusChange(String json) {
        Gson gson = new Gson();
        // Gson reads the JSON object into a raw Map, so a message without the "loading_status" key
        // gives a null value and changes nothing.
        Map<String, String> map = gson.fromJson(json, Map.class);
        String value = map.get("loading_status");
        if (value != null) {
            if ("start".equals(value)) {
                isJsControllLoading = true;
            } else if ("end".equals(value) || "error".equals(value)) {
                getView().dismissLoading();
            }
        }
    }

    public boolean isJsControllLoading() {
        return isJsControllLoading;
    }

    private void toKnowledgeMapClass(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException if any of the three keys is missing; the exception is
            // logged and no navigation happens.
            final String classId = jsonObject.getString("class_id");
            final String className = jsonObject.getString("class_name");
            final String course = jsonObject.getString("course");
            // The navigation is posted to the UI thread because the bridge callback is not
            // guaranteed to run on it.
            getView().getViewActivity().runOnUiThread(() -> IntentHelp.toKnowledgeMapGroup(getView().getViewActivity(), classId, className, course));
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }
}
