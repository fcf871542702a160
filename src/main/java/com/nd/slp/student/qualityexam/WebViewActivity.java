/*
 * Shows one web page in a WebView with a loading dialog, and lets the page's script start report
 * downloads or close the screen through a native bridge. onCreate loads mUrl, which handleExtras
 * reads from the extra that getIntent sets. QualityWebViewClient opens same-host links in place,
 * sends links to other hosts to an outside app, and swaps the page for an error string when the
 * main frame fails. The resourceDownLoadManager field carries a pending download between steps.
 * downloadReport sets it, it starts at once or after a permission grant, and the completion
 * broadcast or onDestroy clears it.
 */
package com.nd.slp.student.qualityexam;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.common.utils.PermissionUtil;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.student.qualityexam.utils.ResourceDownLoadManager;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.io.File;

public class WebViewActivity extends TitleActivity {
    private static final String TAG = "WebViewActivity";
    /**
     * The same key is written by getIntent and read by handleExtras, so both must agree on it.
     */
    private static final String KEY_URL = "key_url";
    private WebView mWebView;
    private Dialog mProgressDialog;
    private String mUrl;
    /**
     * Non-null only while a report download is pending; the receiver also uses it as a flag to
     * tell whether a completion toast is due.
     */
    private ResourceDownLoadManager resourceDownLoadManager = null;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears broadcasts while this
     * screen exists.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no pending download from this screen shows nothing.
            if (resourceDownLoadManager == null) {
                return;
            }
            Log.d("TestReportActivity", "报告下载完成");
            String mDownloadFinishStr = getResources().getString(R.string.qualit_download_report_finish);
            String mSaveTo = getResources().getString(R.string.qualit_download_target_path);
            Toast.makeText(WebViewActivity.this,
                    mDownloadFinishStr + mSaveTo + resourceDownLoadManager.getSavePath(),
                    Toast.LENGTH_LONG).show();
            Log.d(TAG, "WebView download report success,  " + mDownloadFinishStr +mSaveTo + resourceDownLoadManager.getSavePath());
            // Clearing the field means a repeated broadcast for the same download is ignored.
            resourceDownLoadManager = null;
        }
    };

    /**
     * 获得到包含WebView的意图
     * @param content 上下文接口
     * @param url 需要加载的网页
     * @return 意图
     */
    public static Intent getIntent(Context content, String url) {
        Intent intent = new Intent(content, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void handleExtras(Bundle extras) {
        // Bundle.getString gives null when the extra is absent.
        mUrl = extras.getString(KEY_URL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_do_exam_h5);
        // 设置沉浸式
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        hideHead();
        mProgressDialog = DialogUtils.createLoadingDialog(this);
        mWebView = (WebView) findViewById(R.id.webview);
        initWebView(mWebView);
        loadExamWeb(mWebView, mUrl);
        // Must stay paired with the unregister call in onDestroy.
        ResourceDownLoadManager.registerDownLoadReceiver(this, downloadCompleteReceiver);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        // LOAD_DEFAULT lets HTTP cache headers decide whether cached copies are used.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true); //localStorage
        // Page JavaScript reaches NativeJsInterface as slp_api; only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new NativeJsInterface(), "slp_api");
        webView.setWebViewClient(new QualityWebViewClient());
        // setWebContentsDebuggingEnabled exists from API 19 on, hence the version guard.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    private void loadExamWeb(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * Compares hosts while ignoring letter case, so a host differing only in case counts as
     * trusted. A URI with no host, such as a mailto: or tel: link, yields null and is untrusted.
     */
    private boolean isTrustedUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost());
    }


    /**
     * The try keeps a failing dismiss from stopping the error page from loading.
     */
    private void onReceiveError(WebView view) {
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the whole page with the error string, loaded as HTML.
        view.loadData(getResources().getString(R.string.webview_error),"text/html;charset=UTF-8", null);
    }

    private class QualityWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(TAG, "onPageStarted. ");
            super.onPageStarted(view, url, favicon);
            try {
                // Shown on each page start, and dismissed by onPageFinished, onReceiveError or the
                // bridge's end/error status.
                mProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading. ");
            // Untrusted links go to the system through ACTION_VIEW. The catch covers the case
            // where no app can handle the link, and the WebView stays on the current page.
            if (!isTrustedUrl(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both branches return true, so the WebView never navigates by itself; trusted
                // links are loaded explicitly below.
                return true;
            }
            view.loadUrl(url);
            try {
                mProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished. ");
            super.onPageFinished(view, url);
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * This overload also fires for sub-resources, so only a main-frame failure replaces the
         * page, and a failed image leaves it intact.
         */
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            Log.d(TAG, "onReceivedError. ");
            if (!req.isForMainFrame()) {
                return;
            }
            onReceiveError(view);
        }

        /**
         * Older-platform overload with no request object, so every reported error replaces the
         * page.
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(TAG, "onReceivedError. ");
            onReceiveError(view);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses any page with a certificate error, which then fails to load.
            handler.cancel();
        }
    }

    private class NativeJsInterface {
        private static final String TYPE_DOWNLOAD_REPORT = "downloadReport";
        private static final String TYPE_LOADING_STATUS_CHANGE = "onWebPageLoadingStatusChange";
        private static final String TYPE_CLOSE_TAB = "closeNewTab";

        @JavascriptInterface
        public void callNative(String type, String jsonString) {
            Log.d(TAG, "WebView callNative type " + type + ", json " + jsonString);
            if (TYPE_DOWNLOAD_REPORT.equals(type)) {
                downloadReport(jsonString);
            } else if (TYPE_LOADING_STATUS_CHANGE.equals(type)) {
                onPageLoadingStatusChange(jsonString);
            } else if (TYPE_CLOSE_TAB.equals(type)) {
                finish();
            }
        }
    }

    private void onPageLoadingStatusChange(String jsonString) {
        QualityDoExamH5Activity.PageLoadingStatus bean = parseJson(jsonString, QualityDoExamH5Activity.PageLoadingStatus.class);
        String status = bean.getLoading_status();
        Log.d(TAG, "onPageLoadingStatusChange, status = " + status);
        // Only "end" or "error" dismiss the dialog; any other status leaves it as it is. The
        // dismiss is posted to the UI thread because this runs on the bridge thread.
        if ("end".equals(status) || "error".equals(status)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ResourceDownLoadManager.unRegisterDownloadReceiver(this, downloadCompleteReceiver);
        // Dropping the manager lets nothing started here outlive the screen through this field.
        resourceDownLoadManager = null;
    }

    private void downloadReport(String json) {
        QualityDoExamH5Activity.ReportDownLoadBean downloadBean = parseJson(json, QualityDoExamH5Activity.ReportDownLoadBean.class);
        String fileName = downloadBean.getFile_name();
        if (fileName != null) {
            // Keeps only the last path segment after turning backslashes into slashes. For
            // example, "..\\reports\\a.pdf" becomes "../reports/a.pdf", and then "a.pdf".
            fileName = new File(fileName.replace('\\', '/')).getName();
            // A bare "." or ".." would still name a directory, so the download is refused. A null
            // name skips this check and is passed on unchanged.
            if (".".equals(fileName) || "..".equals(fileName)) {
                Log.d("Download", "文件名无效，无法下载");
                return;
            }
        }
        // Stored before the permission check so onRequestPermissionsResult can start it later.
        resourceDownLoadManager = new ResourceDownLoadManager(downloadBean.getUrl(), fileName);
        if (PermissionUtil.isStoragePermissionGranted(this)) {
            Log.d("Download", "权限已开启，进行下载");
            resourceDownLoadManager.startDownLoad();

        } else {
            // The manager stays pending here, so a later permission grant can still start it.
            Log.d("Download","权限未开启，无法下载");
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and any requestCode is accepted. A grant resumes a
        // pending download, and a denial shows a toast even when nothing was pending.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG,"Permission: " + permissions[0]+ "was " + grantResults[0]);
            //resume tasks needing this permission
            if (resourceDownLoadManager != null) {
                resourceDownLoadManager.startDownLoad();
            }
        } else {
            Toast.makeText(WebViewActivity.this, "当前不允许访问存储目录，无法进行下载", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds a report's url and file name with getters and setters: the same two values
     * downloadReport reads from its parsed bean.
     */
    public class ReportDownLoadBean {

        private String url;
        private String file_name;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
