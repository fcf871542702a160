/*
 * Binds a file row in the cloud-disk list and drives its download state. After the base class
 * fills the shared fields, setData adds the size label and syncs the status widget with the file's
 * current DownloadProgress. If a transfer is already waiting or running, it re-subscribes to that
 * transfer. download() works as a toggle keyed on that status: it starts or resumes, pauses, or
 * opens the finished file. Subscriptions go into the inherited composite, so recycled() in the
 * base class drops progress updates when the row is reused.
 */
package com.nd.android.im.filecollection.ui.base.item.viewHolder.download.common;

import android.view.View;
import android.widget.TextView;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseFile;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.transferer.download.DownloadProgress;
import com.nd.android.im.filecollection.sdk.transferer.download.common.CommonDownloadException;
import com.nd.android.im.filecollection.ui.base.utils.FileUiUtils;
import com.nd.android.im.filecollection.ui.base.utils.NetWorkUiUtils;
import com.nd.android.im.filecollection.ui.base.utils.ToastUiUtils;
import com.nd.android.im.filecollection.ui.base.widget.DownloadStatusView;
import com.nd.android.sdp.module_file_explorer.utils.FileIconManager;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.urlfactory.image.ImageUrlFactory;
import com.nd.smartcan.content.CsManager;

import nd.sdp.android.im.transmit_sdk.common.enumConst.TransmitStatus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通用网盘文件视图
 * 包含文件下载功能
 */

public class CommonDownloadFileView extends CommonDownloadView {

    /**
     * Updated from getDownloadProgress snapshots, from live onNext events, and from the status the
     * download() branches set.
     */
    protected DownloadStatusView mDownloadStatusView;
    protected TextView mTvSize;

    public CommonDownloadFileView(final View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        // super.init must run first so the shared icon, name, tag, uploader and time views are
        // looked up; the size and status views exist only on file rows.
        super.init();
        mTvSize = (TextView) itemView.findViewById(R.id.tv_size);
        mDownloadStatusView = (DownloadStatusView) itemView.findViewById(R.id.view_download_status);
    }

    @Override
    public void setData(ICSEntity data) {
        super.setData(data);

        // Both helpers read mData, so they run after super.setData has stored it.
        setupSize();
        setupDownloadStatusView();
    }

    @Override
    protected void setupIcon() {
        // The local downloaded file is preferred, and a size-80 image URL for the dentry is the
        // fallback; either is passed with the extension taken from the name.
        String uri = getUri();

        FileIconManager.INSTANCE.setFileIcon(itemView.getContext(), uri, FileUiUtils.getFileExt(mData.getName()), mIvIcon);
    }

    private String getUri() {
        // Assumes mData is a CSBaseFile; any other entity throws ClassCastException here.
        CSBaseFile csBaseFile = (CSBaseFile) mData;
        String localPath = csBaseFile.getDownloadedPath(itemView.getContext());
        if (!FileUiUtils.isFileExist(localPath)) {
            localPath = ImageUrlFactory.downUrl().dentryId(mData.getBeanData().getDentryID())
                    .size(CsManager.CS_FILE_SIZE.SIZE_80.getSize()).url();
        }
        return localPath;
    }

    protected void setupSize() {
        // A non-file entity skips this and leaves whatever size text the reused view already held.
        if (mData instanceof CSBaseFile) {
            CSBaseFile csBaseFile = (CSBaseFile) mData;
            mTvSize.setText(FileUiUtils.getSize(csBaseFile.getSize()));
        }
    }

    protected void setupDownloadStatusView() {
        // Reads a fresh snapshot on every call, which is why onCompleted and onError also call
        // this to redraw the final state.
        DownloadProgress downloadProgress = getDownloadProgress();
        TransmitStatus transmitStatus = downloadProgress.getTransmitStatus();
        int progress = downloadProgress.getProgress();

        mDownloadStatusView.setStatus(transmitStatus);
        mDownloadStatusView.setDownloadProgress(progress);

        // Only live states reattach an observer; STOP, PAUSE, FAIL and SUCCESS just show the
        // stored status and progress.
        if (transmitStatus == TransmitStatus.TRANSMITTING || transmitStatus == TransmitStatus.WAIT) {
            subscribeDownload();
        }
    }

    @Override
    public void download() {
        // This check comes before any branch, so with no network even opening an already finished
        // file is blocked.
        if (!NetWorkUiUtils.isNetWorkAvailable(itemView.getContext())) {
            ToastUiUtils.toast(itemView.getContext(), R.string.cscollection_tips_network_unavailable);
            return;
        }

        DownloadProgress downloadProgress = getDownloadProgress();
        TransmitStatus transmitStatus = downloadProgress.getTransmitStatus();
        int progress = downloadProgress.getProgress();

        // Stopped, paused or failed: subscribe to the download observable and show TRANSMITTING at
        // once at the last progress, e.g. a file paused at 40 shows transmitting at 40 until the
        // first onNext arrives.
        if (transmitStatus == TransmitStatus.STOP || transmitStatus == TransmitStatus.PAUSE
                || transmitStatus == TransmitStatus.FAIL) {
            subscribeDownload();

            mDownloadStatusView.setStatus(TransmitStatus.TRANSMITTING);
            mDownloadStatusView.setDownloadProgress(progress);
        } else if (transmitStatus == TransmitStatus.TRANSMITTING || transmitStatus == TransmitStatus.WAIT) {
            CSBaseFile csBaseFile = (CSBaseFile) mData;
            csBaseFile.pause(itemView.getContext());

            mDownloadStatusView.setStatus(TransmitStatus.PAUSE);
            mDownloadStatusView.setDownloadProgress(progress);
        } else if (transmitStatus == TransmitStatus.SUCCESS) {
            CSBaseFile csBaseFile = (CSBaseFile) mData;
            String localPath = csBaseFile.getDownloadedPath(itemView.getContext());
            if (!FileUiUtils.isFileExist(localPath)) {
                ToastUiUtils.toast(itemView.getContext(), R.string.cscollection_tips_file_not_exist_and_redownload);

                subscribeDownload();

                mDownloadStatusView.setStatus(TransmitStatus.TRANSMITTING);
                mDownloadStatusView.setDownloadProgress(progress);

            } else {
                openFile(localPath);
            }
        }
    }

    /**
     * Protected so subclasses can change how a finished file is opened.
     */
    protected void openFile(String localPath) {
        FileUiUtils.openFile(itemView.getContext(), localPath);
    }

    protected DownloadProgress getDownloadProgress() {
        CSBaseFile csBaseFile = (CSBaseFile) mData;

        return csBaseFile.getDownloadProgress(itemView.getContext());
    }

    protected void subscribeDownload() {
        CSBaseFile csBaseFile = (CSBaseFile) mData;

        // Each call adds another subscriber to the shared composite; work runs on the IO scheduler
        // and callbacks arrive on the main thread so they can touch views.
        mCompositeSubscription.add(
                csBaseFile.getDownloadObservable(itemView.getContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<DownloadProgress>() {
                            {
                            }

                            @Override
                            public void onCompleted() {
                                // Re-reads the stored progress rather than trusting the last event
                                // received.
                                setupDownloadStatusView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // CommonDownloadException gets the plain failure message, while
                                // other errors are passed to the toast together with the message
                                // id.
                                if (e instanceof CommonDownloadException) {
                                    ToastUiUtils.toast(itemView.getContext(), R.string.cscollection_download_failed);
                                } else {
                                    ToastUiUtils.toast(itemView.getContext(), e, R.string.cscollection_download_failed);
                                }

                                setupDownloadStatusView();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(DownloadProgress downloadProgress) {
                                mDownloadStatusView.setStatus(downloadProgress.getTransmitStatus());
                                mDownloadStatusView.setDownloadProgress(downloadProgress.getProgress());
                            }
                        })
        );
    }
}
