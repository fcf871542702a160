/*
 * Maps a callback method name to one BaseReportPresenter handler and passes the raw params string
 * through unchanged. Every method except the loading-status and operate-status notifications is
 * dropped when checkNetWork reports no network. Unrecognized names do nothing.
 */
package com.nd.android.slp.teacher.utils;

import com.nd.android.slp.teacher.presenter.BaseReportPresenter;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

/**
 * 将H5页面的回调分发到报告presenter。
 */
public class JsCallbackUtil {

	public JsCallbackUtil() {
	}

	/**
	 * presenter must be non-null for any recognized name; a null method passes the network test
	 * and then throws NullPointerException at the switch.
	 */
	public static void callNative(BaseReportPresenter presenter, String method, String params) {
		// 除加载状态与操作状态变化外，其余回调都需要网络
		if (!"onWebPageLoadingStatusChange".equals(method)
				&& !"operateStatusChange".equals(method)
				&& !NetWorkUtil.checkNetWork(true)) {
			// An offline call is dropped here without being queued or retried.
			return;
		}

		switch (method) {
			// Both names share one handler, which receives the name and a true flag.
			case "openErrorQuestions":
			case "openErrorQuestionsByQuota":
				presenter.toErrorQuestion(method, params, true);
				break;
			case "openErrorStudents":
				presenter.toErrorQuestionStudents(method, params);
				break;
			// Three resource-package names share toLearningResource, which is passed the exact
			// name.
			case "openLearningResourcePackage":
			case "openLearningResourcePackageByQuota":
			case "openClassLearningResourcePackageByQuota":
				presenter.toLearningResource(method, params);
				break;
			case "openNewTab":
				presenter.toOpenNewTab(method, params);
				break;
			case "openLearningResource":
				presenter.toOpenLearningResource(method, params);
				break;
			case "openStudentsByLevel":
				presenter.toStudentsByLevel(method, params);
				break;
			case "downloadReport":
				presenter.toDownloadReport(method, params);
				break;
			case "operateStatusChange":
				presenter.toChangeOperateStatus(method, params);
				break;
			// Unlike the other handlers, this one receives only params, not the method name.
			case "onWebPageLoadingStatusChange":
				presenter.onWebPageLoadingStatusChange(params);
				break;
			case "openExamQuestions":
				presenter.toQuestion(method, params);
				break;
			case "openUnitTextListByCode":
				presenter.toRecommendUnittest(method, params);
				break;
			// Unknown names are ignored without error.
			default:
				break;
		}
	}
}
