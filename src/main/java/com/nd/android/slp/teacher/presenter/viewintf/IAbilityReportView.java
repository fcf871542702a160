/*
 * View contract for a web-based ability report: the page is set up from a URL together with a
 * JsCommonBridge, and it must be able to close its loading indicator.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.net.js.JsCommonBridge;

public interface IAbilityReportView extends IBaseResourceView {

    void initWebView(String url, JsCommonBridge jsCommonBridge);

    @Override
    void dismissLoading();
}
