package com.nd.android.sdp.common.photopicker.entity;

/** Stand-in (maker's photo picker): a picked item: its file and kind. */
public interface IPickerData {
    String getPath();

    MediaType getMediaType();
}
