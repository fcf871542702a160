package com.nd.sdp.android.common.ui.avatar.transformation;

import android.graphics.Bitmap;

/**
 * Stand-in (maker's avatar library): a square avatar: the centre square of the picture.
 */
public class SquareTransformation implements AvatarTransformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }
}
