/*
 * Runs a web page screen for a title and address taken from the launching Intent, and routes the
 * page's JavaScript calls back into native code. init closes the screen when no address is given
 * and otherwise hands off to firstInitData. refreshData gives the view a JsCommonBridge wrapping
 * jsCallback only when the network is up. Through that callback, "openNewTab" requests reload the
 * view with a new title and address on the UI thread, and every other call type goes to
 * JsCallbackUtil. Loading status reports from the page set a flag or close the loading dialogs.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nd.slp.exam.teacher.net.js.JsCallback;
import com.nd.slp.exam.teacher.net.js.JsCommonBridge;
import com.nd.slp.exam.teacher.presenter.viewintf.ICommonWebView;
import com.nd.slp.exam.teacher.utils.JsCallbackUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebPresenter extends BaseReportPresenter<ICommonWebView> {
	/**
	 * 标题
	 */
	private String mTitle;
	/**
	 * 网页地址
	 */
	private String mUrl;
	/**
	 * Becomes true once the page reports a "start" loading status and is read through
	 * isJsControllLoading().
	 */
	private boolean isJsControllLoading; // js标记当前加载状态

	private JsCallback jsCallback = new JsCallback() {
		{
		}

		@Override
		public void callNative(final String type, final String json) {
			LogUtil.d(TAG, "callNative type=" + type + ", json="+ json);
			// An "openNewTab" request is acted on only when checkNetWork(true) passes; otherwise
			// the presenter drops it.
			if (type.equals("openNewTab")) {
				if (NetWorkUtil.checkNetWork(true)) {
					toRefreshNewTab(type, json);
				}
			} else {
				// 执行json的callback
				JsCallbackUtil.callNative(CommonWebPresenter.this, type, json);
			}
		}
	};

	public CommonWebPresenter() {
	}

	/**
	 * Reads the "common_title" and "common_url" extras; a missing or empty address closes the
	 * activity because there is nothing to load.
	 */
	public void init(Intent intent) {
		mTitle = intent.getStringExtra("common_title");
		mUrl = intent.getStringExtra("common_url");
		if(TextUtils.isEmpty(mUrl)){
			getView().finishActivity();
		}else{
			firstInitData();
		}
	}

	@Override
	public void refreshData() {
		if (NetWorkUtil.checkNetWork(true)) {
			// The bridge is created only on this branch, so page JavaScript can reach jsCallback
			// only when the network was available at load time.
			getView().initComponent(mTitle, mUrl, new JsCommonBridge(jsCallback));
			showSuccessView();
		} else {
			// Without a network the view gets no bridge and shows its error view instead.
			getView().initComponent(mTitle, mUrl, null);
			getView().showErrorView();
		}
	}

	/**
	 * 跳转到某个页签并且刷新
	 */
	protected void toRefreshNewTab(String type, String json) {
		try {
			// Expects a JSON object with "title" and "href" strings; if either key is absent a
			// JSONException is thrown, logged below, and the view is left unchanged.
			JSONObject object = new JSONObject(json);
			final String title = object.getString("title");
			final String href = object.getString("href");
			// The view refresh is posted to the UI thread because it touches Android views.
			getView().getViewActivity().runOnUiThread(new Runnable() {
				{
				}

				@Override
				public void run() {
					if(getView()!=null){//加名检查，防止已销毁
						getView().refresh(title, href);
					}
				}
			});
		} catch (JSONException e) {
			LogUtil.e(TAG, e.getMessage());
		}
	}

	@Override
	public void onWebPageLoadingStatusChange(String json) {
		Gson gson = new Gson();
		// Gson parses the payload into a raw Map, for example {"loading_status":"end"}; a missing
		// key yields null and any status other than start, end or error is ignored.
		Map map = gson.fromJson(json, Map.class);
		String status = (String) map.get("loading_status");
		if (status != null) {
			if ("start".equals(status)) {
				isJsControllLoading = true;
			} else if("end".equals(status) || "error".equals(status)){
				// Both "end" and "error" close both loading indicators.
				getView().dismissLoading();
				getView().dismissMyLoading();
			}
		}
	}
	
	public boolean isJsControllLoading(){
		return isJsControllLoading;
	}
}
