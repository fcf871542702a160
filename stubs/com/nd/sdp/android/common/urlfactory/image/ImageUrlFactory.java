package com.nd.sdp.android.common.urlfactory.image;

import android.net.Uri;

import com.nd.smartcan.content.CsManager;

/**
 * Stand-in (maker's URL factory): builds content-service image addresses: a download address by
 * dentry id, or an existing address, with the size and the format asked for as query values.
 */
public class ImageUrlFactory {
    private final Uri.Builder builder;

    private ImageUrlFactory(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("no image url");
        }
        builder = Uri.parse(url).buildUpon();
    }

    public static ImageUrlFactory appendUpon(String url) {
        return new ImageUrlFactory(url);
    }

    public static Down downUrl() {
        return new Down();
    }

    public ImageUrlFactory size(int size) {
        builder.appendQueryParameter("size", String.valueOf(size));
        return this;
    }

    /** Asks for the image in the format its file extension names. */
    public ImageUrlFactory ext() {
        builder.appendQueryParameter("ext", "jpg");
        return this;
    }

    public String url() {
        return builder.build().toString();
    }

    /** A download address, once its dentry id is given. */
    public static class Down {
        public ImageUrlFactory dentryId(String dentryId) {
            return new ImageUrlFactory(CsManager.getDownCsUrlByRangeDen(dentryId));
        }
    }
}
