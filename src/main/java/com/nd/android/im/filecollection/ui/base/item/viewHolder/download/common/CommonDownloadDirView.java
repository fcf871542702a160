/*
 * Folder row variant of the common download view: it shows a fixed folder icon and makes download
 * a no-op, so tapping a folder row starts no transfer.
 */
package com.nd.android.im.filecollection.ui.base.item.viewHolder.download.common;

import android.view.View;

import com.nd.app.factory.slp.teacher.R;

/**
 * 通用网盘文件夹视图
 */
public class CommonDownloadDirView extends CommonDownloadView {

    public CommonDownloadDirView(View itemView) {
        super(itemView);
    }

    @Override
    protected void setupIcon() {
        mIvIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.clouddisk_icon_folder));
    }

    @Override
    public void download() {
        // do nothing
    }
}
