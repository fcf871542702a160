/*
 * Routes a named call from a web report page to the matching BaseReportPresenter method, passing
 * the params string through unchanged. The two status-change names are always dispatched, and
 * every other name is dispatched only when NetWorkUtil.checkNetWork(true) returns true. Names with
 * no case do nothing.
 */
package com.nd.slp.exam.teacher.utils;

import com.nd.slp.exam.teacher.presenter.BaseReportPresenter;

public class JsCallbackUtil {

    public static void callNative(BaseReportPresenter presenter, String name, String params){
        // The || short-circuits, so the network check is never called for
        // onWebPageLoadingStatusChange or operateStatusChange. For example, openNewTab reaches no
        // presenter method when checkNetWork returns false.
        if ("onWebPageLoadingStatusChange".equals(name) || "operateStatusChange".equals(name)
                || NetWorkUtil.checkNetWork(true)) {
            switch (name) {
                case "openExamQuestions": {
                    presenter.toQuestion(name, params);
                    break;
                }
                case "openNewTab": {
                    presenter.toOpenNewTab(name, params);
                    break;
                }
                case "openStudentsByLevel": {
                    presenter.toStudentsByLevel(name, params);
                    break;
                }
                case "openErrorQuestions":
                case "openErrorQuestionsByQuota": {
                    // Both error-question names share one handler, and this is the only route that
                    // passes the extra true flag.
                    presenter.toErrorQuestion(name, params, true);
                    break;
                }
                case "openLearningResource": {
                    presenter.toOpenLearningResource(name, params);
                    break;
                }
                case "openErrorStudents": {
                    presenter.toErrorQuestionStudents(name, params);
                    break;
                }
                case "openLearningResourcePackageByQuota":
                case "openLearningResourcePackage":
                case "openClassLearningResourcePackageByQuota": {
                    presenter.toLearningResource(name, params);
                    break;
                }
                case "operateStatusChange": {
                    presenter.toChangeOperateStatus(name, params);
                    break;
                }
                case "downloadReport": {
                    presenter.toDownloadReport(name, params);
                    break;
                }
                case "onWebPageLoadingStatusChange": {
                    // Unlike the other cases, only params is forwarded here, not the name.
                    presenter.onWebPageLoadingStatusChange(params);
                    break;
                }
                case "openUnitTextListByCode": {
                    presenter.toRecommendUnittest(name, params);
                    break;
                }
            }
        }
    }
}
