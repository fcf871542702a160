/*
 * Hosts a WebView that shows an ability report page; presenter.init(getIntent()) is expected to
 * lead to initWebView, which registers a JS bridge and loads the URL. A loading overlay with an
 * animated GIF is shown when a page starts loading or a URL is overridden. When the page finishes,
 * the overlay is hidden unless the presenter reports that script controls loading; in that case
 * only dismissLoading hides it. Load errors reset the presenter, show its failure view and make
 * the WebView invisible. The activity forwards pause, resume and destroy to the WebView.
 */
package com.nd.android.slp.teacher.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nd.android.slp.teacher.biz.download.DownloadBiz;
import com.nd.android.slp.teacher.net.js.JsCommonBridge;
import com.nd.android.slp.teacher.presenter.AbilityReportPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IAbilityReportView;
import com.nd.android.slp.teacher.widget.webview.BaseWebView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

/**
 * 显示能力达成报告
 */
public class AbilityReportActivity extends BasePActivity<IAbilityReportView, AbilityReportPresenter> implements IAbilityReportView {

	/**
	 * Made visible when a page finishes and invisible after a load error, so a successful reload
	 * brings it back.
	 */
	private BaseWebView mWvReport;
	// loading布局
	private View mLoadingLayout;
	/**
	 * Holds the GIF loading indicator inside mLoadingLayout.
	 */
	private ImageView mIvLoading;

	public AbilityReportActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ability_report);
		initComponent();
		mPresenter.init(getIntent());
	}

	private void initComponent() {
		setTitleText(R.string.slp_student_report);

		mWvReport = (BaseWebView) findViewById(R.id.wv_report);
		mLoadingLayout = findViewById(R.id.ll_loading);
		mIvLoading = (ImageView) findViewById(R.id.iv_loading);
		// Glide decodes the asset as an animated GIF and caches the source data on disk.
		Glide.with(this).load("file:///android_asset/slp_web_loading.gif").asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoading);

		mWvReport.setWebViewClient(new WebViewClient() {
			{
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.d(TAG, "shouldOverrideUrlLoading url=" + url);
				// Shows the overlay for every navigation inside the WebView; returning the
				// superclass result keeps the default loading behaviour.
				mLoadingLayout.setVisibility(View.VISIBLE);
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				LogUtil.d(TAG, "onPageStarted url=" + url);
				mLoadingLayout.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				LogUtil.d(TAG, "onPageFinished url=" + url);
				super.onPageFinished(view, url);
				mWvReport.setVisibility(View.VISIBLE);
				// webview加载完成后,关闭加载中状态
				if (!mPresenter.isJsControllLoading() && mLoadingLayout.getVisibility() != View.GONE) {
					mLoadingLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				LogUtil.d(TAG, "onReceivedError description=" + description);
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The presenter is reset before the failure view is shown.
				mPresenter.reset();
				mPresenter.showFailureView();
				mWvReport.setVisibility(View.INVISIBLE);
			}

			// Errors on subresources fall through this override without any change to the UI.
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// On newer API levels a main-frame error shows the failure view only when
				// NetWorkUtil.checkNetWork(false) returns true.
				if (request.isForMainFrame() && NetWorkUtil.checkNetWork(false)) {
					mPresenter.reset();
					mPresenter.showFailureView();
					mWvReport.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
				LogUtil.d(TAG, "onReceivedHttpAuthRequest host=" + host);
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
			}

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

				LogUtil.d(TAG, "onReceivedSslError error=" + error);
				// The load is cancelled, and unlike the error callbacks, no failure view is shown
				// here.
				handler.cancel();
			}

		});
	}

	@Override
	protected AbilityReportPresenter createPresenter() {
		return new AbilityReportPresenter();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The WebView field is assigned only in initComponent, so the lifecycle hooks check it for
		// null.
		if (mWvReport != null) {
			mWvReport.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mWvReport != null) {
			mWvReport.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWvReport != null) {
			mWvReport.destroy();
		}
		// Drops the listener held by the DownloadBiz singleton once this screen is gone.
		DownloadBiz.instance().unRegisterListener();
	}

	@Override
	public void initWebView(String webUrl, JsCommonBridge jsCommonBridge) {
		//加载webview
		mWvReport.addJavascriptInterface(jsCommonBridge, "slp_api");
		// The bridge is registered under "slp_api" before loading, so it is already present when
		// the page's scripts run.
		mWvReport.loadUrl(webUrl);
	}

	@Override
	public void confirmPlayVideoInMobileNetwork(final String title, final String videoUrl) {

	}

	/**
	 * js控制关闭加载状态
	 */
	@Override
	public void dismissLoading() {
		// Guarded because the layout field is set only once initComponent has run.
		if (mLoadingLayout != null) {
			mLoadingLayout.setVisibility(View.GONE);
		}
	}
}
