/*
 * A WebView whose JavaScript and DOM storage are switched on in every constructor, so a view built
 * from code and one inflated from XML get the same settings.
 */
package com.nd.android.slp.teacher.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView of the H5 screens, with JavaScript and DOM storage on for their pages and bridges.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * This annotation only silences the lint warning about enabling JavaScript; it does not change
     * behaviour.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
