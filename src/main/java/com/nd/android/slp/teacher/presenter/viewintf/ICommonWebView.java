/*
 * Contract for a generic web page. initComponent receives the URL, title and JsCommonBridge, while
 * refresh takes only the URL and title. dismissMyLoading is declared separately from the inherited
 * loading methods.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.net.js.JsCommonBridge;

public interface ICommonWebView extends IBaseResourceView {
    void initComponent(String url, String title, JsCommonBridge jsCommonBridge);

    void refresh(String url, String title);

    void dismissMyLoading();
}
