/*
 * Exposes two methods to WebView JavaScript through @JavascriptInterface. callNative forwards its
 * name and callback arguments to the JsCallback given at construction, and does nothing when none
 * was given. checkNetwork returns NetWorkUtil.checkNetWork(false).
 */
package com.nd.slp.exam.teacher.net.js;

import android.webkit.JavascriptInterface;

import com.nd.slp.exam.teacher.utils.NetWorkUtil;

/**
 * js通用bridge
 *
 *
 */
public class JsCommonBridge {
    private JsCallback jsCallback;

    public JsCommonBridge(){

    }

    public JsCommonBridge(JsCallback callback) {
        jsCallback = callback;
    }

    @JavascriptInterface
    public void callNative(String callName, String callBack) {
        if (jsCallback != null) {
            jsCallback.callNative(callName, callBack);
        }
    }

    @JavascriptInterface
    public boolean checkNetwork() {
        return NetWorkUtil.checkNetWork(false);
    }

}
