package com.nd.anroid.im.groupshare.ui.base;

import android.view.View;

import com.nd.android.im.filecollection.ui.base.item.viewHolder.download.common.CommonDownloadFileView;

/** Stand-in (maker's group share UI): the row view of a group's shared file. */
public class GSCommonDownloadFileView extends CommonDownloadFileView {
    public GSCommonDownloadFileView(View itemView) {
        super(itemView);
    }
}
