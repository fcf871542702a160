/*
 * Contract for a web page screen: a presenter supplies a title, a URL and a script bridge, and can
 * later reload the page with a new title and URL.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.slp.exam.teacher.net.js.JsCommonBridge;

public interface ICommonWebView extends IBaseResourceView {

    void initComponent(String title, String url, JsCommonBridge jsBridge);
    /**
     * 刷新
     * @param title 标题
     * @param url 链接
     */
    void refresh(String title, String url);

    void dismissMyLoading();
}
