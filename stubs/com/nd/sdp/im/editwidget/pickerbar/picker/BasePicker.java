package com.nd.sdp.im.editwidget.pickerbar.picker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/** Stand-in (maker's edit widgets): a button of the picker bar and what it does. */
public abstract class BasePicker implements View.OnClickListener {
    protected final Activity mActivity;
    private final String label;

    protected BasePicker(Activity activity, String label) {
        mActivity = activity;
        this.label = label;
    }

    public View createView() {
        TextView view = new TextView(mActivity);
        view.setText(label);
        view.setPadding(24, 16, 24, 16);
        view.setOnClickListener(this);
        return view;
    }

    /** Takes a result meant for this picker. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
