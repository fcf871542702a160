/*
 * Shows an exam's quality report in a WebView. onCreate builds the page address by filling the
 * configured report template with the signed-in user's id and the exam id from the launch intent.
 * It then sets up the WebView and loads the page through the auto-login wrapper. A loading dialog
 * appears when a page starts and is dismissed when the page finishes, or when the page's script
 * reports through the slp_api bridge that loading ended or failed. setReportExamId and
 * setReportUrl let callers change the target after creation, and each reloads the page.
 */
package com.nd.slp.student.qualityexam;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.student.qualityexam.config.Constant;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.text.MessageFormat;

public class QualityReportActivity extends TitleActivity {

    /**
     * getReportIntent and onCreate must use the same extra keys, or the exam id and title arrive
     * as null.
     */
    private static final String KEY_REPORT_EXAM_ID = "KEY_REPORT_EXAM_ID";
    private static final String KEY_REPORT_TITLE = "KEY_REPORT_TITLE";
    private WebView mWv;
    private String mReportUrl;
    /**
     * Starts as "0", but onCreate overwrites it with the current user's id before any URL is
     * formatted.
     */
    private String mUid = "0";
    private String mExamId;
    private String mReportTitle;
    private Dialog mProgressDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReportUrl = Constant.getReportAddress(getApplicationContext());
        setContentView(R.layout.activity_quality_report);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mUid = UserInfoBiz.getInstance().getUserInfo().getId();
        Intent intent = getIntent();
        if (intent != null) {
            mExamId = intent.getStringExtra(KEY_REPORT_EXAM_ID);
            mReportTitle = intent.getStringExtra(KEY_REPORT_TITLE);
            // MessageFormat puts mUid into the template's {0} and mExamId into {1}. For a template
            // ending in report/{0}/{1}, user 42 and exam e7 give report/42/e7. A null exam id is
            // rendered as the text null.
            mReportUrl = MessageFormat.format(mReportUrl, mUid, mExamId);
        }
        setTitleText(R.string.quality_report);
        TextView mTvReportTitle = (TextView) findView(R.id.tv_report_title);
        mWv = (WebView)findView(R.id.wv_quality_report);
        mProgressDlg = DialogUtils.createLoadingDialog(this);
        // The header keeps its layout text when no title extra was passed or the title is empty.
        if (!TextUtils.isEmpty(mReportTitle)) {
            mTvReportTitle.setText(mReportTitle);
        }

        // The bridge, client and settings must be in place before the first load, so this call
        // comes before loadWebReport.
        initWebViewSetting();
        loadWebReport();
    }

    public static Intent getReportIntent(Context cxt, String examId, String title) {
        Intent intent = new Intent(cxt, QualityReportActivity.class);
        intent.putExtra(KEY_REPORT_EXAM_ID, examId);
        intent.putExtra(KEY_REPORT_TITLE, title);
        return intent;
    }

    private void initWebViewSetting() {
        // Exposes NativeJsInterface to page script under the name slp_api.
        mWv.addJavascriptInterface(new NativeJsInterface(), "slp_api");
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    mProgressDlg.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    mProgressDlg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Only a failed top-level page is replaced by the local error HTML. Failed
                // sub-resources such as images leave the page as it is.
                if (req.isForMainFrame()) {
                    mWv.loadData(getResources().getString(R.string.webview_error),"text/html;charset=UTF-8", null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load instead of proceeding.
                handler.cancel();
            }
        });
        WebSettings settings = mWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public class NativeJsInterface {
        private static final String TYPE_LOADING_STATUS_CHANGE = "onWebPageLoadingStatusChange";

        @JavascriptInterface
        public void callNative(String type, String jsonString) {
            Log.d("QualityReportActivity", "callNative type:" + type + "   (" + jsonString);
            // Message types other than the loading-status change are logged and otherwise ignored.
            if (TYPE_LOADING_STATUS_CHANGE.equals(type)) {
                onPageLoadingStatusChange(jsonString);
            }
        }
        @JavascriptInterface
        public boolean checkNetwork() {
            return SlpNetworkManager.isNetwrokEnable(getApplicationContext());
        }
    }

    private void onPageLoadingStatusChange(String jsonString) {
        QualityDoExamH5Activity.PageLoadingStatus bean = parseJson(jsonString, QualityDoExamH5Activity.PageLoadingStatus.class);
        String status = bean.getLoading_status();
        Log.d("QualityReportActivity", "onPageLoadingStatusChange, status = " + status);
        // Bridge calls arrive off the UI thread, so the dismiss is posted back to it. Any status
        // other than end or error leaves the dialog showing.
        if ("end".equals(status) || "error".equals(status)) {
            runOnUiThread(() -> {
                try {
                    mProgressDlg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void setReportExamId(String examId) {
        mExamId = examId;
        mReportUrl = MessageFormat.format(mReportUrl, mUid, mExamId);
        loadWebReport();
    }

    public void setReportUrl(String url) {
        mReportUrl = url;
        loadWebReport();
    }

    private void loadWebReport() {
        // Does nothing while the URL is empty or before onCreate has found the WebView, so a
        // setter called earlier only stores its value.
        if (!TextUtils.isEmpty(mReportUrl) && mWv != null) {
            // The report URL is wrapped by UrlManager so the page opens through an auto-login
            // address.
            String autologinUrl = UrlManager.getAutoLoginWebUrl(mReportUrl);
            mWv.loadUrl(autologinUrl);
        }
    }
}
