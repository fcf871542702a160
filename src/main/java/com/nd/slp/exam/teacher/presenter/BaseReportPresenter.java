/*
 * Turns events from a report web page into native actions. Each public handler takes a type string
 * and a JSON payload, parses the payload with Constant.mapper or org.json, and then opens the
 * matching screen through IntentHelp, starts a download, or updates the loading UI. If parsing
 * fails, the error is logged and the action is dropped, so nothing opens. Handlers that post work
 * to the activity's UI thread check getView() again inside the runnable, because the view may
 * detach before it runs. None of the handlers shown reads the type argument.
 */
package com.nd.slp.exam.teacher.presenter;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.download.DownloadBiz;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.entity.AttachInfo;
import com.nd.slp.exam.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionParams;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.slp.exam.teacher.entity.params.QuestionParams;
import com.nd.slp.exam.teacher.entity.report.StudentsByLevelInfo;
import com.nd.slp.exam.teacher.entity.resource.RecommendResourceInfo;
import com.nd.slp.exam.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IBaseResourceView;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.logger.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseReportPresenter<T extends IBaseResourceView> extends BaseResourcePresenter<T>{

    /**
     * Sends type and json unparsed to the app-factory event bus as a MapScriptable under the event
     * name onLearningResourceJSCallBack, so listeners receive both strings as they came.
     */
    public void toLearningResource(String type, String json) {
        MapScriptable table = new MapScriptable();
        table.put("type", type);
        table.put("json", json);
        AppFactory.instance().getIApfEvent().triggerEvent(getView().getViewActivity(), "onLearningResourceJSCallBack" , table);
    }

    /**
     * If the JSON cannot be read into QuestionParams, the IOException is logged and params stays
     * null, so no screen opens and the caller is not told.
     */
    public void toQuestion(String type, String json) {
        QuestionParams params = null;
        try {
            params = Constant.mapper.readValue(json, QuestionParams.class);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        if(params != null) {
            IntentHelp.toExternalQuestionActivity(getView().getViewActivity(), params);
        }
    }

    /**
     * Parses the same way as toQuestion; fromExternal is passed to IntentHelp unchanged.
     */
    public void toErrorQuestion(String type, String json, boolean fromExternal) {
        ErrorQuestionParams params = null;
        try {
            params = Constant.mapper.readValue(json, ErrorQuestionParams.class);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        if(params != null) {
            IntentHelp.toErrorQuestionActivity(getView().getViewActivity(), params, fromExternal);
        }
    }

    public void toRecommendUnittest(String type, String json) {
        BaseReportKnowledgeParams params = null;
        try {
            params = Constant.mapper.readValue(json, BaseReportKnowledgeParams.class);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        if(params != null) {
            IntentHelp.toRecommendUnittestActivity(getView().getViewActivity(), params);
        }
    }

    public void toDownloadReport(String type, String json) {
        // Runs before parsing, so the download helper is initialised even when the payload turns
        // out to be invalid.
        DownloadBiz.instance().init(getView().getViewActivity());
        AttachInfo attachInfo = null;
        try {
            attachInfo = Constant.mapper.readValue(json, AttachInfo.class);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        if(attachInfo != null) {
            // Reports are saved in a "report/" subfolder of LOCAL_FILE_DIR.
            final String downloadPath = Constant.LOCAL_FILE_DIR + "report/";
            // This copy exists because attachInfo is reassigned inside the try block, so it is not
            // effectively final and the anonymous Runnable cannot capture it.
            final AttachInfo finalAttachInfo = attachInfo;

            getView().getViewActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadBiz.instance().downloadAttachment(2, downloadPath, finalAttachInfo);
                }
            });
        }

    }

    /**
     * Drives the loading dialog from operate_status. "start" shows the preparing dialog; "error"
     * and "end" dismiss it and show a failure or success toast; any other value is ignored. If the
     * key is missing, getString throws a JSONException before anything is posted, and it is only
     * logged.
     */
    public void toChangeOperateStatus(String type, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String status = jsonObject.getString("operate_status");

            getView().getViewActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable runs later, so the view may have detached in the meantime;
                    // without this check getView() could return null here.
                    if(getView() != null) {
                        switch (status) {
                            case "start":
                                getView().showLoading(R.string.slp_te_prepare_report);
                                break;
                            case "error":
                                getView().dismissLoading();
                                getView().showToast(R.string.slp_te_prepare_report_error);
                                break;
                            case "end":
                                getView().dismissLoading();
                                getView().showToast(R.string.slp_te_prepare_report_success);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * Both title and href must be present. If either is missing, a JSONException is thrown before
     * the runnable is posted, so no web page opens.
     */
    public void toOpenNewTab(String type, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String title = jsonObject.getString("title");
            final String href = jsonObject.getString("href");

            getView().getViewActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(getView() != null) {
                        IntentHelp.toCommonWebActivity(getView().getViewActivity(), title, href);
                    }
                }
            });
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    public void toOpenLearningResource(String type, String json) {
        RecommendResourceInfo resInfo = null;
        try {
            resInfo = Constant.mapper.readValue(json, RecommendResourceInfo.class);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        // Only the first catalog entry is used, and its origin is passed with the resource id; a
        // missing or empty catalog opens nothing.
        if(resInfo != null && resInfo.getCatalog() != null && resInfo.getCatalog().size() > 0) {
            ResourceCatalogInfo catalogInfo = resInfo.getCatalog().get(0);
            IntentHelp.toMicroCourseDetailActivity(getView().getViewActivity(), resInfo.getId(), catalogInfo.getOrigin());
        }
    }

    /**
     * 打开错题详情列表
     * @param type
     * @param json
     */
    public void toErrorQuestionStudents(String type, String json) {
        ErrorQuestionStudentsParams params = null;
        try {
            params = Constant.mapper.readValue(json, ErrorQuestionStudentsParams.class);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        if(params != null) {
            IntentHelp.toErrorQuestionStudentActivity(getView().getViewActivity(), params);
        }
    }
    /**
     * Does nothing here; subclasses can override it to react to page-loading status.
     */
    public void onWebPageLoadingStatusChange(String json){}
    /**
     * Parses the payload into StudentsByLevelInfo and opens the student list screen; an unreadable
     * payload is logged and ignored.
     */
    public void toStudentsByLevel(String type, String json) {
        StudentsByLevelInfo params = null;
        try {
            params = Constant.mapper.readValue(json, StudentsByLevelInfo.class);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        if(params != null) {
            IntentHelp.toUtsStudentListActivity(getView().getViewActivity(), params);
        }
    }
}
