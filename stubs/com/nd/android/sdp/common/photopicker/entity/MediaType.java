package com.nd.android.sdp.common.photopicker.entity;

/** Stand-in (maker's photo picker): what a picked item is. */
public enum MediaType {
    IMAGE, VIDEO
}
