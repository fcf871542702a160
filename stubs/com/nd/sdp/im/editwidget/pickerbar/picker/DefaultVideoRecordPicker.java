package com.nd.sdp.im.editwidget.pickerbar.picker;

import android.app.Activity;

/** Stand-in (maker's edit widgets): the video recorder of the bar. */
public class DefaultVideoRecordPicker extends VideoRecordPicker {
    public DefaultVideoRecordPicker(Activity activity, IVideoRecordInfoProvider provider) {
        super(activity, provider);
    }
}
