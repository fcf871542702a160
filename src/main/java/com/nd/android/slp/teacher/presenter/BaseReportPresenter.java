/*
 * Turns calls from a web report page into app actions: opening screens, starting a report
 * download, or showing loading feedback. Each public method takes a call name and a JSON string,
 * parses the JSON with the shared Constant.mapper or with JSONObject, and on success acts through
 * the view's activity, mostly by calling IntentHelp. If parsing throws, the method logs the
 * message and does nothing else. Work that touches the UI is posted to the activity's UI thread.
 * Most methods call getView() without a null check, so a view must be attached when they are
 * called.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.download.DownloadBiz;
import com.nd.android.slp.teacher.biz.download.DownloadConstant;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.entity.params.ClassImproveResourceParams;
import com.nd.android.slp.teacher.entity.params.EnhanResourceParams;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionParams;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.entity.params.QuestionParams;
import com.nd.android.slp.teacher.entity.report.StudentsByLevelInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.smartcan.commons.util.logger.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for report presenters whose view type extends IBaseResourceView; subclasses inherit the
 * handlers as they are and may override the empty loading-status hook.
 */
public abstract class BaseReportPresenter<T extends IBaseResourceView> extends BaseResourcePresenter<T> {

    public void toLearningResource(String method,String params){
        // the parameter type depends on which web call was made
        Object examReportInfo = null;
        try {
            // The call name must be non-null, since equals is called on it directly.
            if(method.equals("openLearningResourcePackageByQuota")){
                examReportInfo = Constant.mapper.readValue(params, ImproveResourceParams.class);
            }else if(method.equals("openClassLearningResourcePackageByQuota")){
                examReportInfo = Constant.mapper.readValue(params, ClassImproveResourceParams.class);
            }else{
                examReportInfo = Constant.mapper.readValue(params, EnhanResourceParams.class);
            }
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        // The name test is repeated here so each cast matches the class parsed above. Any name
        // other than the two quota names falls to the enhancement branch; for example
        // "openClassLearningResourcePackageByQuota" parses ClassImproveResourceParams and opens
        // the class-improve student screen.
        if(examReportInfo!=null){
            if(method.equals("openLearningResourcePackageByQuota")){
                IntentHelp.toImproveResourceActivity(getView().getViewActivity(),(ImproveResourceParams) examReportInfo);
            }else if(method.equals("openClassLearningResourcePackageByQuota")){
                IntentHelp.toClassImproveResourceStudentActivity(getView().getViewActivity(),(ClassImproveResourceParams) examReportInfo);
            } else{
                IntentHelp.toEnhanResourceActivity(getView().getViewActivity(),(EnhanResourceParams) examReportInfo);
            }
        }else {
            // Reached when parsing threw and was logged, or when the mapper returned null for the
            // payload.
            LogUtil.e(TAG,method + " examReportInfo is null!");
        }
    }

    /**
     * The call name is ignored; only the JSON decides what is opened, and a failed parse opens
     * nothing.
     */
    public void toQuestion(String method,String params){
        QuestionParams examReportInfo = null;
        try {
            examReportInfo = Constant.mapper.readValue(params, QuestionParams.class);
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        if(examReportInfo!=null){
            IntentHelp.toExternalQuestionActivity(getView().getViewActivity(),examReportInfo);
        }
    }

    /**
     * isImprove is passed through unchanged to the error-question screen.
     */
    public void toErrorQuestion(String method,String params,boolean isImprove){
        ErrorQuestionParams examReportInfo = null;
        try {
            examReportInfo = Constant.mapper.readValue(params, ErrorQuestionParams.class);
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        if(examReportInfo!=null){
            IntentHelp.toErrorQuestionActivity(getView().getViewActivity(),examReportInfo,isImprove);
        }
    }

    public void toRecommendUnittest(String method,String params){
        BaseReportKnowledgeParams examReportInfo = null;
        try {
            examReportInfo = Constant.mapper.readValue(params, BaseReportKnowledgeParams.class);
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        if(examReportInfo!=null){
            IntentHelp.toRecommendUnittestActivity(getView().getViewActivity(),examReportInfo);
        }
    }

    public void toDownloadReport(String method,String params){
        // The downloader is initialized with the activity before parsing, so this happens even
        // when the payload is invalid.
        DownloadBiz.instance().init(getView().getViewActivity());
        AttachInfo attachInfo = null;
        try {
            attachInfo = Constant.mapper.readValue(params, AttachInfo.class);
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        if(attachInfo!=null){
            // Reports are saved in a "report/" subfolder under the app's local file directory; the
            // final copies let the anonymous Runnable capture them.
            final String downloadPath = Constant.LOCAL_FILE_DIR+"report/";
            final AttachInfo finalAttachInfo = attachInfo;
            // The download is started from the UI thread, not from the thread that delivered the
            // web call.
            getView().getViewActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadBiz.instance().downloadAttachment(DownloadConstant.DOWNLOAD_TYPE_REPORT, downloadPath, finalAttachInfo);
                }
            });
        }
    }

    public void toChangeOperateStatus(String method,String params){
        String status = "";
        try {
            JSONObject jsonObject = new JSONObject(params);
            // getString throws JSONException when "operate_status" is missing, so nothing is
            // posted and the error is only logged.
            status =jsonObject.getString("operate_status");
            final String finalStatus = status;
            getView().getViewActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Runnable runs later, so the view is checked again in case it was
                    // detached in the meantime.
                    if(getView()!=null){
                        // "start" shows the preparing spinner, while "error" and "end" both
                        // dismiss it and differ only in the toast. Any other status matches no
                        // case and changes nothing.
                        switch (finalStatus){
                            case "start":
                                getView().showLoading(R.string.slp_prepare_report);
                                break;
                            case "error":
                                getView().dismissLoading();
                                getView().showToast(R.string.slp_prepare_report_error);
                                break;
                            case "end":
                                getView().dismissLoading();
                                getView().showToast(R.string.slp_prepare_report_success);
                                break;
                        }
                    }
                }
            });
        } catch (JSONException e) {
            LogUtil.e(TAG,e.getMessage());
        }

    }

    /**
     * Opens a generic web screen; both "title" and "href" must be present, because getString
     * throws on a missing key and the catch then skips navigation.
     */
    public void toOpenNewTab(String method,String params){
        String title = "";
        String href = "";
        try {
            JSONObject jsonObject = new JSONObject(params);
            title =jsonObject.getString("title");
            href = jsonObject.getString("href");
            final String finalTitle = title;
            final String finalHref = href;
            // The screen is opened on the UI thread, with the same view check as the status
            // handler.
            getView().getViewActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(getView()!=null){
                        IntentHelp.toCommonWebActivity(getView().getViewActivity(),finalTitle, finalHref);
                    }
                }
            });
        } catch (JSONException e) {
            LogUtil.e(TAG,e.getMessage());
        }
    }

    public void toOpenLearningResource(String method, String params) {
        RecommendResourceInfo resourceInfo = null;
        try {
            resourceInfo = Constant.mapper.readValue(params, RecommendResourceInfo.class);
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        // Nothing opens when the resource has no catalog list or the list is empty. Otherwise only
        // the origin of entry 0 is used; with three catalog entries, the second and third are
        // ignored.
        if(resourceInfo!=null && resourceInfo.getCatalog()!=null && resourceInfo.getCatalog().size()>0) {
            ResourceCatalogInfo selectedCatalogInfo = resourceInfo.getCatalog().get(0);
            IntentHelp.toMicroCourseDetailActivity(getView().getViewActivity(), resourceInfo.getId(), selectedCatalogInfo.getOrigin());
        }

    }

    /**
     * Parses the students linked to an error question and opens their list; a failed parse is only
     * logged.
     */
    public void toErrorQuestionStudents(String method,String params){
        ErrorQuestionStudentsParams examReportInfo = null;
        try {
            examReportInfo = Constant.mapper.readValue(params, ErrorQuestionStudentsParams.class);
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        if(examReportInfo!=null){
            IntentHelp.toErrorQuestionStudentActivity(getView().getViewActivity(),examReportInfo);
        }
    }

    /**
     * Opens the student list for a level, built from the parsed StudentsByLevelInfo.
     */
    public void toStudentsByLevel(String method,String params){
        StudentsByLevelInfo examReportInfo = null;
        try {
            examReportInfo = Constant.mapper.readValue(params, StudentsByLevelInfo.class);
        } catch (IOException e) {
            Logger.e(TAG,e.getMessage());
        }
        if(examReportInfo!=null){
            IntentHelp.toUtsStudentListActivity(getView().getViewActivity(),examReportInfo);
        }
    }

    /**
     * Deliberately empty here; the loading-status payload is ignored unless a subclass overrides
     * this method.
     */
    public void onWebPageLoadingStatusChange(String params){

    }



}
