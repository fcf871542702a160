/*
 * Uploads a batch of attachment files one at a time through a content-service session and reports
 * either the collected upload records or an error message to an UploadFilesListener.
 * batchSyncFiles records the file URLs, fetches a session on an io thread when none is cached, and
 * then hands the file at mUploadPosition to uploadFiles. Local paths are compressed by
 * ImageOptimizeCmd and then uploaded, while http(s) URLs are skipped. FileUploadListener parses
 * each finished upload, records it, advances the position and calls uploadFiles again until the
 * list ends. All of this shares mutable instance fields, so one instance handles one batch at a
 * time, and retryUpload resumes at the file that last failed.
 */
package com.nd.slp.faq.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.slp.faq.baselibrary.SessionRequestService;
import com.nd.slp.faq.baselibrary.model.AttachDentryInfo;
import com.nd.slp.faq.baselibrary.model.AttachSessionInfo;
import com.nd.slp.faq.baselibrary.model.AttachUploadInfo;
import com.nd.slp.faq.baselibrary.widget.UploadFilesListener;
import com.nd.smartcan.content.model.Dentry;
import com.nd.smartcan.content.model.ExtendUploadData;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CsUtil{

    private static final String TAG = "CsManager";
    /**
     * 256 * 1024 = 262144, passed unchanged as the size argument of
     * CompressImageHelper.CompressImage.
     */
    private static final int COMP_IMG_SIZE = 256 * 1024;

    /**
     * Created on the first getInstance call; the constructor is public too, so other instances
     * with their own state can exist.
     */
    private static CsUtil mCsManager;

    /**
     * Cached across calls so a batch reuses one session; cleared by reset and after the last file
     * of a batch uploads successfully.
     */
    private AttachSessionInfo mCsSession = null;
    private UploadFilesListener mUploadFilesListener;
    private Context mContext;
    private List<String> mUploadFiles;
    /**
     * Index into mUploadFiles of the file in progress; it only advances on a successful or skipped
     * upload, so a retry repeats the failed file.
     */
    private int mUploadPosition = 0;
    /**
     * Filled in upload order and handed to uploadSuccess as this same list object, which the next
     * batchSyncFiles clears, so callers holding it see it emptied.
     */
    private List<AttachUploadInfo> mAttachUploadInfos;

    public static CsUtil getInstance(){
        if(mCsManager == null){
            mCsManager = new CsUtil();
        }
        return mCsManager;
    }

    public CsUtil(){

    }

    /**
     * Keeps mContext; everything else returns to its initial state, so the next batch fetches a
     * new session.
     */
    public void reset(){
        mCsSession = null;
        mAttachUploadInfos = null;
        mUploadFilesListener = null;
        mUploadFiles = null;
        mUploadPosition = 0;
    }

    public void batchSyncFiles(final Context context,
                               final List<AttachmentBean> attachInfos,
                               UploadFilesListener uploadFilesListener){
        mContext = context;
        mUploadFilesListener = uploadFilesListener;

        // The listener and context are stored even for an empty list, but no callback fires in
        // that case.
        if(attachInfos == null || attachInfos.size() == 0){
            return;
        }

        if(mAttachUploadInfos == null){
            mAttachUploadInfos = new ArrayList<>();
        }
        // The list is reused rather than replaced, and the position is reset so a new batch always
        // starts at its first file.
        mAttachUploadInfos.clear();
        mUploadPosition = 0;

        if(attachInfos != null){
            mUploadFiles = new ArrayList<>();
            for(AttachmentBean attachInfo : attachInfos){
                mUploadFiles.add(attachInfo.getUrl());
            }
        }

        if(mCsSession == null){
            // Only reached when no session is cached; a session fetch failure goes to
            // getSessionInfoErr and no upload starts.
            SessionRequestService service =
                    RequestClient.buildService(context, SessionRequestService.class);
            Observable<AttachSessionInfo> observable = service.getSession();
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AttachSessionInfo>(){
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "--获取CS服务session失败！");
                            mUploadFilesListener.getSessionInfoErr(
                                    mContext.getResources().getString(R.string.slp_upload_sessinon_failed));
                        }

                        @Override
                        public void onNext(AttachSessionInfo sessionInfo) {

                            if(sessionInfo != null){
                                mCsSession = sessionInfo;
                                // mUploadPosition is 0 here, so this starts with the first
                                // attachment.
                                uploadFiles(context,
                                        attachInfos.get(mUploadPosition).getUrl());
                            }
                        }
                    });
        }else{
            uploadFiles(context, attachInfos.get(mUploadPosition).getUrl());
        }
    }

    private void uploadFiles(final Context context, final String myFile){
        // A null or empty path does nothing and fires no callback, so the batch stops at that
        // entry.
        if(!TextUtils.isEmpty(myFile)){
            // The prefix check also matches https URLs; such entries are treated as already
            // uploaded.
            if (!myFile.startsWith("http")) {
                new ImageOptimizeCmd(context, myFile).post(new CommandCallback<String>() {

                    @Override
                    public void onSuccess(String compFile) {

                        // The display name comes from the original path, while the stored name is
                        // a random UUID with the same extension.
                        String fileName = getFileName(myFile);
                        String uuidName = getUUIDName(myFile);
                        Dentry request = new Dentry.DentryBuilder().
                                setName(fileName)
                                .setScope(1)
                                .build();

                        ExtendUploadData extendUploadData = new ExtendUploadData();
                        StringBuilder sb = new StringBuilder();
                        // Remote path is dist_path/uid/uuidName, e.g. "dist/42/<uuid>.jpg" for
                        // "/sdcard/pic.jpg" and user 42; the uid is -1 when no user info is
                        // available.
                        sb.append(mCsSession.getDist_path()).append(File.separator)
                                .append(CurrentUserBiz.getCurrentUid()).append(File.separator).append(uuidName);
                        extendUploadData.setFilePath(sb.toString());
                        extendUploadData.setOtherName(fileName);

                        FileUploadListener noteFileUploadListener = new FileUploadListener(compFile);
                        // Without a network the current file is reported as failed and the
                        // position stays put, so retryUpload can resume it.
                        if (NetWorkUtil.checkNetWork(false)) {
                            try {
                                request.upload(compFile, extendUploadData, context,
                                        UUID.fromString(mCsSession.getSession_id()), noteFileUploadListener);
                            } catch (DaoException e) {
                                e.printStackTrace();
                                // The upload call itself failed before any listener callback, so
                                // the failure is reported here instead.
                                uploadFailed();
                            }
                        } else {
                            uploadFailed();
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        uploadFailed();
                    }
                });

            }else{
                // Remote files are already uploaded; skip to the next one
                mUploadPosition++;
                if (mUploadFiles != null && mUploadPosition < mUploadFiles.size()) {
                    uploadFiles(mContext, mUploadFiles.get(mUploadPosition));
                } else {
                    mUploadFilesListener.uploadSuccess(mAttachUploadInfos);
                }
            }
        }
    }

    private void uploadFailed(){
        // The name stays empty when the position is past the end of the list.
        String fileName = "";
        if(mUploadPosition < mUploadFiles.size()) {
            fileName = getFileName(mUploadFiles.get(mUploadPosition));
        }
        // The message is the failed-upload text, then the file name, then the retry prompt.
        String err = mContext.getResources().getString(R.string.slp_upload_img_failed)
                + fileName
                + mContext.getResources().getString(R.string.slp_upload_confirm_retry);
        mUploadFilesListener.uploadFail(err);
    }

    public void retryUpload(UploadFilesListener uploadFilesListener){
        // Reuses the stored context, file list and session; nothing happens when the position is
        // already past the last file.
        mUploadFilesListener = uploadFilesListener;
        if(mUploadPosition < mUploadFiles.size()) {
            uploadFiles(mContext, mUploadFiles.get(mUploadPosition));
        }
    }

    /**
     * One instance per uploaded file; myFile is the compressed file path, which is used for log
     * lines and error names.
     */
    class FileUploadListener implements IDataProcessListener {
        private static final String TAG = "FileUploadListener";

        private String myFile = null;

        public FileUploadListener(String file) {
            myFile = file;
        }

        @Override
        public void onNotifyBeginExecute(String remoteUrl, String localFilePath, boolean isDownFile) {
            Log.d(TAG, "--文件【上传开始】：" + myFile);
        }

        @Override
        public void onNotifyProgress(String remoteUrl, String localFilePath, boolean isDownFile, long progress, long total) {
        }

        @Override
        public void onNotifyPostFail(String remoteUrl, String localFilePath, boolean isDownFile, Exception e) {
            Log.d(TAG, "--文件【上传失败】：" + myFile);
            String fileName = getFileName(myFile);
            String err = mContext.getResources().getString(R.string.slp_upload_img_failed)
                    + fileName
                    + mContext.getResources().getString(R.string.slp_upload_confirm_retry);
            mUploadFilesListener.uploadFail(err);
        }

        @Override
        public void onNotifyPostExecute(String remoteUrl, String localFilePath, boolean isDownFile, Object result) {
            Log.d(TAG, "--文件【上传完成】：" + myFile + ", Url=" + remoteUrl);
            // Unknown properties are ignored so extra fields in the upload result do not make
            // parsing fail.
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            try {
                Dentry dentry = objectMapper.readValue(result.toString(), Dentry.class);

                AttachUploadInfo attachUploadInfo = new AttachUploadInfo();
                // A null result is not recorded but still advances to the next file.
                if(dentry != null){
                    AttachSessionInfo csSession = new AttachSessionInfo();
                    String accessUrl = mCsSession.getAccess_url();
                    // String.replace changes every "upload" in the URL, e.g. ".../upload" becomes
                    // ".../download?dentryId=abc" for dentry id abc.
                    accessUrl = accessUrl.replace("upload", "download?dentryId=" + dentry.getDentryId());
                    csSession.setAccess_url(accessUrl);
                    csSession.setDist_path(mCsSession.getDist_path());
                    csSession.setSession_id(mCsSession.getSession_id());

                    attachUploadInfo.setUpload_session(csSession);
                    attachUploadInfo.setUpload_info(getAttachDetryInfo(dentry));
                    attachUploadInfo.setSource_file_name(getFileName(myFile));
                    mAttachUploadInfos.add(attachUploadInfo);
                }

                mUploadPosition++;
                if (mUploadPosition < mUploadFiles.size()) {
                    uploadFiles(mContext, mUploadFiles.get(mUploadPosition));
                } else {
                    // Clearing the session makes the next batch request a fresh one.
                    mCsSession = null;
                    mUploadFilesListener.uploadSuccess(mAttachUploadInfos);
                }

            } catch (IOException e) {
                Log.e(TAG, e.getMessage());

                String fileName = getFileName(myFile);
                String err = mContext.getResources().getString(R.string.slp_upload_img_failed) + fileName;
                mUploadFilesListener.uploadFail(err);
            }

        }

        /**
         * When the INode is null, md5, mime and size stay unset; the size is cast from long to
         * int.
         */
        private AttachDentryInfo getAttachDetryInfo(Dentry dentry){
            AttachDentryInfo attachDentryInfo = new AttachDentryInfo();
            attachDentryInfo.setDentry_id(dentry.getDentryId().toString());
            attachDentryInfo.setName(dentry.getName());
            if(dentry.getINode() != null) {
                attachDentryInfo.setMd5(dentry.getINode().getMd5());
                attachDentryInfo.setMime(dentry.getINode().getMIME());
                attachDentryInfo.setSize((int) dentry.getINode().getSize());
            }
            return attachDentryInfo;
        }
    }

    /**
     * Returns the last path segment, e.g. "pic.jpg" for "/sdcard/a/pic.jpg".
     */
    private String getFileName(String path){
        File file = new File(path);
        return file.getName();
    }

    // Random name that keeps the original file's extension
    private String getUUIDName(String path){
        String uuid = UUID.randomUUID().toString();
        if(path.contains(File.separator)){
            String[] sepArr = path.split(File.separator);
            String fileName = sepArr[sepArr.length - 1];
            // The extension starts at the first dot, so "a.tar.gz" gives "<uuid>.tar.gz"; a path
            // without a separator, such as "pic.jpg", gets the bare UUID.
            int index = fileName.indexOf(".");
            if(index != -1){
                uuid = uuid + fileName.substring(index, fileName.length());
            }
        }
        return uuid;
    }

    /**
     * execute returns the path of the compressed copy, which reaches onSuccess as compFile and is
     * what gets uploaded.
     */
    class ImageOptimizeCmd extends RequestCommand<String> {
        private Context context;
        private String filePath;

        public ImageOptimizeCmd(Context context, String filePath) {
            this.context = context;
            this.filePath = filePath;
        }

        @Override
        public String execute() throws Exception {
            return CompressImageHelper.CompressImage(context, filePath, COMP_IMG_SIZE);
        }
    }
}
