/*
 * Uploads a list of local files one at a time to a content storage service and reports either the
 * collected upload results or a failure message through an UploadFilesListener. batchSyncFiles
 * records the file paths, fetches an upload session once if none is held, and starts at position
 * zero. uploadFiles compresses the image, builds a target path from the session's dist path and
 * the current user id, and hands the file to Dentry.upload with a FileUploadListener. Each success
 * callback parses the returned entry, appends a result and advances mUploadPosition before
 * starting the next file, so files go up one after another. On failure the position stays where it
 * is, and retryUpload resumes from that same file using the stored context and list.
 */
package com.nd.android.slp.teacher.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.AttachDentryInfo;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.AttachSessionInfo;
import com.nd.android.slp.teacher.entity.AttachUploadInfo;
import com.nd.android.slp.teacher.helper.CompressImageHelper;
import com.nd.android.slp.teacher.intf.UploadFilesListener;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.smartcan.content.model.Dentry;
import com.nd.smartcan.content.model.ExtendUploadData;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 云端文件存储服务器（Content Service）上传工具,实现：
 *                      1.文件上传处理
 *                      2.可重试
 *                      3.批量上传处理
 *                      4.成功返回上传结果列表,失败输出消息
 *                      5.图片压缩（CompressImageHelper）
 */
public class CsUtil {
    private static final String TAG = "CsManager";

    // 上传接口提供的session,用其获取access_url,dist_path
    private AttachSessionInfo mCsSession = null;
    // 上传接口的结果
    private List<AttachUploadInfo> mAttachUploadInfos;
    // 文件的上传的回调
    private UploadFilesListener mUploadFilesListener;
    // 上下文
    private Context mContext;
    // 要上传的所有文件
    private List<String> mUploadFiles;
    // 上传开始的位置（此位置的文件未上传成功）
    private int mUploadPosition = 0;
    // 压缩目标大小 256K
    private static final int COMP_IMG_SIZE = (1024 * 1024) / 4;

    /**
     * Lazily created shared instance; the public constructor still allows separate instances, each
     * with its own batch state.
     */
    private static CsUtil mCsManager;

    public CsUtil() {
    }

    /**
     * 单例模式，唯一实例
     *
     * @return CsManager
     */
    public static CsUtil getInstance() {
        if (mCsManager == null) {
            mCsManager = new CsUtil();
        }
        return mCsManager;
    }

    /**
     * Clears the session, results, listener, file list and position, so the next batchSyncFiles
     * fetches a new session; mContext is left as it is.
     */
    public void reset() {
        mCsSession = null;
        mAttachUploadInfos = null;
        mUploadFilesListener = null;
        mUploadFiles = null;
        mUploadPosition = 0;
    }

    /**
     * 批量上传文件，失败后可通过retryUpload重试
     *
     * @param context             上下文context
     * @param attachInfos         上传文件列表
     * @param uploadFilesListener 上传回调
     */
    public void batchSyncFiles(final Context context,
                               final List<AttachInfo> attachInfos, UploadFilesListener uploadFilesListener) {
        mContext = context;
        mUploadFilesListener = uploadFilesListener;
        // A null or empty list returns after only the context and listener are stored, so no
        // listener callback fires at all.
        if (attachInfos == null || attachInfos.size() <= 0) {
            return;
        }
        if (mAttachUploadInfos == null) {
            mAttachUploadInfos = new ArrayList<AttachUploadInfo>();
        }
        // Results from an earlier batch are discarded and the position rewinds, so a new batch
        // never mixes with the previous one.
        mAttachUploadInfos.clear();
        mUploadPosition = 0;
        // 拿到所有文件信息
        if (attachInfos != null) {
            // Only the URLs are kept; each may be a local path or an http address, and uploadFiles
            // treats the two differently.
            mUploadFiles = new ArrayList<String>();
            for (AttachInfo attachInfo : attachInfos) {
                mUploadFiles.add(attachInfo.getUrl());
            }
        }
        // 获取一次session,后续只上传文件
        if (mCsSession == null) {
            // The first upload starts only inside onSuccess, after the session is stored, because
            // uploadFiles reads mCsSession for the target path and session id. A null result
            // starts nothing and calls no listener method.
            SlpTeacherNetBiz.getSession(new IBizCallback<AttachSessionInfo>() {
                {
                }

                @Override
                public void onSuccess(AttachSessionInfo result) {
                    if (result != null) {
                        mCsSession = result;
                        uploadFiles(context,
                                attachInfos.get(mUploadPosition).getUrl());
                    }
                }

                @Override
                public void onFailure(int httpCode, String errorCode,
                                      String errorMsg) {
                    Log.d(TAG, "--获取CS服务session失败！");
                    // Session failure goes to getSessionInfoErr rather than uploadFail, so the
                    // caller can tell it apart from a file failure.
                    mUploadFilesListener.getSessionInfoErr(mContext
                            .getResources().getString(
                                    R.string.slp_upload_sessinon_failed));
                }
            });
        } else {
            // A session kept from an earlier unfinished batch is reused; it is cleared only when a
            // batch finishes in onNotifyPostExecute or on reset.
            uploadFiles(context, attachInfos.get(mUploadPosition).getUrl());

        }
    }

    /**
     * 上传多个文件时session使用一次即可。
     *
     * @param context 上下文
     * @param myFile  上传文件的地址
     */
    private void uploadFiles(Context context, final String myFile) {
        // An empty path returns without advancing the position or calling the listener.
        if (TextUtils.isEmpty(myFile)) {
            return;
        }
        // 网络图片无需上传，直接跳过
        if (myFile.startsWith("http")) {
            // Remote files are skipped: the position advances and the next file is processed by
            // recursion, with no result added for them. For example, with an http URL followed by
            // /sd/b.jpg, only b.jpg is uploaded and only its result reaches uploadSuccess; if
            // every entry is remote, uploadSuccess gets an empty list.
            mUploadPosition++;
            if (mUploadFiles == null || mUploadPosition >= mUploadFiles.size()) {
                mUploadFilesListener.uploadSuccess(mAttachUploadInfos);
            } else {
                uploadFiles(mContext, mUploadFiles.get(mUploadPosition));
            }
            return;
        }
        String fileName = getFileName(myFile);
        // The stored name is a random UUID plus the original extension, so files sharing a name
        // still get distinct paths; the real name goes in as the entry name and as OtherName.
        String uuidName = getUUIDName(myFile);
        LogUtil.e("NGW_TEST", "uploadFiles uuidName=" + uuidName);
        // The compressed file, not the original, is what gets uploaded; COMP_IMG_SIZE, 262144
        // bytes, is the target size passed to the helper.
        String compFile = CompressImageHelper.CompressImage(context, myFile,
                COMP_IMG_SIZE);
        Dentry request = new Dentry.DentryBuilder().setName(fileName)
                .setScope(1).build();// CS文件服务器的作用域
        ExtendUploadData extendUploadData = new ExtendUploadData();
        // Target path is dist path, current user id, then the UUID name; for example dist path /d,
        // uid 7 and a.jpg give /d/7/<uuid>.jpg.
        String filePath = mCsSession.getDist_path() + File.separator + CommonBiz.getCurrentUid()
                + File.separator + uuidName;
        extendUploadData.setFilePath(filePath);
        extendUploadData.setOtherName(fileName);

        //监听上传，成功，失败的回调
        FileUploadListener noteFileUploadListener = new FileUploadListener(compFile);

        // With no network, or when the upload call throws DaoException, the failure is reported at
        // once and the position is not advanced, so retryUpload retries this file.
        if (NetWorkUtil.checkNetWork(false)) {
            try {
                // The session id string must be in UUID form; UUID.fromString throws
                // IllegalArgumentException otherwise, and that is not caught here.
                request.upload(compFile, extendUploadData, context, UUID
                        .fromString(mCsSession.getSession_id()), noteFileUploadListener);
            } catch (DaoException e) {
                ThrowableExtension.printStackTrace(e);
                uploadFailed();
            }
        } else {
            uploadFailed();
        }
    }

    /**
     * 上传文件失败时候的提示
     */
    private void uploadFailed(){
        String fileName="";
        // The bounds check keeps a position past the end from indexing the list; the message is
        // the failure text, the file name and the retry prompt joined together.
        if (mUploadPosition < mUploadFiles.size()){
            fileName = getFileName(mUploadFiles.get(mUploadPosition));
        }
        String err = mContext.getResources().getString(
                R.string.slp_upload_img_failed)
                + fileName
                + mContext.getResources().getString(
                R.string.slp_upload_confirm_retry);
        mUploadFilesListener.uploadFail(err);
    }

    /**
     * Resumes at mUploadPosition, the first file not yet uploaded, reusing the context and file
     * list from the last batchSyncFiles; batchSyncFiles must have run first, since mUploadFiles is
     * read without a null check. When the position is past the end nothing is called.
     */
    public void retryUpload(UploadFilesListener uploadFilesListener) {
        mUploadFilesListener = uploadFilesListener;
        if(mUploadPosition<mUploadFiles.size()){
            uploadFiles(mContext, mUploadFiles.get(mUploadPosition));
        }
    }

    private String getFileName(String path) {
        // Returns the last path component, e.g. /sd/a.jpg gives a.jpg.
        File file = new File(path);
        return file.getName();
    }

    // 生成uuid文件名，保留原文件的后缀
    private String getUUIDName(String path) {
        String uuid = UUID.randomUUID().toString();
        // The extension is taken from the first dot of the last path part, so a.tar.gz gives
        // <uuid>.tar.gz, while a name with no dot, or a path without a separator, gives a bare
        // UUID.
        if (path.contains(File.separator)) {
            String[] sepArr = path.split(File.separator);
            String fileName = sepArr[sepArr.length - 1];
            int index = fileName.indexOf(".");
            if (index != -1) {
                uuid = uuid + fileName.substring(index, fileName.length());
            }
        }
        return uuid;
    }

    /**
     * Inner class so it can reach the outer batch state; one instance per file, holding the
     * compressed path, so the name shown in messages and stored as source_file_name comes from
     * that compressed path.
     */
    class FileUploadListener implements IDataProcessListener {
        private static final String TAG = "FileUploadListener";
        private String myFile = null;

        public FileUploadListener(String myFile) {
            this.myFile = myFile;
        }

        //文件开始上传
        @Override
        public void onNotifyBeginExecute(String remoteUrl, String localFilePath,
                                         boolean isDownFile) {
            Log.d(TAG, "--文件【上传开始】：" + myFile);
        }

        /**
         * Progress is not forwarded to the caller.
         */
        @Override
        public void onNotifyProgress(String remoteUrl, String localFilePath,
                                     boolean isDownFile, long progress, long total) {

        }

        //文件上传失败
        @Override
        public void onNotifyPostFail(String remoteUrl, String localFilePath,
                                     boolean isDownFile, Exception e) {
            // A transfer failure leaves the position unchanged so retryUpload can retry this file.
            Log.d(TAG, "--文件【上传失败】：" + myFile);
            String fileName = getFileName(myFile);
            String err = mContext.getResources().getString(
                    R.string.slp_upload_img_failed)
                    + fileName
                    + mContext.getResources().getString(
                    R.string.slp_upload_confirm_retry);
            mUploadFilesListener.uploadFail(err);
        }

        @Override
        public void onNotifyPostExecute(String remoteUrl,
                                        String localFilePath, boolean isDownFile, Object result) {
            Log.d(TAG, "--文件【上传完成】：" + myFile + ", Url=" + remoteUrl);
            // Unknown properties in the response are ignored so extra server fields do not make
            // parsing fail.
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            try {
                // 解析上传返回的文件信息
                Dentry dentry = objectMapper.readValue(result.toString(),
                        Dentry.class);
                AttachUploadInfo attachUploadInfo = new AttachUploadInfo();
                if (dentry != null) {
                    AttachSessionInfo csSession = new AttachSessionInfo();
                    // The download address is derived from the session's upload URL by replacing
                    // every occurrence of "upload" with "download?dentryId=<id>", e.g. .../upload
                    // with id 5 becomes .../download?dentryId=5. A separate session object carries
                    // it, so the shared mCsSession is not altered.
                    String accessUrl = mCsSession.getAccess_url();
                    accessUrl = accessUrl.replace("upload", "download?dentryId="
                            + dentry.getDentryId());
                    csSession.setAccess_url(accessUrl);
                    csSession.setDist_path(mCsSession.getDist_path());
                    csSession.setSession_id(mCsSession.getSession_id());
                    attachUploadInfo.setUpload_session(csSession);
                    attachUploadInfo.setUpload_info(getAttachDetryInfo(dentry));
                    // 源文件名
                    attachUploadInfo.setSource_file_name(getFileName(myFile));
                    mAttachUploadInfos.add(attachUploadInfo);
                }

                // The position advances even when the parsed entry is null, so that file is
                // skipped without a result. After the last file the session is dropped, so the
                // next batch fetches a new one.
                mUploadPosition++;
                if (mUploadPosition < mUploadFiles.size()) {
                    uploadFiles(mContext, mUploadFiles.get(mUploadPosition));
                } else {
                    mCsSession = null;
                    mUploadFilesListener.uploadSuccess(mAttachUploadInfos);
                }

            } catch (IOException e) {
                // A parse failure reports through uploadFail without advancing, so a retry uploads
                // the same file again; this message has no retry prompt.
                Log.e(TAG, e.getMessage());
                String fileName = getFileName(myFile);
                String err = mContext.getResources().getString(
                        R.string.slp_upload_img_failed)
                        + fileName;
                mUploadFilesListener.uploadFail(err);
            }
        }

        /**
         * 设置上传信息
         */
        private AttachDentryInfo getAttachDetryInfo(Dentry dentry) {
            AttachDentryInfo attachDentryInfo = new AttachDentryInfo();
            // dentryId must be present here; INode fields are copied only when the INode exists,
            // and the size is cast to int, which wraps for sizes above 2147483647 bytes.
            attachDentryInfo.setDentry_id(dentry.getDentryId().toString());
            attachDentryInfo.setName(dentry.getName());
            if (dentry.getINode() != null) {
                attachDentryInfo.setMd5(dentry.getINode().getMd5());
                attachDentryInfo.setMime(dentry.getINode().getMIME());
                attachDentryInfo.setSize((int) dentry.getINode().getSize());
            }
            return attachDentryInfo;
        }

    }
}
