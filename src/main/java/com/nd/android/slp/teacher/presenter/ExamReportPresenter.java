/*
 * Shows an exam report in a web view. init reads the report parameters from the intent and binds a
 * JS bridge. refreshData loads the page only when the network is available. Messages from the page
 * reach jsCallback: openNewTab is handled here after a network check, and every other type goes to
 * JsCallbackUtil.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.nd.android.slp.teacher.biz.download.DownloadBiz;
import com.nd.android.slp.teacher.entity.report.ReportParamInfo;
import com.nd.android.slp.teacher.net.js.JsCallback;
import com.nd.android.slp.teacher.net.js.JsCommonBridge;
import com.nd.android.slp.teacher.presenter.viewintf.IExamReportView;
import com.nd.android.slp.teacher.utils.JsCallbackUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.utils.NetWorkUtil;

import java.util.Map;

public class ExamReportPresenter extends BaseReportPresenter<IExamReportView> {
	
	private ReportParamInfo mReportParamInfo;
	/**
	 * Set once the page reports it started loading; nothing here clears it.
	 */
	private boolean isJsControllLoading;
	
	private JsCallback jsCallback = new JsCallback() {
		{
		}

		@Override
		public void callNative(String type, String json) {
			LogUtil.d(TAG, "callNative type=" + type + ", json=" + json);
			if(type.equals("openNewTab")) {
				if(NetWorkUtil.checkNetWork(true)) {
					toOpenNewTab(type, json);
				}
			} else {
				JsCallbackUtil.callNative(ExamReportPresenter.this, type, json);
			}
		}
	};

	public ExamReportPresenter() {
	}

	public void init(Intent intent){
		
		DownloadBiz.instance().init(getView().getViewActivity());
		
		// Without report parameters there is nothing to show, so the screen closes.
		mReportParamInfo = (ReportParamInfo) intent.getSerializableExtra("report_param");
		if(mReportParamInfo==null){
			getView().finishActivity();
		}else{
			getView().initComponent(mReportParamInfo, new JsCommonBridge(jsCallback));
			firstInitData();
		}
	}

	@Override
	public void refreshData() {
		if(NetWorkUtil.checkNetWork(false)){
			getView().loadWebView(mReportParamInfo);
			showSuccessView();
		}else{
			showFailureView();
		}
	}
	
	/**
	 * Reads loading_status from the page's JSON: start marks the page as controlling loading, and
	 * end or error dismisses the loading dialog.
	 */
	@Override
	public void onWebPageLoadingStatusChange(String json) {
		Gson gson = new Gson();
		Map jsonMap = gson.fromJson(json, Map.class);
		String status = (String) jsonMap.get("loading_status");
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
}
