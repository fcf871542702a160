/*
 * Shows LaTeX text rendered by a bundled HTML page inside a WebView. A caller builds the launch
 * Intent with getIntent(context, latex, title). onCreate reads the extras, escapes the text and
 * loads the asset page with that text as its my_latex query parameter, and the page is reloaded on
 * configuration changes. The page calls back through the slpNative bridge to show or hide a
 * progress bar, and onDestroy detaches and destroys the WebView.
 */
package com.nd.sdp.slp.sdk.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;

public class LatexPreviewActivity extends AppCompatActivity {
    private static final String INTENT_KEY_LATEX = "latex_content";
    private static final String INTENT_KEY_TITLE = "latex_title";

    private static final String CHARSET_UTF8 = "utf-8";
    /**
     * The escaped LaTeX is appended directly after my_latex= with no further encoding.
     */
    private static final String LATEX_RENDER = "file:///android_asset/latex.html?my_latex=";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private String mLatexContent;
    private Handler mHandler;

    public LatexPreviewActivity() {
    }

    /**
     * This shares its name with Activity.getIntent() but takes parameters, so it overloads that
     * method and the getIntent() calls in onCreate still read the launching Intent. The title
     * extra is put only when non-empty, so a null or empty title leaves the header text unchanged.
     */
    public static Intent getIntent(Context context, @NonNull String latexContent, @Nullable String title) {
        Intent intent = new Intent(context, LatexPreviewActivity.class);
        intent.putExtra(INTENT_KEY_LATEX, latexContent);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(INTENT_KEY_TITLE, title);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_activity_latex_preview);
        mHandler = new Handler();
        if (getIntent().hasExtra(INTENT_KEY_LATEX)) {
            mLatexContent = getIntent().getStringExtra(INTENT_KEY_LATEX);
            if (!TextUtils.isEmpty(mLatexContent)) {
                mLatexContent = mLatexContent.trim();
                // escape characters that would break the URL query
                mLatexContent = mLatexContent.replaceAll("&", "%26");
                // Both a#b and a\#b become a\%23b. The first call handles \# so that no # is left
                // for the second call to prefix again. This keeps # from ending the query and
                // starting a URL fragment.
                mLatexContent = mLatexContent.replaceAll("\\\\#","\\\\%23").
                        replaceAll("#", "\\\\%23");
            }
        }
        if (getIntent().hasExtra(INTENT_KEY_TITLE)) {
            String title = getIntent().getStringExtra(INTENT_KEY_TITLE);
            TextView tv_title = (TextView) findViewById(R.id.includeHead).findViewById(R.id.tv_title);
            tv_title.setText(title);
        }

        findViewById(R.id.includeHead).findViewById(R.id.iv_left)
                .setOnClickListener(v -> finish());

        // The WebView is built from the application context and added to the container in code,
        // which is why onDestroy removes it from its parent itself.
        mWebView = new WebView(getApplicationContext());
        mWebView.getSettings().setDefaultTextEncodingName(CHARSET_UTF8);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page reaches showLoading and invisibleLoading through the name slpNative.
        mWebView.addJavascriptInterface(new NativeJsInterface(), "slpNative");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        // This overrides the LOAD_NO_CACHE set above, because the last call wins.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new MyWebViewClient());
        loadLatexByUrl();
        FrameLayout webViewLayout = (FrameLayout) findViewById(R.id.slp_latex_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        webViewLayout.addView(mWebView);

        mProgressBar = (ProgressBar) findViewById(R.id.slp_latex_loading);
        mProgressBar.bringToFront();
        // The bar stays hidden until the page calls showLoading. bringToFront keeps it above its
        // siblings in its parent.
        mProgressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the same URL so the page renders again for the new configuration.
        loadLatexByUrl();
    }

    private void loadLatexByUrl() {
        mWebView.loadUrl(LATEX_RENDER + mLatexContent);
    }

    @Override
    protected void onDestroy() {
        if (null != mWebView) {
            // Blanks the page, clears history and detaches the view before destroy, because a
            // WebView should leave the view hierarchy before it is destroyed. Nulling the field
            // lets a repeated call skip this block.
            mWebView.loadDataWithBaseURL(null, "", "text/html", CHARSET_UTF8, null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, as the header's left button does, without stepping back
        // through WebView history.
        finish();
    }

    /**
     * The class is static, so it keeps no reference to the activity. It loads every requested URL
     * in the same WebView and returns true, so no other app handles the navigation.
     */
    private static class MyWebViewClient extends WebViewClient {

        private MyWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(LatexPreviewActivity.class.getName(), url);
            view.loadUrl(url);
            return true;
        }
    }

    private class NativeJsInterface {
        private NativeJsInterface() {
        }

        @JavascriptInterface
        public void showLoading() {
            mHandler.post(new Runnable() {
                {
                }

                @Override
                public void run() {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void invisibleLoading() {
            mHandler.post(new Runnable() {
                {
                }

                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }
}
