/*
 * Shows a report page in a WebView: start passes a path under KEY_URL, handleExtras stores it, and
 * loadWeb converts it with UrlManager.getAutoLoginWebUrl before loading. A loading dialog opens
 * when a page starts and closes either when the page script reports "end" or "error" through the
 * slp_api bridge, or on a main-frame load error, which also swaps in a blank page and shows the
 * error view whose click retries loadWeb. mPageLoaded links the script report with onPageFinished,
 * and the script can also close the screen.
 */
package com.nd.slp.student.exam;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.student.qualityexam.QualityDoExamH5Activity;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

/**
 * 成績單详情H5页面
 */
public class TermReportDetailH5Activity extends TitleActivity {

    private static final String TAG = "TermReportDetailH5Activ";

    public static final String KEY_URL = "key_url";

    private Dialog mProgressDialog;
    /**
     * WebView
     */
    private WebView mWebView;
    private String mUrl;
    /**
     * Reset to false by every page start and set true only by a script status report;
     * onPageFinished closes the dialog only once this is true, so a page that finishes before its
     * script reports keeps the dialog open until the report arrives.
     */
    private boolean mPageLoaded;

    /**
     * 跳转到此页面
     *
     * @param context 上下文
     * @param path    成绩单详情h5的地址
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, TermReportDetailH5Activity.class);
        intent.putExtra(KEY_URL, path);
        context.startActivity(intent);
    }

    @Override
    protected void handleExtras(Bundle extras) {
        super.handleExtras(extras);
        mUrl = extras.getString(KEY_URL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_report_detail_h5);

        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        hideHead();

        mProgressDialog = DialogUtils.createLoadingDialog(this);
        mWebView = findViewById(R.id.webview);

        // Setup runs before the first loadWeb, so the bridge and client are in place when the
        // first page starts.
        initWebView();

        // The retry hides the error view and reloads the stored URL, applying the auto-login
        // conversion again.
        setErrorClickListener(view -> {
            hideStateViews();
            loadWeb();
        });

        loadWeb();
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.addJavascriptInterface(new NativeJsInterface(), "slp_api");

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each link in this WebView and returning true keeps navigation inside the
                // screen; each such load triggers onPageStarted again and reopens the dialog.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mPageLoaded) {
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // The blank page loaded after an error does not reopen the dialog, but
                    // mPageLoaded is still reset below.
                    if (!"about:blank".equals(url)) {
                        mProgressDialog.show();
                    }
                    super.onPageStarted(view, url, favicon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPageLoaded = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts or other subresources are ignored; only a failed
                // main page leads to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                view.loadUrl("about:blank"); // 避免出现默认的错误界面
                try {
                    mProgressDialog.dismiss();
                    showErrorView();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时拒绝加载
                handler.cancel();
            }

            /**
             * 旧版本系统的加载错误回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Since the newer onReceivedError above is overridden without calling super, this
                // callback is reached only on systems older than API 23, and it has no main-frame
                // check.
                view.loadUrl("about:blank"); // 避免出现默认的错误界面
                try {
                    mProgressDialog.dismiss();
                    showErrorView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * 加载页面
     */
    private void loadWeb() {
        // With no URL from the extras, nothing loads and the dialog is never shown.
        if (TextUtils.isEmpty(mUrl) || mWebView == null) {
            return;
        }
        //需要自动登录时调用
        String url = UrlManager.getAutoLoginWebUrl(mUrl);

        mWebView.loadUrl(url);

    }

    private void evaluateJavascript(String js) {
        // From KITKAT on the script runs through evaluateJavascript with its result ignored; older
        // systems receive the same string through loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * 加载完成回调
     *
     * @param jsonString json
     */
    private void onPageLoadingStatusChange(String jsonString) {
        QualityDoExamH5Activity.PageLoadingStatus bean = parseJson(jsonString, QualityDoExamH5Activity
                .PageLoadingStatus.class);
        String status = bean.getLoading_status();
        // Any other status leaves both the dialog and mPageLoaded unchanged.
        if ("end".equals(status) || "error".equals(status)) {//end：页面加载结束  error：页面加载失败
            //隐藏进度
            runOnUiThread(() -> {
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            mPageLoaded = true;
        }
    }

    /**
     * Exposed to page script as slp_api; callNative is its only callable method, dispatching on
     * the type string and ignoring unknown types.
     */
    private class NativeJsInterface {

        private static final String TYPE_CLOSE_TAB = "closeNewTab";
        private static final String TYPE_LOADING_STATUS_CHANGE = "onWebPageLoadingStatusChange";

        @JavascriptInterface
        public void callNative(String type, String jsonString) {
            if (TYPE_CLOSE_TAB.equals(type)) {//客户端关闭当前窗口
                finish();
            } else if (TYPE_LOADING_STATUS_CHANGE.equals(type)) {//页面加载状态回调
                onPageLoadingStatusChange(jsonString);
            }
        }

    }
}
