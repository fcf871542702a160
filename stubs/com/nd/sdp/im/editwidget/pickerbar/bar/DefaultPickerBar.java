package com.nd.sdp.im.editwidget.pickerbar.bar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nd.sdp.im.editwidget.pickerbar.picker.BasePicker;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (maker's edit widgets): a row of picker buttons; results go to every picker. */
public class DefaultPickerBar extends LinearLayout {
    private final List<BasePicker> pickers = new ArrayList<>();

    public DefaultPickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addPicker(BasePicker picker) {
        pickers.add(picker);
        addView(picker.createView());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BasePicker picker : pickers) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
