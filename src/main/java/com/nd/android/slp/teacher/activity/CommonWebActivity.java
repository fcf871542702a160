/*
 * Shows a web page in a BaseWebView, exposes a JavaScript bridge to it, and covers the page with a
 * loading overlay while it loads. The presenter's init(intent) calls initComponent with the title,
 * URL and bridge, and all views are set up only when that bridge is non-null. The overlay appears
 * when navigation or a page load starts. It is hidden when the page finishes, unless the presenter
 * reports that JavaScript controls loading; in that case dismissMyLoading hides it. Load and SSL
 * errors reset the presenter and show its failure view, and the pause, resume and destroy
 * lifecycle steps are passed on to the web view.
 */
package com.nd.android.slp.teacher.activity;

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
import com.nd.android.slp.teacher.net.js.JsCommonBridge;
import com.nd.android.slp.teacher.presenter.CommonWebPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.ICommonWebView;
import com.nd.android.slp.teacher.widget.webview.BaseWebView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

public class CommonWebActivity extends BasePActivity<ICommonWebView, CommonWebPresenter> implements ICommonWebView
{
    private BaseWebView mWebView;

    private View mLoadingLayout;
    private ImageView mIvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_resource);
        mPresenter.init(getIntent());
    }

    @Override
    protected CommonWebPresenter createPresenter()
    {
        return new CommonWebPresenter();
    }

    @Override
    public void initComponent(String title, String url, JsCommonBridge jsCommonBridge)
    {
        setTitleText(title);
        // Every field is set inside this branch. refresh and dismissMyLoading use mWebView and
        // mLoadingLayout without checks, so they need an earlier call here with a non-null bridge.
        if (jsCommonBridge != null)
        {
            mLoadingLayout = findViewById(R.id.ll_loading);
            mIvLoading = (ImageView) findViewById(R.id.iv_loading);
            // Loads the animated loading GIF from assets. DiskCacheStrategy.SOURCE keeps the
            // original file data in Glide's disk cache.
            Glide.with(this).load("file:///android_asset/slp_web_loading.gif").asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoading);

            mWebView = (BaseWebView) findViewById(R.id.wv_third_resource);

            // Page scripts reach the bridge object through the global name slp_api.
            mWebView.addJavascriptInterface(jsCommonBridge, "slp_api");
            mWebView.setWebViewClient(new WebViewClient()
            {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    LogUtil.d(TAG, "shouldOverrideUrlLoading url=" + url);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    // The overlay is shown first, then the default result is returned, so the
                    // WebView loads the new URL itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onLoadResource(WebView view, String url)
                {
                    super.onLoadResource(view, url);

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon)
                {
                    LogUtil.d(TAG, "onPageStarted url=" + url);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    LogUtil.d(TAG, "onPageFinished url=" + url);
                    super.onPageFinished(view, url);
                    // Makes the page visible on every finish, which undoes the INVISIBLE set by
                    // the error handlers once a later load succeeds.
                    mWebView.setVisibility(View.VISIBLE);
                    // When the presenter says JavaScript controls loading, the overlay stays up
                    // until dismissMyLoading is called.
                    if (!mPresenter.isJsControllLoading() && mLoadingLayout.getVisibility() != View.GONE)
                    {
                        mLoadingLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onReceivedError(WebView view, int errorcode, String description, String failingUrl)
                {
                    LogUtil.d(TAG, "onReceivedError description=" + description);
                    super.onReceivedError(view, errorcode, description, failingUrl);
                    // The presenter is reset before the failure view is shown, then the web view
                    // is hidden so the half-loaded page does not show through.
                    mPresenter.reset();
                    mPresenter.showFailureView();
                    mWebView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
                {
                    LogUtil.d(TAG, "onReceivedHttpAuthRequest host=" + host);
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
                {
                    LogUtil.d(TAG, "onReceivedSslError error=" + error);
                    // Cancels the request instead of proceeding, so a page with a certificate
                    // error never loads and the failure view is shown instead.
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
    public void refresh(String title, String url)
    {
        super.setTitleText(title);
        mWebView.loadUrl(url);
    }

    protected void onDestroy()
    {
        LogUtil.d(TAG, "onDestroy ");
        super.onDestroy();
        // The null check covers the case where initComponent got a null bridge and never found the
        // web view.
        if (mWebView != null)
        {
            mWebView.destroy();
        }
    }

    public void onResume()
    {
        LogUtil.d(TAG, "onResume");
        super.onResume();
        if (mWebView != null)
        {
            mWebView.onResume();
        }
    }

    public void onPause()
    {
        LogUtil.d(TAG, "onPause");
        super.onPause();
        if (mWebView != null)
        {
            mWebView.onPause();
        }
    }

    @Override
    public void confirmPlayVideoInMobileNetwork(final String title, final String url)
    {
    }

    @Override
    public void dismissMyLoading()
    {
        // Hides the overlay when JavaScript-controlled loading is done; the check skips a
        // redundant visibility change.
        if (mLoadingLayout.getVisibility() != View.GONE)
        {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }
}
