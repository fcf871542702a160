package com.nd.android.im.filecollection.ui.collection.item.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;

/** Stand-in (maker's file collection UI): a row of a collection list. */
public abstract class BaseCollectionViewHolder extends RecyclerView.ViewHolder {
    public BaseCollectionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ICSEntity entity);
}
