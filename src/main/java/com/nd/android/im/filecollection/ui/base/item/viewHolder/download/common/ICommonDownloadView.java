/*
 * Contract for a list item view: set up, bind an entity, start its download, and release when
 * recycled.
 */
package com.nd.android.im.filecollection.ui.base.item.viewHolder.download.common;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;

/**
 * 文件列表项的展示与下载
 */
public interface ICommonDownloadView {
    void init();

    void setData(ICSEntity data);

    void download();

    void recycled();
}
