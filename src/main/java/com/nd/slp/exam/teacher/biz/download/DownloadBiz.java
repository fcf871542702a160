/*
 * Downloads an attachment and opens it, showing a progress dialog while the download runs.
 * downloadAttachment asks a strategy for the local path and URL; a file already on disk is opened
 * at once, otherwise startDownload shows the dialog, creates the folder and hands the URL to the
 * shared DownloadManager. The single registered listener receives download events, keeps only
 * those whose URL matches the last requested one, and drives the dialog, the toasts and the
 * opening of the finished file. init must run first so the context and listener are in place.
 */
package com.nd.slp.exam.teacher.biz.download;

import android.content.Context;

import com.nd.android.sdp.dm.DownloadManager;
import com.nd.android.sdp.dm.observer.DownloadObserver;
import com.nd.android.sdp.dm.options.DownloadOptions;
import com.nd.android.sdp.dm.options.DownloadOptionsBuilder;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.AttachInfo;
import com.nd.slp.exam.teacher.utils.FileUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;
import com.nd.slp.exam.teacher.widget.dialog.DownloadDialog;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;

import java.io.File;

public class DownloadBiz implements IDownloadDialog {
    private static final String TAG = "DownloadBiz";

    /**
     * Lazily created on the first instance() call; this one object holds the context, dialog and
     * last requested file for the whole app.
     */
    private static DownloadBiz instance;
    private Context mContext;
    private DownloadDialog mDownloadDialog;
    /**
     * Set by downloadAttachment and read by the listener callbacks; each new request overwrites
     * both fields, so only the latest download is followed.
     */
    private String mFileFullName;
    private String mFileUrl;

    private DownloadBiz() {
    }

    public static DownloadBiz instance() {
        if (instance == null) {
            instance = new DownloadBiz();
        }
        return instance;
    }

    public void init(Context context) {
        // Removing the listener before registering it again keeps repeated init calls from leaving
        // the same listener registered twice, and moves it to the new context.
        unRegisterListener();
        LogUtil.e(TAG, "init context=" + context);
        mContext = context;
        DownloadManager.INSTANCE.init(context);
        registerListener();
    }

    public void registerListener() {
        LogUtil.e(TAG, "registerListener");
        DownloadManager.INSTANCE.registerDownloadListener(mContext, mOnDownloadLisener);
    }

    public void unRegisterListener() {
        LogUtil.e(TAG, "unRegisterListener");
        DownloadManager.INSTANCE.unregisterDownloadListener(mOnDownloadLisener);
    }

    /**
     * 下载并打开附件方法
     *
     * @param downloadType 下载并打开附件的类型
     * @param downloadPath 附件的文件路径
     * @param attachInfo   附件信息
     */
    public void downloadAttachment(int downloadType, String downloadPath, AttachInfo attachInfo) {
        if (attachInfo != null) {
            // The strategy turns downloadType, downloadPath and attachInfo into the folder, file
            // name, full local path and remote URL used below.
            BaseStrategy strategy = StrategyFactory.createStrategy(downloadType, downloadPath, attachInfo);
            mFileFullName = strategy.getFileFullName();
            mFileUrl = strategy.getFileUrl();
            //判断本地是否存在该文件
            if (!strategy.fileExists()) {
                //本地不存在该路径的文件，下载并打开加载提示框
                if(NetWorkUtil.checkNetWork(true)) {
                    // Runs only when the local file is missing and the network check passes;
                    // otherwise nothing happens and no dialog is shown.
                    startDownload(strategy.getFilePath(), strategy.getFileName(), strategy.getFileUrl());
                }
            } else {
                //文件存在,直接打开
                openAttachment(strategy.getFileFullName());
            }
        }
    }

    public void startDownload(String filePath, String fileName, String fileUrl) {
        // The dialog is shown before the download starts, so the first progress events already
        // find it showing.
        showDownloagDialog(fileUrl, fileName);

        DownloadOptions options = new DownloadOptionsBuilder()
                .fileName(fileName)
                .parentDirPath(filePath)
                .build();
        // The parent folder is created before start so the download has a directory to write into.
        initDirs(filePath);
        DownloadManager.INSTANCE.start(mContext, fileUrl, options);
    }

    private void initDirs(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void openAttachment(String fileName) {
        FileUtil.openFile(mContext, fileName);
    }

    @Override
    public void showDownloagDialog(String mFileUrl, String fileName) {
        // Each call builds a new dialog and replaces the field; its cancel button closes it and
        // cancels the download by the URL the dialog was given.
        mDownloadDialog = new DownloadDialog(mContext, mFileUrl, fileName, new DownloadDialog.ICancelCallback() {
            @Override
            public void onCancel(String url) {
                mDownloadDialog.dismiss();
                DownloadManager.INSTANCE.cancel(mContext, url);
            }
        });
        mDownloadDialog.show();
    }

    @Override
    public void dismissDownLoadDialog() {
        // Checking isShowing makes late callbacks harmless once the user has closed the dialog.
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
    }

    @Override
    public void updateDownloadProgress(long progress, long total) {
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.updateProgressBar(progress, total);
        }
    }

    /**
     * One listener object per singleton, so unRegisterListener and registerListener always refer
     * to the same instance.
     */
    private DownloadObserver.OnDownloadLisener mOnDownloadLisener = new DownloadObserver.OnDownloadLisener() {
        @Override
        public void onCancel(String url) {

        }

        @Override
        public void onPause(String url) {
            // URLs are compared ignoring case, so "A/File.PDF" matches "a/file.pdf"; events for
            // other downloads fall through. A pause is reported to the user as a failed download.
            if (mFileUrl.toLowerCase().equals(url.toLowerCase()) && mContext != null) {
                dismissDownLoadDialog();
                ToastManager.getInstance().showToast(mContext, R.string.slp_te_creativework_download_file_failed);
            }
        }

        @Override
        public void onComplete(String url) {
            LogUtil.e(TAG, "onComplete s=" + url);
            if (mFileUrl.toLowerCase().equals(url.toLowerCase())) {
                if (mContext != null) {
                    dismissDownLoadDialog();
                    // The success message is formatted with the full local path, and the file is
                    // then opened from that same path.
                    ToastManager.getInstance().showToast(mContext, mContext.getString(R.string.slp_te_creativework_download_file_success_with_dir, mFileFullName));
                    openAttachment(mFileFullName);
                }
            }
        }

        @Override
        public void onError(String url, int code) {
            LogUtil.e(TAG, "onError s=" + url + ", i=" + code);
            if (mFileUrl.toLowerCase().equals(url.toLowerCase())) {
                if (mContext != null) {
                    dismissDownLoadDialog();
                    ToastManager.getInstance().showToast(mContext, R.string.slp_te_creativework_download_file_failed);
                }
            }
        }

        @Override
        public void onProgress(String url, long progress, long total) {
            LogUtil.e(TAG, "onProgress s=" + url + ", progress=" + progress);
            // Only progress of the followed download reaches the dialog, and only while the dialog
            // is showing.
            if (mFileUrl.toLowerCase().equals(url.toLowerCase())) {
                if (mContext != null) {
                    updateDownloadProgress(progress, total);
                }
            }
        }
    };
}
