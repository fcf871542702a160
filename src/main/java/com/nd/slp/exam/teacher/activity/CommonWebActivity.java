/*
 * Shows a web page in a WebView whose title, URL and script bridge arrive through initComponent
 * after onCreate passes the launching intent to CommonWebPresenter. When a bridge is supplied, the
 * page's script can reach it as "slp_api", and an animated loading overlay follows the page
 * lifecycle. The overlay appears on navigation and page start. On page finish it hides, unless the
 * presenter reports through isJsControllLoading that loading is controlled elsewhere; then
 * dismissMyLoading must hide it. Load and SSL errors reset the presenter and ask it for its
 * failure view, and activity resume, pause and destroy are forwarded to the WebView once it
 * exists.
 */
package com.nd.slp.exam.teacher.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.net.js.JsCommonBridge;
import com.nd.slp.exam.teacher.presenter.CommonWebPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.ICommonWebView;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.webview.BaseWebView;

/**
 * 通用的页面展示界面
 */
public class CommonWebActivity extends BasePActivity<ICommonWebView, CommonWebPresenter> implements ICommonWebView{

    /**
     * Assigned only in initComponent when a bridge is given, so it stays null otherwise; the
     * lifecycle methods check for null, while refresh assumes initComponent already built it.
     */
    private BaseWebView mWebView;

    /**
     * Overlay made visible on navigation and page start, and hidden on finish or by
     * dismissMyLoading.
     */
    private View mLoadingLayout;
    private ImageView mIvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter sees the intent, so view callbacks it triggers
        // can find this layout's views.
        setContentView(R.layout.slp_te_activity_third_resource);
        mPresenter.init(getIntent());
    }

    @Override
    protected CommonWebPresenter createPresenter() {
        return new CommonWebPresenter();
    }

    @Override
    public void initComponent(String title, String url, JsCommonBridge jsCommonBridge) {
        setTitleText(title);
        // With a null bridge nothing is looked up or loaded, leaving the web view and overlay
        // fields null.
        if(jsCommonBridge != null){
            mLoadingLayout = findViewById(R.id.ll_loading);
            mIvLoading = (ImageView)findViewById(R.id.iv_loading);
            // The loading GIF comes from the app's assets, and DiskCacheStrategy.SOURCE caches the
            // decoded source data.
            Glide.with(this).load("file:///android_asset/slp_web_loading.gif").asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoading);
            mWebView = (BaseWebView)findViewById(R.id.wv_third_resource);
            // Page script calls the bridge's exposed methods through the global name slp_api.
            mWebView.addJavascriptInterface(jsCommonBridge, "slp_api");
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtil.d(TAG, "shouldOverrideUrlLoading url=" + url);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    // The default result is false, so the WebView still loads the URL itself; only
                    // the overlay is added.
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
                    // Making the view visible on every finish undoes the INVISIBLE set by the
                    // error handlers once a later load completes.
                    mWebView.setVisibility(View.VISIBLE);
                    // When the presenter reports that script controls loading, the overlay stays
                    // up until dismissMyLoading is called.
                    if(! mPresenter.isJsControllLoading() && mLoadingLayout.getVisibility() != View.GONE){
                        mLoadingLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    LogUtil.d(TAG, "onReceivedError description=" + description);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // The presenter is reset before its failure view is requested, and the broken
                    // page is then hidden.
                    mPresenter.reset();
                    mPresenter.showFailureView();
                    mWebView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                    LogUtil.d(TAG, "onReceivedHttpAuthRequest host=" + host);
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    LogUtil.d(TAG, "onReceivedSslError error=" + error);
                    // Cancelling the handler stops the load instead of proceeding past the
                    // certificate error, then the same failure path as onReceivedError runs.
                    handler.cancel();
                    mPresenter.reset();
                    mPresenter.showFailureView();
                    mWebView.setVisibility(View.INVISIBLE);
                }
            });
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void confirmPlayVideoInMobileNetwork(String title, String videoUrl){

    }
    @Override
    public void refresh(String title, String url){
        setTitleText(title);
        mWebView.loadUrl(url);
    }

    @Override
    public void dismissMyLoading() {
        // Visibility is only changed when the overlay is not already GONE.
        if(mLoadingLayout.getVisibility() != View.GONE){
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.d(TAG, "onDestroy ");
        super.onDestroy();
        if(mWebView != null) {
            // The WebView is destroyed after the activity's own teardown, and only if it was ever
            // created.
            mWebView.destroy();
        }
    }

    @Override
    public void onResume() {
        LogUtil.d(TAG, "onResume");
        super.onResume();
        if(mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        LogUtil.d(TAG, "onPause");
        super.onPause();
        if(mWebView != null) {
            mWebView.onPause();
        }
    }
}
