/*
 * ArrayAdapter over a list or an array that uses the SDK's dropdown-item layout for both the
 * closed spinner and its dropdown rows. Each row shows the item's toString(), so that layout's
 * root must be a TextView, because no text field id is passed.
 */
package com.nd.sdp.slp.sdk.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.nd.app.factory.slp.teacher.R;

import java.util.List;

/**
 * The spinner adapter of the SLP screens: one line of text per item in the SDK's item style.
 */
public class SlpArrayAdapter<T> extends ArrayAdapter<T> {

    public SlpArrayAdapter(Context context, List<T> objects) {
        super(context, R.layout.slp_sdk_spinner_dropdown_item, objects);
    }

    public SlpArrayAdapter(Context context, T[] objects) {
        super(context, R.layout.slp_sdk_spinner_dropdown_item, objects);
    }
}
