/*
 * View contract for a web-based exam report. Setup receives the report parameters together with a
 * JsCommonBridge, and loadWebView receives the parameters again to load the page.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.net.js.JsCommonBridge;

public interface IExamReportView extends IBaseResourceView {

    void initComponent(ReportParamInfo reportParams , JsCommonBridge jsCommonBridge);
    void loadWebView(ReportParamInfo reportParams);

    /**
     * Redeclared with the same signature as in IBaseView; one implementation covers both.
     */
    @Override
    void dismissLoading();
}
