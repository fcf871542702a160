/*
 * Shows, advances (progress out of total) and hides the progress dialog of one file download.
 */
package com.nd.slp.exam.teacher.biz.download;

public interface IDownloadDialog {
    // 显示下载进度对话框
    public void showDownloagDialog(String fileUrl, String fileName);
    // 隐藏下载对话框
    public void dismissDownLoadDialog();
    // 更新对话框进度条
    public void updateDownloadProgress(long progress, long total);
}
