/*
 * Builds the row holder for the list-style file collection layout: createViewHolder inflates the
 * checked list item layout, wraps that view in a GSCommonDownloadFileView for download display,
 * and passes both to FileCollectionListViewHolder.
 */
package com.nd.anroid.im.groupshare.ui.collection.item.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.im.filecollection.ui.base.item.viewHolder.download.common.ICommonDownloadView;
import com.nd.android.im.filecollection.ui.base.item.viewHolderCreator.download.IDownloadViewHolderCreator;
import com.nd.android.im.filecollection.ui.collection.item.viewHolder.BaseCollectionViewHolder;
import com.nd.android.im.filecollection.ui.collection.item.viewHolder.list.FileCollectionListViewHolder;
import com.nd.anroid.im.groupshare.ui.base.GSCommonDownloadFileView;
import com.nd.app.factory.slp.teacher.R;

/**
 * @Title：列表ViewHolderCreator
 */
public class GSFileCollectionListViewHolderCreator implements IDownloadViewHolderCreator<BaseCollectionViewHolder> {
    public GSFileCollectionListViewHolderCreator() {
    }

    @Override
    public BaseCollectionViewHolder createViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the holder's owner
        // attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_checked, parent, false);
        // The download view and the holder are both built over this one inflated view.
        ICommonDownloadView downloadView = new GSCommonDownloadFileView(view);
        return new FileCollectionListViewHolder(view, downloadView);
    }
}
