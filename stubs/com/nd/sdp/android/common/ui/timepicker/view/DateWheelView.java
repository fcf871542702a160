package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;

import java.util.Calendar;

/**
 * Stand-in (maker's common UI time picker): year, month and day wheels side by side; the day
 * wheel follows the length of the month picked.
 */
public class DateWheelView extends LinearLayout implements IWheelView {
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;

    public DateWheelView(Context context, Calendar date) {
        super(context);
        setOrientation(HORIZONTAL);
        int year = date.get(Calendar.YEAR);
        mYear = wheel(context, R.id.wv_year, year - 10, year + 10, year);
        mMonth = wheel(context, R.id.wv_month_of_year, 1, 12, date.get(Calendar.MONTH) + 1);
        mDay = wheel(context, R.id.wv_day_of_month, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        mYear.setOnValueChangedListener(fitDays);
        mMonth.setOnValueChangedListener(fitDays);
    }

    private NumberPicker wheel(Context context, int id, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setId(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public TimePickerResult getDateResult() {
        return new TimePickerResult(mYear.getValue(), mMonth.getValue(), mDay.getValue());
    }
}
