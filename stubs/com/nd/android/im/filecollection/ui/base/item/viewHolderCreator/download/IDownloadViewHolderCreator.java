package com.nd.android.im.filecollection.ui.base.item.viewHolderCreator.download;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in (maker's file collection UI): makes the list rows of a collection. */
public interface IDownloadViewHolderCreator<T> {
    T createViewHolder(Context context, ViewGroup parent);
}
