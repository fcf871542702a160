package com.nd.sdp.android.common.ui.avatar.transformation;

import android.graphics.Bitmap;

/**
 * Stand-in (maker's avatar library): the shape an avatar is cut to.
 */
public interface AvatarTransformation {
    Bitmap transform(Bitmap source);
}
