package com.nd.module_im.common.widget;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in (maker's IM component): a picture shown through a bubble-shaped mask (the mask drawable). */
public class MaskShapImageView extends ImageView {
    private int maskResource;

    public MaskShapImageView(Context context) {
        super(context);
    }

    public void setMaskImageResource(int resId) {
        maskResource = resId;
        setBackgroundResource(resId);
    }
}
