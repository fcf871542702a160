package com.nd.sdp.im.editwidget.pickerbar.picker;

import android.app.Activity;

/** Stand-in (maker's edit widgets): the picture picker of the bar. */
public class DefaultImagePicker extends ImagePicker {
    public DefaultImagePicker(Activity activity, ImageInfoProvider provider) {
        super(activity, provider);
    }
}
