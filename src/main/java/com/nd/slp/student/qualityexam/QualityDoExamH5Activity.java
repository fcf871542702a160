/*
 * Shows an exam or personal-info H5 page in a WebView and connects the page to native code. A
 * caller builds the launch Intent with getIntent; handleExtras reads the extras, and initUrl
 * formats the page URL, records its host and wraps it for auto-login; onCreate then sets up the
 * WebView and loads that URL. The page's script calls slp_api.callNative to report loading status,
 * open or close tabs and ask for report downloads. mPageLoaded and resourceDownLoadManager carry
 * state between the WebView callbacks, the bridge, the permission callback and the download
 * broadcast receiver.
 */
package com.nd.slp.student.qualityexam;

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
import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.student.qualityexam.config.Constant;
import com.nd.slp.student.qualityexam.model.MyExamsModel;
import com.nd.slp.student.qualityexam.utils.ResourceDownLoadManager;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.text.MessageFormat;

public class QualityDoExamH5Activity extends TitleActivity {
    private static final String TAG = "QualityDoExamH5Activity";

    private static final String KEY_EXAM_CATEGORY = "key_exam_category";
    private static final String KEY_EXAM_ITEM_BEAN = "key_exam_item_bean";
    private static final String KEY_REPORT_TYPE = "key_report_type";

    boolean isWebControlLoading;
    private String mUrl;
    private WebView mWebView;
    private MyExamsModel.ItemsBean mExamItem;
    private String mExamCategory;
    private String mReportType;
    private Dialog mProgressDialog;
    /**
     * Set to true only when the page reports an "end" or "error" loading status, and reset to
     * false in onPageStarted; it decides how back presses are handled and whether onPageFinished
     * dismisses the dialog.
     */
    private boolean mPageLoaded = false;
    /**
     * Non-null while a requested report download is pending or running; it is cleared after the
     * completion toast and in onDestroy.
     */
    private ResourceDownLoadManager resourceDownLoadManager = null;
    /**
     * Host of the formatted URL before auto-login wrapping; isTrustedUrl compares against both
     * this and the wrapped URL's host.
     */
    private String mPageHost;

    /**
     * The personal-info category opens QualityPersonalDataActivity with no extras, so this
     * overload never reaches the null report type check below; every other category delegates with
     * a null report type.
     */
    public static Intent getIntent(Context content, MyExamsModel.ItemsBean examItem, EXAM_CATEGORY examCategory) {
        if (EXAM_CATEGORY.USER_INFO.equals(examCategory)) {
            return new Intent(content, QualityPersonalDataActivity.class);
        }

        return getIntent(content, examItem, examCategory, null);
    }

    /**
     * The category is stored as the upper-case enum name, which initUrl compares as a string; any
     * category other than USER_INFO is stored as OTHER.
     */
    public static Intent getIntent(Context content, MyExamsModel.ItemsBean examItem, EXAM_CATEGORY examCategory, String reportType) {
        if (EXAM_CATEGORY.USER_INFO.equals(examCategory) && reportType == null) {
            throw new IllegalArgumentException("exam category is USER_INFO report type could not be null");
        }

        Intent intent = new Intent(content, QualityDoExamH5Activity.class);
        if (examCategory == EXAM_CATEGORY.USER_INFO) {
            intent.putExtra(KEY_EXAM_CATEGORY, EXAM_CATEGORY.USER_INFO.name().toUpperCase());
            intent.putExtra(KEY_REPORT_TYPE, reportType);
        } else {
            intent.putExtra(KEY_EXAM_CATEGORY, EXAM_CATEGORY.OTHER.name().toUpperCase());
        }
        intent.putExtra(KEY_EXAM_ITEM_BEAN, examItem);

        return intent;
    }

    @Override
    protected void handleExtras(Bundle extras) {
        super.handleExtras(extras);
        mExamCategory = extras.getString(KEY_EXAM_CATEGORY);
        mExamItem = (MyExamsModel.ItemsBean) extras.getSerializable(KEY_EXAM_ITEM_BEAN);
        mReportType = extras.getString(KEY_REPORT_TYPE);
        initUrl();
    }

    /**
     * Rebuilds mUrl from Constant every time, so the retry listener can call it again without
     * wrapping the URL twice.
     */
    private void initUrl() {
        if (EXAM_CATEGORY.USER_INFO.name().toUpperCase().equals(mExamCategory)) {
            mUrl = Constant.getUserBaseInfoUrl(getApplicationContext(), mReportType);
        } else {
            String url = Constant.getExamUrl(getApplicationContext());
            // Fills the template's arguments 0 to 5 in the order status, id, paper_id, session_id,
            // collection flag, favorite_id, and each null becomes an empty string; mExamItem must
            // be non-null on this branch. Is_collection "TRUE" gives "1", "no" gives "0" and null
            // gives "".
            mUrl = MessageFormat.format(url
                    , mExamItem.getStatus() == null ? "" : mExamItem.getStatus()
                    , mExamItem.getId() == null ? "" : mExamItem.getId()
                    , mExamItem.getPaper_id() == null ? "" : mExamItem.getPaper_id()
                    , mExamItem.getSession_id() == null ? "" : mExamItem.getSession_id()
                    , mExamItem.getIs_collection() == null ? "" : "true".equalsIgnoreCase(mExamItem.getIs_collection()) ? "1" : "0"
                    , mExamItem.getFavorite_id() == null ? "" : mExamItem.getFavorite_id());
        }

        Log.d(TAG, " url " + mUrl);
        mPageHost = Uri.parse(mUrl).getHost();
        mUrl = UrlManager.getAutoLoginWebUrl(mUrl);
    }

    /**
     * Returns false for a URL with no host, such as an opaque URI; otherwise the host matches,
     * ignoring case, either the page host or the wrapped URL's host.
     */
    private boolean isTrustedUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(mPageHost) || host.equalsIgnoreCase(Uri.parse(mUrl).getHost()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_do_exam_h5);
        // 设置沉浸式样式
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        hideHead();
        mProgressDialog = DialogUtils.createLoadingDialog(this);

        mWebView = (WebView) findViewById(R.id.webview);
        initWebView(mWebView);

        // Retry hides the state views, rebuilds the URL and loads it again.
        setErrorClickListener(view -> {
            hideStateViews();
            initUrl();
            loadExamWeb(mWebView, mUrl);
        });
        loadExamWeb(mWebView, mUrl);
        // Paired with the unregister call in onDestroy.
        ResourceDownLoadManager.registerDownLoadReceiver(this, downloadCompleteReceiver);
    }

    private void loadExamWeb(WebView webView, String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed, mPageLoaded = " + mPageLoaded);
        // Once the page has reported its status, back is passed to the page's
        // window.slp_api.callWeb and the activity stays open; the page can close it with
        // closeNewTab.
        if (mPageLoaded) {
            evaluateJavascript("javascript:window.slp_api.callWeb(\"onBackPressed\",\"\")");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dismiss failures are caught and printed. The HTML from the string resource then replaces the
     * page; because loadData produces a data: URL, onPageStarted does not show the dialog again
     * for it.
     */
    private void onReceiveError(WebView view) {
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.loadData(getResources().getString(R.string.webview_error), "text/html;charset=UTF-8", null);
    }

    private void initWebView(WebView webView) {
        // 使用默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Exposes the bridge as window.slp_api; the page can call only its @JavascriptInterface
        // method callNative(type, json).
        webView.addJavascriptInterface(new NativeJsInterface(), "slp_api");
        webView.setWebViewClient(new QualityWebViewClient());
        // 集成WebView调试功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private class QualityWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(TAG, "onPageStarted. ");
            super.onPageStarted(view, url, favicon);
            try {
                // Skips the dialog for data: URLs such as the error page; a null URL still shows
                // it.
                if (url == null || !url.startsWith("data:")) {
                    mProgressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each new page must send a fresh end or error status before back presses go to it
            // again.
            mPageLoaded = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading. ");
            // Links to other hosts go to the system through ACTION_VIEW; if no app handles them,
            // the exception is caught and the navigation is dropped.
            if (!isTrustedUrl(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Matching hosts are loaded here, and returning true keeps the WebView from loading
            // them a second time.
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
            // Until the page reports end or error, the dialog stays up after the document finishes
            // and is dismissed later by onPageLoadingStatusChange.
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
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d(TAG, "onReceivedError. ");
            // Failed subresources are ignored; only a main-frame failure replaces the page. The
            // older overload below has no frame information, so it handles every error.
            if (!request.isForMainFrame()) {
                return;
            }
            onReceiveError(view);
            showErrorView();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(TAG, "onReceivedError. ");
            onReceiveError(view);
            showErrorView();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load and shows the error view.
            handler.cancel();
            showErrorView();
        }
    }

    /**
     * The script string already begins with "javascript:", so the same string works with
     * evaluateJavascript and as a URL for loadUrl on older versions.
     */
    private void evaluateJavascript(String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Runs on the bridge thread, so the dismiss is posted to the UI thread while mPageLoaded is
     * set directly; statuses other than "end" and "error" change nothing.
     */
    private void onPageLoadingStatusChange(String jsonString) {
        PageLoadingStatus bean = parseJson(jsonString, PageLoadingStatus.class);
        String status = bean.getLoading_status();
        Log.d(TAG, "onPageLoadingStatusChange, status = " + status);
        if ("end".equals(status) || "error".equals(status)) {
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

    private void recycleWebView(WebView webView) {
        if (webView != null) {
            // Switches to a blank page before the WebView is freed and destroyed.
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ResourceDownLoadManager.unRegisterDownloadReceiver(this, downloadCompleteReceiver);
        // With the manager cleared, a completion broadcast that arrives later shows no toast.
        resourceDownLoadManager = null;

        recycleWebView(mWebView);
    }

    /**
     * Acts only while a download is pending, and clears the manager after the first toast, so
     * later broadcasts are ignored until the next downloadReport; the intent's contents are not
     * checked.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (resourceDownLoadManager != null) {
                Log.d("TestReportActivity", "报告下载完成");
                String mDownloadFinishStr = getResources().getString(R.string.qualit_download_report_finish);
                String mSaveTo = getResources().getString(R.string.qualit_download_target_path);
                Toast.makeText(QualityDoExamH5Activity.this,
                        mDownloadFinishStr + mSaveTo + resourceDownLoadManager.getSavePath(), Toast.LENGTH_LONG)
                        .show();
                Log.d(TAG, "WebView download report success,  " +
                        mDownloadFinishStr + mSaveTo + resourceDownLoadManager.getSavePath());
                resourceDownLoadManager = null;
            }
        }
    };

    /**
     * Dispatches on the type string from the page; unknown types are ignored.
     */
    private class NativeJsInterface {
        private static final String TYPE_NEW_TAB = "openNewTab";
        private static final String TYPE_CLOSE_TAB = "closeNewTab";
        private static final String TYPE_LOADING_STATUS_CHANGE = "onWebPageLoadingStatusChange";
        private static final String TYPE_DOWNLOAD_REPORT = "downloadReport";

        @JavascriptInterface
        public void callNative(String type, String jsonString) {
            Log.d(TAG, "WebView callNative type " + type + ", json " + jsonString);
            if (TYPE_CLOSE_TAB.equals(type)) {
                QualityDoExamH5Activity.this.finish();
            } else if (TYPE_DOWNLOAD_REPORT.equals(type)) {
                downloadReport(jsonString);
            } else if (TYPE_LOADING_STATUS_CHANGE.equals(type)) {
                onPageLoadingStatusChange(jsonString);
            } else if (TYPE_NEW_TAB.equals(type)) {
                // If the JSON yields no bean, an empty href is passed on; WebViewActivity is
                // started with the application context.
                OpenNewTab bean = parseJson(jsonString, OpenNewTab.class);

                String href = (bean != null) ? bean.getHref() : "";
                Intent intent = WebViewActivity.getIntent(QualityDoExamH5Activity.this.getApplication(), href);
                startActivity(intent);
            }
        }
    }

    /**
     * Payload of openNewTab; only href is read here.
     */
    public class OpenNewTab {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * Payload of onWebPageLoadingStatusChange; only the values "end" and "error" have an effect.
     */
    public class PageLoadingStatus {
        private String loading_status;

        public String getLoading_status() {
            return loading_status;
        }

        public void setLoading_status(String loading_status) {
            this.loading_status = loading_status;
        }
    }

    /**
     * Runs on the bridge thread. The manager is stored before the permission check, so when
     * permission is missing it stays pending and onRequestPermissionsResult starts it once
     * permission is granted.
     */
    private void downloadReport(String json) {
        ReportDownLoadBean downloadBean = parseJson(json, ReportDownLoadBean.class);
        resourceDownLoadManager = new ResourceDownLoadManager(downloadBean.getUrl(),
                downloadBean.getFile_name());
        if (PermissionUtil.isStoragePermissionGranted(this)) {
            Log.d("Download", "权限已开启，进行下载");
            resourceDownLoadManager.startDownLoad();
        } else {
            Log.d("Download", "权限未开启，无法下载");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks only the first result and ignores requestCode, so any grant starts a pending
        // download; a denial shows a toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //resume tasks needing this permission
            Log.v(TAG,"Permission: "+permissions[0]+ "was "+grantResults[0]);
            if (resourceDownLoadManager != null) {
                resourceDownLoadManager.startDownLoad();
            }
        } else {
            Toast.makeText(this, "当前不允许访问存储目录，无法进行下载", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Payload of downloadReport; url and file_name go to the ResourceDownLoadManager constructor.
     */
    public class ReportDownLoadBean {
        private String file_name;
        private String url;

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

    /**
     * USER_INFO selects the personal-info URL built with a report type, and OTHER selects the exam
     * URL built from the item; the names are already upper case, so toUpperCase leaves them
     * unchanged.
     */
    public enum EXAM_CATEGORY {
        USER_INFO, OTHER;
    }
}
