/*
 * Wraps an attachment bean so a list item can read its picture address.
 */
package com.nd.sdp.slp.sdk.binding.vm;

import android.databinding.BaseObservable;

import com.nd.slp.sdk.networkx.data.AttachmentBean;

/**
 * An attachment (a picture) as a list item shows it.
 */
public class AttachmentModel extends BaseObservable {
    private final AttachmentBean mBean;

    public AttachmentModel(AttachmentBean bean) {
        mBean = bean;
    }

    public String getUrl() {
        // A model built with a null bean yields a null address instead of throwing.
        return mBean == null ? null : mBean.getUrl();
    }
}
