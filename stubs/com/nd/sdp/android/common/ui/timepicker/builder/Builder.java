package com.nd.sdp.android.common.ui.timepicker.builder;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.sdp.android.common.ui.timepicker.view.DateWheelView;
import com.nd.sdp.android.common.ui.timepicker.view.TimePickerDialog;

import java.util.Calendar;

/**
 * Stand-in (maker's common UI time picker): builds a date picker dialog that starts on a given
 * date.
 */
public class Builder {
    private Calendar mCurrentDate = Calendar.getInstance();

    public static Builder withDate() {
        return new Builder();
    }

    public Builder setCurrentDate(Calendar calendar) {
        mCurrentDate = calendar;
        return this;
    }

    public TimePickerDialog buildDialog(Context context) {
        DateWheelView wheels = new DateWheelView(context, mCurrentDate);
        return new TimePickerDialog(new MaterialDialog.Builder(context).customView(wheels, false));
    }
}
