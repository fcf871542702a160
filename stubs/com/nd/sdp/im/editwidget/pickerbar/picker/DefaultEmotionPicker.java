package com.nd.sdp.im.editwidget.pickerbar.picker;

import android.app.Activity;
import android.view.View;

/** Stand-in (maker's edit widgets): the emotion button of the bar; the caller opens its panel. */
public class DefaultEmotionPicker extends BasePicker {
    /** What the emotion button asks of its caller. */
    public interface EmotionEventProvider {
        void onClickOnEmotionPicker(View v);
    }

    private final EmotionEventProvider mProvider;

    public DefaultEmotionPicker(Activity activity, EmotionEventProvider provider) {
        super(activity, "表情");
        mProvider = provider;
    }

    @Override
    public void onClick(View v) {
        mProvider.onClickOnEmotionPicker(v);
    }
}
