/*
 * Submits a student's offline-stored exam answers on the IntentService worker thread, one intent
 * at a time, either for one question or for every stored answer of an exam session. For each
 * answer it loads the locked answer through the offline answer manager. It then uploads local
 * attachment files or spoken-answer recordings to content storage and rewrites the answer to refer
 * to them. Finally it submits the answer through the request service with a blocking call. Success
 * deletes the locked answer file; a failure restores it and records the question id and an error
 * code in a result bean, which is broadcast only for multi-question submissions. Upload info is
 * fetched on first use and cached for the rest of the service's life.
 */
package com.nd.slp.student.exam.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.sdk.networkx.ErrorResponseBean;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamAnswerAttachmentDataItemBean;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamUploadInfoBean;
import com.nd.slp.student.exam.network.data.SpokenUserAnswerData;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.CSClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 单题提交和多题提交共用服务；
 */
public class ExamPostAnswerService extends IntentService {
    private static final String TAG = ExamPostAnswerService.class.getSimpleName();
    /**
     * Extra key holding the serializable ExamOfflineAnswerIntentBean; intents without it are
     * ignored.
     */
    public static final String ARG_INTENT_KEY = "OFFLINE_ANSWER_INTENT";

    private ExamRequestService mRequestService;
    /**
     * Fetched on the first upload and reused for later uploads until onDestroy clears it; both the
     * upload path and the download-URL service name are derived from its path.
     */
    private ExamUploadInfoBean mExamUploadInfoBean;
    private ExamOfflineAnswerManager offlineManager;
    /**
     * Passed as the scope argument of every CSClient upload.
     */
    private static final int CS_CLIENT_SCOPE = 1;

    public ExamPostAnswerService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        super.onCreate();
        mRequestService = RequestClient.buildService(getApplicationContext(), ExamRequestService.class);
        offlineManager = ExamOfflineAnswerManager.getInstance(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || !intent.hasExtra(ARG_INTENT_KEY)) {
            return;
        }
        // Starts as all-successful and is only flipped by failures, so an empty answer list is
        // still reported as success.
        PostAnswerReceiverIntentBean receiverIntentBean = new PostAnswerReceiverIntentBean(true, null, null);
        ExamOfflineAnswerIntentBean intentBean = (ExamOfflineAnswerIntentBean) intent.getExtras().getSerializable
                (ARG_INTENT_KEY);
        List<ExamOfflineAnswerIntentBean> allAnswerIntentBeans = new ArrayList<>();
        //提交多题
        if (TextUtils.isEmpty(intentBean.getQuestionId())) {
            // An empty question id means every stored answer of this exam and session is
            // submitted.
            allAnswerIntentBeans = getAllAnswerIntentBean(intentBean.getExamId(), intentBean.getExamSessionId());
        } else {
            //提交单题
            allAnswerIntentBeans.add(intentBean);
        }
        /**
         * 如果提交有网络，lock文件里有数据，则直接提交数据；
         * 如果提交无网络，lock文件有多道题，则所有题目都提交失败，向广播接收器发送失败信息；
         */
        if (SlpNetworkManager.isNetwrokEnable(this) && !allAnswerIntentBeans.isEmpty()) {
            // Network availability is checked once before the loop; the same check is repeated
            // inside only to pick the error code after a failure.
            for (ExamOfflineAnswerIntentBean answerIntentBean : allAnswerIntentBeans) {
                //获取答案；
                CombinePostAnswerBean combinePostAnswerBean = offlineManager.getCombinePostAnswerBean(answerIntentBean);
                // An answer the manager cannot combine is skipped without being counted as a
                // failure.
                if (combinePostAnswerBean == null) {
                    continue;
                }
                ExamAnswerBean answerBean = combinePostAnswerBean.getAnswerBean();
                boolean isUploadSuccessful;
                try {
                    // The question bean must be attached before its question type is read below.
                    answerBean.setQuestionBean(combinePostAnswerBean.getQuestionBean());
                    if (SlpExamConstant.ELearningQuestionType.SPOKEN == answerBean.getQuestionBean().getQuestion_type()) {
                        //口语机评题上传处理；
                        isUploadSuccessful = uploadSpokenAnswer(answerBean, answerIntentBean);
                    } else {
                        //上传附件(若需要)
                        isUploadSuccessful = uploadAttachment(answerBean.getSparseArrayAttachmentDataItem(), answerIntentBean);
                    }
                    if (!isUploadSuccessful) {
                        offlineManager.restoreLockedAnswerFile(answerIntentBean);
                        receiverIntentBean.setAllAnswerPostSuccessful(false);
                        receiverIntentBean.setErrorQuestionId(answerBean.getId());
                        if (!SlpNetworkManager.isNetwrokEnable(this)) {
                            receiverIntentBean.setErrorCode("LOCAL/NETWORK_INVALID");
                        } else {
                            receiverIntentBean.setErrorCode("LOCAL/UPLOAD_EXAM_ATTACHMENT_ERROR");
                        }
                        // In multi-question mode the first failure stops the loop, so the
                        // broadcast carries that question's error; in single mode the list has one
                        // entry, so continue just ends the loop.
                        if (TextUtils.isEmpty(intentBean.getQuestionId())) {
                            break;
                        } else {
                            continue;
                        }
                    }
                    // Spoken answers were already rewritten in place by uploadSpokenAnswer, so
                    // only other types copy the new attachment ids into the answer.
                    if (SlpExamConstant.ELearningQuestionType.SPOKEN != answerBean.getQuestionBean().getQuestion_type()) {
                        //替换附件ID, 生成了一个Post用的answerBean；答案有附件ID后；
                        answerBean.setAttachmentDataItemBean2Answer();
                    }
                    List<ExamAnswerBean> answerBeanList = new ArrayList<>();
                    answerBeanList.add(answerBean);
                    //进行提交
                    Call<Void> call = mRequestService.putExamAnswers(answerIntentBean.getExamId(), answerIntentBean
                            .getExamSessionId(), answerBeanList);
                    // Blocking execute is acceptable here because onHandleIntent runs off the main
                    // thread.
                    Response<Void> response = call.execute();
                    ResponseBody errorBody = response.errorBody();
                    // Retrofit fills errorBody only for non-2xx responses, so a non-null body
                    // marks a server-side rejection.
                    if (response == null || errorBody != null) {
                        offlineManager.restoreLockedAnswerFile(answerIntentBean);
                        receiverIntentBean.setAllAnswerPostSuccessful(false);
                        receiverIntentBean.setErrorQuestionId(answerBean.getId());
                        if (!SlpNetworkManager.isNetwrokEnable(this)) {
                            receiverIntentBean.setErrorCode("LOCAL/NETWORK_INVALID");
                        } else {
                            // The server error JSON is parsed and its code forwarded; if Gson
                            // yields null, for example for an empty body, a local error code is
                            // used instead.
                            String strErrBody = errorBody.string();
                            ErrorResponseBean errorResponseBean = new Gson().fromJson(strErrBody,
                                    ErrorResponseBean.class);
                            if (errorResponseBean != null) {
                                receiverIntentBean.setErrorCode(errorResponseBean.getCode());
                            } else {
                                receiverIntentBean.setErrorCode("LOCAL/POST_ANSWER_ERROR");
                            }
                        }
                        if (TextUtils.isEmpty(intentBean.getQuestionId())) {
                            break;
                        } else {
                            continue;
                        }
                    }
                    // Reached only when both the upload and the submission succeeded.
                    offlineManager.deleteLockedAnswerFile(answerIntentBean);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    offlineManager.restoreLockedAnswerFile(answerIntentBean);
                    receiverIntentBean.setAllAnswerPostSuccessful(false);
                    receiverIntentBean.setErrorQuestionId(answerBean.getId());
                    receiverIntentBean.setErrorCode(!SlpNetworkManager.isNetwrokEnable(this)
                            ? "LOCAL/NETWORK_INVALID" : "LOCAL/POST_ANSWER_ERROR");
                    if (TextUtils.isEmpty(intentBean.getQuestionId())) {
                        break;
                    }
                }
            }
        } else if (!SlpNetworkManager.isNetwrokEnable(this) && !allAnswerIntentBeans.isEmpty()) {
            receiverIntentBean.setAllAnswerPostSuccessful(false);
            receiverIntentBean.setErrorQuestionId(allAnswerIntentBeans.get(0).getQuestionId());
            receiverIntentBean.setErrorCode("LOCAL/NETWORK_INVALID");
        }
        // Single-question submissions send no broadcast.
        if (TextUtils.isEmpty(intentBean.getQuestionId())) {
            Intent receiverIntent = PostAnswerReceiver.getIntent(receiverIntentBean);
            sendBroadcast(receiverIntent);
        }
    }


    /**
     * Walks every position's attachment list and uploads only local files; empty URLs and ones
     * starting with "http" count as already uploaded. A failed upload does not stop the loop. For
     * example, one http item, one local success and one local failure give two uploads and a false
     * result, with only the successful item's id replaced by its dentry id.
     */
    private boolean uploadAttachment(SparseArray<List<ExamAnswerAttachmentDataItemBean>> sparseArray, ExamOfflineAnswerIntentBean
            intentBean) {
        boolean isSuccessful = true;
        for (int i = 0; i < sparseArray.size(); i++) {
            int position = sparseArray.keyAt(i);
            List<ExamAnswerAttachmentDataItemBean> list = sparseArray.get(position);
            for (ExamAnswerAttachmentDataItemBean item : list) {
                if (TextUtils.isEmpty(item.getUrl()) || item.getUrl().startsWith("http")) {
                    continue;
                }
                Dentry dentry = executeUpload(item.getUrl(), intentBean);
                if (dentry != null) {
                    item.setId(dentry.getDentryId().toString());
                } else {
                    isSuccessful = false;
                }
            }
        }

        return isSuccessful;
    }

    private boolean uploadSpokenAnswer(ExamAnswerBean answerBean, ExamOfflineAnswerIntentBean intentBean) {
        // The spoken answer JSON is the first element of ss, so ss must not be empty.
        String strSpokenAnswer = answerBean.getSs().get(0);
        if (!TextUtils.isEmpty(strSpokenAnswer)) {
            SpokenUserAnswerData answerData = new Gson().fromJson(strSpokenAnswer, SpokenUserAnswerData.class);
            JsonObject attachments = answerData.getAttachments();
            // Each attachment is deserialized, edited and serialized back into its entry, which
            // updates the JsonObject inside answerData before answerData is written back to ss.
            for (Map.Entry<String, JsonElement> entry : attachments.entrySet()) {
                SpokenUserAnswerData.Attachment attachment = new Gson().fromJson(entry.getValue(), SpokenUserAnswerData
                        .Attachment.class);
                if (!TextUtils.isEmpty(attachment.getContent())) {
                    // A case-insensitive http prefix means the recording is already remote;
                    // clearing content leaves only its URL.
                    if (attachment.getContent().toLowerCase().startsWith("http")) {
                        //修改后只保存url即可；
                        attachment.setContent("");
                        entry.setValue(new Gson().fromJson(new Gson().toJson(attachment), JsonElement.class));
                        continue;
                    }
                    Dentry dentry = executeUpload(attachment.getContent(), intentBean);
                    if (dentry == null) {
                        // The first failed upload aborts the method before ss is rewritten.
                        return false;
                    }
                    // The service name is the first path segment; a leading separator makes split
                    // return an empty first element, so the second is used, e.g. "/exam/abc" gives
                    // "", "exam", "abc" and then "exam".
                    String serviceName = mExamUploadInfoBean.getPath().split(File.separator)[0];
                    if (TextUtils.isEmpty(serviceName)) {
                        serviceName = mExamUploadInfoBean.getPath().split(File.separator)[1];
                    }
                    try {
                        // The uploaded file's download URL replaces the local content in the
                        // attachment.
                        String url = CSClient.getDownloadUrlByPath(serviceName, dentry.getPath(), 0, null, null,
                                null);
                        attachment.setContent("");
                        attachment.setUrl(url);
                        entry.setValue(new Gson().fromJson(new Gson().toJson(attachment), JsonElement.class));
                        Log.d(TAG, entry.getValue().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            // Writes the rewritten spoken answer back as JSON so the submission carries the remote
            // URLs.
            answerBean.getSs().set(0, new Gson().toJson(answerData, SpokenUserAnswerData.class));
            return true;
        }
        // An empty spoken answer has nothing to upload and counts as success.
        return true;
    }

    /**
     * Returns null when upload info cannot be fetched or the upload throws; callers treat null as
     * a failed upload.
     */
    private Dentry executeUpload(String fileName, ExamOfflineAnswerIntentBean intentBean) {
        Dentry dentry = null;
        // If the fetch fails the field stays null and the next call tries again.
        if (mExamUploadInfoBean == null) {
            mExamUploadInfoBean = getExamUploadInfoBean(intentBean);
        }
        if (mExamUploadInfoBean != null) {
            IGetSession iGetSession = new ExamGetSessionImpl(mExamUploadInfoBean);
            String serviceName = mExamUploadInfoBean.getPath();
            // Same first-segment rule as in uploadSpokenAnswer, chosen by prefix, e.g. "svc/a/b"
            // gives "svc" and "/svc/a/b" gives "svc".
            if (serviceName.startsWith(File.separator)) {
                serviceName = serviceName.split(File.separator)[1];
            } else {
                serviceName = serviceName.split(File.separator)[0];
            }
            // The remote name is the upload path, a random UUID and the local extension, e.g. path
            // "/svc/x" with file "rec.mp3" gives "/svc/x/<uuid>.mp3", so separate uploads do not
            // collide.
            String remoteDstPath = mExamUploadInfoBean.getPath() + File.separator + UUID
                    .randomUUID
                            () + getFileType(fileName);
            String tag = "slp_exam";
            try {
                dentry = CSClient.uploadSync(serviceName, fileName,
                        remoteDstPath, tag, CS_CLIENT_SCOPE, null, iGetSession);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dentry;
    }

    private ExamUploadInfoBean getExamUploadInfoBean(ExamOfflineAnswerIntentBean intentBean) {
        Call<ExamUploadInfoBean> uploadInfo = mRequestService.getUploadInfo(intentBean.getExamId(), intentBean
                .getExamSessionId());
        ExamUploadInfoBean bean;
        try {
            // Retrofit returns a null body for non-2xx responses, so a rejected request gives null
            // just like an IOException.
            bean = uploadInfo.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * Builds one intent bean per stored answer name for the exam session.
     */
    private List<ExamOfflineAnswerIntentBean> getAllAnswerIntentBean(String examId, String examSessionId) {
        ExamOfflineAnswerManager offlineAnswerManager = ExamOfflineAnswerManager.getInstance(this);
        List<String> offlineAnswers = offlineAnswerManager.getOfflineAnswersOfExam(examId, examSessionId);
        List<ExamOfflineAnswerIntentBean> subAnswerIntentBeans = new ArrayList<>();
        for (String s : offlineAnswers) {
            // The question id is the text after the first "_SLP_" marker, with a ".lock" suffix
            // removed so locked and unlocked files map to the same id, e.g. "x_SLP_q1.lock" gives
            // "q1".
            String questionId = s.split("_SLP_")[1];
            if (questionId.endsWith(".lock")) {
                questionId = questionId.substring(0, questionId.length() - ".lock".length());
            }
            subAnswerIntentBeans.add(new ExamOfflineAnswerIntentBean
                    (examId, examSessionId, questionId));

        }
        return subAnswerIntentBeans;
    }

    /**
     * When there is no separator, lastIndexOf returns -1, so the whole name is returned.
     */
    private String getShortName(String fileName) {
        return fileName.substring(fileName.lastIndexOf(File.separator) + 1);
    }

    /**
     * Takes the extension with its dot from the short name only, so "/sd/a.b/rec.amr" gives
     * ".amr", while "/sd/a.b/rec" gives "" because the dotted directory is ignored.
     */
    private String getFileType(String fileName) {
        String shortFileName = getShortName(fileName);
        return shortFileName.contains(".") ? shortFileName.substring(shortFileName.lastIndexOf(".")) : "";
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Drops the cached upload info and service references once the intent queue has been
        // processed.
        mExamUploadInfoBean = null;
        mRequestService = null;
        offlineManager = null;
        super.onDestroy();
    }
}
