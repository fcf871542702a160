/*
 * Shows a questionnaire web page in a WebView on a titled screen. The address comes from the
 * launch intent, and when that is null or empty it is fetched from the system configuration store,
 * with the page loading once the callback delivers it. One loading dialog is shown while fetching
 * or while a page starts, and dismissed when the page finishes or fails. The nested WebViewClient
 * passes load failures back to the activity, which swaps in an error page and shows its error
 * views. The error layout retries by fetching the address again, while the title screen's error
 * listener reloads the current address.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.IStoreLoadBack;
import com.nd.sdp.slp.datastore.SystemConfigStore;
import com.nd.sdp.slp.datastore.realmdata.SystemConfig;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

public class QuestionnaireActivity extends TitleActivity {
    private static final String TAG = "QuestionnaireActivity";
    public static final String KEY_URL = "key_url";
    /**
     * Fallback address, kept only if handleExtras never runs; once it runs, the extra replaces it,
     * even when that extra is null.
     */
    private String mUrl = "https://sojump.com/jq/9589153.aspx";
    private WebView mWebView;
    private Dialog mProgressDialog;
    private ViewGroup mErrorLayout;
    private SystemConfigStore mStore;

    public QuestionnaireActivity() {
    }

    /**
     * The extra key written here is the same string as KEY_URL, which handleExtras reads back.
     */
    public static Intent getIntent(Context cxt, String url) {
        Intent intent = new Intent(cxt, QuestionnaireActivity.class);
        intent.putExtra("key_url", url);
        return intent;
    }

    @Override
    protected void handleExtras(Bundle extras) {
        // A missing extra gives null here, so onCreate fetches the address from the config store
        // instead of loading it directly.
        this.mUrl = extras.getString("key_url");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store must exist before getUrl can run, because both the first fetch and the
        // error-layout click use it.
        this.mStore = new SystemConfigStore(this.getApplicationContext());
        this.setTitleText(R.string.title_teacher_questionnaire);
        ImageView returnView = this.getLeftImageView();
        returnView.setOnClickListener((view) -> {
            this.finish();
        });
        // This retry reloads the current mUrl and does not fetch it from configuration again.
        this.setErrorClickListener((view) -> {
            this.hideStateViews();
            this.loadWeb(this.mWebView, this.mUrl);
        });
        // The dialog is created before the WebView client is installed, so the client's show and
        // dismiss calls always find it.
        this.mProgressDialog = DialogUtils.createLoadingDialog(this);
        this.setContentView(R.layout.activity_teacher_questionnaire);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        this.mWebView = (WebView)this.findViewById(R.id.webview);
        this.mErrorLayout = (ViewGroup)this.findView(R.id.error_layout);
        // Tapping the error layout restarts the whole address fetch, not just a page reload.
        this.mErrorLayout.setOnClickListener((view) -> {
            this.getUrl();
        });
        this.initWebView(this.mWebView);
        // For example, an intent built with an empty string takes the first branch and waits for
        // the config callback, while any non-empty address loads at once.
        if (this.mUrl == null || "".equals(this.mUrl)) {
            this.getUrl();
        } else {
            this.loadWeb(this.mWebView, this.mUrl);
        }

    }

    private void getUrl() {
        // Showing or dismissing a dialog can throw when the activity window is no longer valid, so
        // failures are only printed and the fetch still goes ahead.
        try {
            this.mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.hideErrorContentView();
        // The callback arrives later. Only onError reveals the error layout; a null result is
        // logged and leaves the WebView unchanged.
        this.mStore.getSystemConfigAsync("exam_wenjuan_student_url", new IStoreLoadBack<SystemConfig>() {
            {
            }

            @Override
            public void loadBack(SystemConfig data) {
                try {
                    QuestionnaireActivity.this.mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (data != null) {
                    // The fetched value becomes mUrl, so later retries through the screen's error
                    // listener reuse it without fetching again.
                    QuestionnaireActivity.this.mUrl = data.getValue();
                    Log.d("QuestionnaireActivity", "loadBack., url = " + QuestionnaireActivity.this.mUrl);
                    QuestionnaireActivity.this.loadWeb(QuestionnaireActivity.this.mWebView, QuestionnaireActivity.this.mUrl);
                } else {
                    Log.d("QuestionnaireActivity", "loadBack, data is empty. ");
                }

            }

            @Override
            public void onError(String errorMsg) {
                Log.d("QuestionnaireActivity", "onError.. ");

                try {
                    QuestionnaireActivity.this.mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a failed fetch shows this layout, and clicking it calls getUrl again.
                QuestionnaireActivity.this.showErrorContentView();
            }
        });
    }

    private void initWebView(WebView v) {
        // -1 is WebSettings.LOAD_DEFAULT, the normal cache behaviour. JavaScript and DOM storage
        // are switched on for every page loaded here.
        v.getSettings().setCacheMode(-1);
        v.getSettings().setJavaScriptEnabled(true);
        v.getSettings().setDomStorageEnabled(true);
        v.setWebViewClient(new QuestionnaireActivity.QualityWebViewClient());
        v.setWebChromeClient(new WebChromeClient());
        // Remote debugging of page content is turned on only for debuggable builds, and only on
        // API 19 or higher, where this static method exists.
        if (Build.VERSION.SDK_INT >= 19
                && (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

    }

    private void loadWeb(WebView v, String url) {
        v.loadUrl(url);
    }

    private void onReceiveError(WebView view) {
        try {
            this.mProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces the failed page with the HTML error string resource. The charset is given in
        // the MIME type, so the encoding argument is null.
        view.loadData(this.getResources().getString(R.string.webview_error), "text/html;charset=UTF-8", null);
    }

    private void showErrorContentView() {
        this.mErrorLayout.setVisibility(View.VISIBLE);
    }

    private void hideErrorContentView() {
        this.mErrorLayout.setVisibility(View.GONE);
    }

    private class QualityWebViewClient extends WebViewClient {
        private QualityWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("QuestionnaireActivity", "shouldOverrideUrlLoading. url = " + url);
            view.loadUrl(url);
            try {
                QuestionnaireActivity.this.mProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("QuestionnaireActivity", "onPageStarted. ");
            super.onPageStarted(view, url, favicon);

            try {
                QuestionnaireActivity.this.mProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("QuestionnaireActivity", "onPageFinished. ");
            super.onPageFinished(view, url);

            try {
                QuestionnaireActivity.this.mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * This overload is called from API 23. The one below is called on older platforms. Both
         * handle main frame errors the same way.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d("QuestionnaireActivity", "onReceivedError. ");
            // Sub-resource failures, such as a missing image, are ignored, so one broken asset
            // does not replace the whole page.
            if (!request.isForMainFrame()) {
                return;
            }
            // First the dialog is dismissed and the error HTML is loaded, then the screen's error
            // state is shown, and its retry reloads mUrl.
            QuestionnaireActivity.this.onReceiveError(view);
            QuestionnaireActivity.this.showErrorView();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("QuestionnaireActivity", "onReceivedError. ");
            QuestionnaireActivity.this.onReceiveError(view);
            QuestionnaireActivity.this.showErrorView();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Refuse pages with invalid certificates
            handler.cancel();
            // Cancelling leaves nothing to display, so the screen switches to its error state,
            // whose retry loads mUrl again.
            QuestionnaireActivity.this.showErrorView();
        }
    }
}
