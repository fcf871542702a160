/*
 * Backs the exam report screen, whose content is a web page. init reads a ReportParamInfo from the
 * intent and either finishes the activity or gives the view those params plus a JsCommonBridge
 * bound to jsCallback. refreshData loads the page only when the network check passes. Messages
 * from the page's script either report loading status or arrive through callNative for dispatch.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.nd.slp.exam.teacher.biz.download.DownloadBiz;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.net.js.JsCallback;
import com.nd.slp.exam.teacher.net.js.JsCommonBridge;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamReportView;
import com.nd.slp.exam.teacher.utils.JsCallbackUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;

import java.util.Map;

/**
 * Description : 查看考试报告
 */
public class ExamReportPresenter extends BaseReportPresenter<IExamReportView> {

    private ReportParamInfo mReportParamInfo;

    public ExamReportPresenter() {
    }

    public void init(Intent intent) {
        // This runs before the params are checked, so it happens even when the screen is about to
        // finish.
        DownloadBiz.instance().init(getView().getViewActivity());

        mReportParamInfo = (ReportParamInfo) intent.getSerializableExtra("report_param");

        // With no params, no bridge or initial load is set up, and mReportParamInfo stays null.
        if(mReportParamInfo == null) {
            getView().finishActivity();
        } else {
            getView().initComponent(mReportParamInfo, new JsCommonBridge(jsCallback));
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        if(NetWorkUtil.checkNetWork(false)) {
            getView().loadWebView(mReportParamInfo);
            showSuccessView();
        } else {
            showFailureView();
        }
    }

    /**
     * Set to true on a "start" status and never reset here, so it stays true once the page has
     * reported starting.
     */
    private boolean isJsControllLoading;

    @Override
    public void onWebPageLoadingStatusChange(String json) {
        Gson gson = new Gson();
        // For example, {"loading_status":"end"} or "error" dismisses the loading indicator, and a
        // missing key gives null, which is ignored.
        Map data = gson.fromJson(json, Map.class);
        String status = (String)data.get("loading_status");
        if(status != null) {
            if("start".equals(status)) {
                isJsControllLoading = true;
            } else if("end".equals(status) || "error".equals(status)) {
                getView().dismissLoading();
            }
        }
    }

    public boolean isJsControllLoading() {
        return isJsControllLoading;
    }

    /**
     * Field initialisers run before the constructor, so this exists when init passes it to the
     * bridge.
     */
    private JsCallback jsCallback = new JsCallback() {
        @Override
        public void callNative(String type, String json) {
            LogUtil.d(TAG, "callNative type=" + type + ", json=" + json);

            // Only "openNewTab" is handled here, and only after a network check. Every other type
            // is passed on with this presenter.
            if(type.equals("openNewTab")) {
                if (NetWorkUtil.checkNetWork(true)) {
                    toOpenNewTab(type, json);
                }
            } else {
                JsCallbackUtil.callNative(ExamReportPresenter.this, type, json);
            }

        }
    };
}
