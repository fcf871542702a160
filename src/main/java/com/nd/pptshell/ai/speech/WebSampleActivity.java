/*
 * Activity that shows a local sample page in a WebView and exposes a SpeechJsLoader to the page's
 * JavaScript under the name speech_test, destroying both when the activity ends.
 */
package com.nd.pptshell.ai.speech;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.nd.app.factory.slp.teacher.R;

public class WebSampleActivity extends Activity {

    private WebView mWebView;
    private SpeechJsLoader mSpeechJsLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_val_web_demo);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mSpeechJsLoader = new SpeechJsLoader(mWebView, "callJs");
        // The interface is added before loadUrl so that the object exists when the page's scripts
        // first run.
        mWebView.addJavascriptInterface(mSpeechJsLoader, "speech_test");
        mWebView.loadUrl("file:///android_asset/sample/speech-test-sapmle.html");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is released before the WebView it was given.
        if (mSpeechJsLoader != null) {
            mSpeechJsLoader.destroy();
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
    }


}
