package com.nd.sdp.android.uc.client.util;

import java.io.OutputStream;

import retrofit.mime.TypedOutput;

/**
 * Stand-in (maker's UC REST client): an empty JSON body.
 */
public class EmptyOutput implements TypedOutput {
    public static final EmptyOutput INSTANCE = new EmptyOutput();

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "application/json";
    }

    @Override
    public long length() {
        return 0;
    }

    @Override
    public void writeTo(OutputStream out) {
    }
}
