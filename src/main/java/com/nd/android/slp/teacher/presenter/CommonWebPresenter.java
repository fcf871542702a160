/*
 * Presenter for an embedded web page. init reads a title and URL from the launching Intent, closes
 * the screen when the URL is empty, and otherwise calls firstInitData. refreshData gives the view
 * a JS bridge only when the network check passes. The bridge sends page calls to jsCallback:
 * "openNewTab" is handled here by parsing a title and href and refreshing the view on the UI
 * thread, and every other type goes to JsCallbackUtil. Loading-status messages from the page
 * either set a flag or dismiss the loading indicators.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nd.android.slp.teacher.net.js.JsCallback;
import com.nd.android.slp.teacher.net.js.JsCommonBridge;
import com.nd.android.slp.teacher.presenter.viewintf.ICommonWebView;
import com.nd.android.slp.teacher.utils.JsCallbackUtil;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内嵌网页 Presenter
 */
public class CommonWebPresenter extends BaseReportPresenter<ICommonWebView> {
    private String mTitle;
    private String mUrl;
    /**
     * Set to true once the page reports "start". Nothing in this class sets it back to false.
     * Other code reads it through isJsControllLoading().
     */
    private boolean isJsControllLoading;

    @Override
    public void refreshData() {
        if (NetWorkUtil.checkNetWork(true)) {
            // Online, the view gets a bridge that routes page calls to jsCallback. Offline, it
            // gets null and the error view is shown instead.
            getView().initComponent(mTitle, mUrl, new JsCommonBridge(jsCallback));
            showSuccessView();
        } else {
            getView().initComponent(mTitle, mUrl, null);
            getView().showErrorView();
        }
    }

    public void init(Intent intent) {
        mTitle = intent.getStringExtra("common_title");
        mUrl = intent.getStringExtra("common_url");

        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra also finishes the
        // activity.
        if (TextUtils.isEmpty(mUrl)) {
            getView().finishActivity();
        } else {
            firstInitData();
        }
    }

    private JsCallback jsCallback = new JsCallback() {
        @Override
        public void callNative(String type, String json) {
            LogUtil.d(CommonWebPresenter.this.TAG, "callNative type=" + type + ", json=" + json);

            // openNewTab is dropped silently when the network check fails. Any other type is
            // passed to JsCallbackUtil together with this presenter.
            if (type.equals("openNewTab")) {
                if (NetWorkUtil.checkNetWork(true)) {
                    CommonWebPresenter.this.toRefreshNewTab(type, json);
                }
            } else {
                JsCallbackUtil.callNative(CommonWebPresenter.this, type, json);
            }
        }
    };

    protected void toRefreshNewTab(final String type, final String json) {
        try {
            // getString throws JSONException when title or href is missing. The exception is
            // caught below and logged, so no refresh happens.
            JSONObject obj = new JSONObject(json);
            final String title = obj.getString("title");
            final String href = obj.getString("href");

            // The refresh is posted to the UI thread. getView() is checked again inside because
            // the view may be gone by the time the Runnable runs.
            getView().getViewActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null){
                        getView().refresh(title, href);
                    }
                }
            });

        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onWebPageLoadingStatusChange(String loadingStatus) {
        Gson gson = new Gson();
        // The JSON is parsed into a map. Without a "loading_status" key nothing happens. "start"
        // sets the flag, "end" or "error" dismiss both loading indicators, and any other value is
        // ignored.
        Map<String,String> status = gson.fromJson(loadingStatus,Map.class);

        if(status.get("loading_status") != null){
            String loadingStatusName = status.get("loading_status");

            if("start".equals(loadingStatusName)){
                isJsControllLoading = true;
            }else if("end".equals(loadingStatusName) || "error".equals(loadingStatusName)){
                getView().dismissLoading();
                getView().dismissMyLoading();
            }
        }
    }

    public boolean isJsControllLoading(){
        return isJsControllLoading;
    }

}
