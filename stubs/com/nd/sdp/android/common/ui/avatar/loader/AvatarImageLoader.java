package com.nd.sdp.android.common.ui.avatar.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;

/**
 * Stand-in (maker's avatar library): loads an avatar picture into a view, cut to its shape, with
 * the place holder until it comes.
 */
public class AvatarImageLoader {

    public void loadImage(Context context, String url, Drawable placeHolder, ImageView view, final AvatarTransformation transformation) {
        Glide.with(context).load(url).asBitmap().placeholder(placeHolder).error(placeHolder).into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource == null ? null : transformation.transform(resource));
            }
        });
    }
}
