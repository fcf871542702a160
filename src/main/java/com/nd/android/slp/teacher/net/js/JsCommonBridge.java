package com.nd.android.slp.teacher.net.js;

import android.webkit.JavascriptInterface;

import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

/**
 * Js 通用调用 Native 的接口类
 *
 */

public class JsCommonBridge {

    /**
     * Stays null with the no-argument constructor; callNative then does nothing.
     */
    private JsCallback jsCallback;

    public JsCommonBridge() {
    }

    public JsCommonBridge(JsCallback callback) {
        this.jsCallback = callback;
    }

    /**
     * Js 调用 Native，转交给回调处理
     *
     * @param type       调用类型
     * @param jsonString 调用参数
     */
    @JavascriptInterface
    public void callNative(String type, String jsonString) {
        // Only methods annotated with @JavascriptInterface can be called from page script.
        if (jsCallback != null) {
            jsCallback.callNative(type, jsonString);
        }
    }

    /**
     * JS 请求 Native 检验网络是否联网
     * 若联网则返回 true, 否则返回 false
     *
     * @return 网络状态
     */
    @JavascriptInterface
    public boolean checkNetwork() {
        return NetWorkUtil.checkNetWork(false);
    }

}
