/*
 * Downloads an attachment and opens it, using one shared instance that links a download-manager
 * listener to a progress dialog. init stores the context, initialises the manager and registers
 * the listener again. downloadAttachment then asks a strategy for the file's location and URL. It
 * opens a local copy directly, or starts a remote download behind a dialog. The listener acts only
 * on events whose URL matches the last requested one, ignoring letter case; mFileUrl and
 * mFileFullName are shared between the request and these callbacks, so a newer request replaces
 * the target of any pending events.
 */
package com.nd.android.slp.teacher.biz.download;

import android.content.Context;

import com.nd.android.sdp.dm.DownloadManager;
import com.nd.android.sdp.dm.observer.DownloadObserver;
import com.nd.android.sdp.dm.options.DownloadOptions;
import com.nd.android.sdp.dm.options.DownloadOptionsBuilder;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.utils.FileUtil;
import com.nd.android.slp.teacher.widget.dialog.DownloadDialog;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.android.slp.teacher.widget.toast.ToastManager;

import java.io.File;

/**
 * 下载附件.
 */
public class DownloadBiz implements IDownloadDialog {
    private DownloadDialog mDownloadDialog;
    private static final String TAG = "DownloadBiz";

    private DownloadBiz() {
    }

    private static DownloadBiz instance;

    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static DownloadBiz instance() {
        if (instance == null) {
            instance = new DownloadBiz();
        }
        return instance;
    }

    public void init(Context context) {
        // Unregistering first keeps repeated init calls from leaving the listener registered
        // twice. The context is stored before registerListener because registration passes
        // mContext.
        unRegisterListener();
        LogUtil.e(TAG, "init context=" + context);
        this.mContext = context;
        DownloadManager.INSTANCE.init(context);
        registerListener();
    }

    /**
     * 下载监听
     */
    private Context mContext;
    /**
     * Each callback compares its URL with mFileUrl so that events for other downloads in the same
     * manager are ignored. Both sides are lowercased, so two URLs that differ only in letter case
     * count as the same file.
     */
    private DownloadObserver.OnDownloadLisener mOnDownloadLisener = new DownloadObserver.OnDownloadLisener() {
        @Override
        public void onCancel(String s) {
        }

        @Override
        public void onPause(String s) {
            // A pause of the tracked file is handled like an error: the dialog closes and the
            // failure toast is shown.
            if (mFileUrl.toLowerCase().equals(s.toLowerCase())) {
                if (mContext != null) {
                    dismissDownLoadDialog();
                    ToastManager.getInstance().showToast(mContext, R.string.slp_creativework_download_file_failed);
                }
            }
        }

        @Override
        public void onError(String s, int i) {
            LogUtil.e(TAG, "onError s=" + s + ", i=" + i);
            if (mFileUrl.toLowerCase().equals(s.toLowerCase())) {
                if (mContext != null) {
                    dismissDownLoadDialog();
                    ToastManager.getInstance().showToast(mContext, R.string.slp_creativework_download_file_failed);
                }
            }
        }

        @Override
        public void onComplete(String s) {
            LogUtil.e(TAG, "onComplete s=" + s);
            if (mFileUrl.toLowerCase().equals(s.toLowerCase())) {
                if (mContext != null) {
                    dismissDownLoadDialog();
                    // The saved file's full path is formatted into the success message before the
                    // file is opened with it.
                    ToastManager.getInstance().showToast(mContext, mContext.getString(R.string.slp_creativework_download_file_success_with_dir, mFileFullName));
                    openAttachment(mFileFullName);
                }
            }
        }

        @Override
        public void onProgress(String s, long l, long l1) {
            LogUtil.e(TAG, "onProgress s=" + s + ", progress=" + l);
            if (mFileUrl.toLowerCase().equals(s.toLowerCase())) {
                if (mContext != null) {
                    // The two values are passed through unchanged as newProgress and maxProgress
                    // to the dialog's progress bar.
                    updateDownloadProgress(l, l1);
                }
            }
        }
    };

    /**
     * 注册监听
     */
    public void registerListener() {
        LogUtil.e(TAG, "registerListener");
        DownloadManager.INSTANCE.registerDownloadListener(mContext, mOnDownloadLisener);
    }

    /**
     * 取消监听
     */
    public void unRegisterListener() {
        LogUtil.e(TAG, "unRegisterListener");
        DownloadManager.INSTANCE.unregisterDownloadListener(mOnDownloadLisener);
    }

    /**
     * attachInfo 下载并打开附件
     */
    public void downloadAttachment(int downloadType, String downloadPath, AttachInfo attachInfo) {
        if (attachInfo == null) {
            return;
        }
        // The strategy chosen by downloadType supplies the directory, name, full path and URL. The
        // name and URL are stored before branching so the listener can match later events and
        // knows which file to open on completion.
        BaseStrategy strategy = StrategyFactory.createStrategy(downloadType, downloadPath, attachInfo);
        mFileFullName = strategy.getFileFullName();
        mFileUrl = strategy.getFileUrl();
        if (!strategy.fileExists()) {//远程下载
            // When the network check fails, no dialog opens and no download starts.
            if (NetWorkUtil.checkNetWork(true)) {
                startDownload(strategy.getFilePath(), strategy.getFileName(), strategy.getFileUrl());
            }
        } else {//本地打开
            openAttachment(strategy.getFileFullName());
        }
    }

    /**
     * 文件开始下载
     */
    private String mFileUrl;
    private String mFileFullName;

    public void startDownload(String path, String title, String url) {
        // The dialog is shown before the manager starts, so early progress events find it showing.
        // The directory is created first so the manager has a parent folder to write into.
        showDownloagDialog(url, title);
        DownloadOptions options = new DownloadOptionsBuilder()
                .fileName(title)
                .parentDirPath(path)
                .build();
        initDirs(path);
        DownloadManager.INSTANCE.start(mContext, url, options);
    }

    /**
     * 文件如果不存在，则创建
     */
    private void initDirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 打开附件
     *
     * @param fileFullName
     */
    public void openAttachment(String fileFullName) {
        FileUtil.openFile(mContext, fileFullName);
    }

    /**
     * 显示下载框
     *
     * @param url
     * @param title
     */
    @Override
    public void showDownloagDialog(String url, String title) {
        // Cancelling from the dialog closes it and asks the manager to cancel the URL the dialog
        // was built with. Each call replaces the previous dialog reference.
        mDownloadDialog = new DownloadDialog(mContext, url, title, new DownloadDialog.ICancelCallback() {
            @Override
            public void onCancel(String url) {
                mDownloadDialog.dismiss();
                DownloadManager.INSTANCE.cancel(mContext, url);
            }
        });
        mDownloadDialog.show();
    }

    /**
     * 关闭下载框
     */
    @Override
    public void dismissDownLoadDialog() {
        // Does nothing when no dialog exists yet or it is already hidden, so events that arrive
        // after a cancel or dismiss have no effect.
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
    }

    /**
     * 更新下载进度
     *
     * @param newProgress
     */
    @Override
    public void updateDownloadProgress(long newProgress, long maxProgress) {
        // Progress is dropped while no dialog is showing, using the same guard as
        // dismissDownLoadDialog.
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.updateProgressBar(newProgress, maxProgress);
        }
    }
}
