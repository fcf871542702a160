/*
 * Builds the row holder for the icon-style file collection layout: createViewHolder inflates the
 * checked icon item layout and wraps the view in a GSFileCollectionIconViewHolder, returned as the
 * base collection holder type.
 */
package com.nd.anroid.im.groupshare.ui.collection.item.icon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.im.filecollection.ui.base.item.viewHolderCreator.download.IDownloadViewHolderCreator;
import com.nd.android.im.filecollection.ui.collection.item.viewHolder.BaseCollectionViewHolder;
import com.nd.app.factory.slp.teacher.R;

/**
 * @Title：图标ViewHolderCreator
 */
public class GSFileCollectionIconViewHolderCreator implements IDownloadViewHolderCreator<BaseCollectionViewHolder> {
    public GSFileCollectionIconViewHolderCreator() {
    }

    @Override
    public BaseCollectionViewHolder createViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller attaches
        // the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_icon_checked, parent, false);
        return new GSFileCollectionIconViewHolder(view);
    }
}
