package com.nd.android.im.filecollection.ui.collection.item.viewHolder.list;

import android.view.View;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.ui.base.item.viewHolder.download.common.ICommonDownloadView;
import com.nd.android.im.filecollection.ui.collection.item.viewHolder.BaseCollectionViewHolder;

/** Stand-in (maker's file collection UI): a list row shown by its download view; a click downloads or opens. */
public class FileCollectionListViewHolder extends BaseCollectionViewHolder {
    private final ICommonDownloadView downloadView;

    public FileCollectionListViewHolder(View itemView, final ICommonDownloadView downloadView) {
        super(itemView);
        this.downloadView = downloadView;
        downloadView.init();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadView.download();
            }
        });
    }

    @Override
    public void bind(ICSEntity entity) {
        downloadView.setData(entity);
    }
}
