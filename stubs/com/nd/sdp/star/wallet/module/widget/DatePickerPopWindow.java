package com.nd.sdp.star.wallet.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

/**
 * Stand-in (maker's wallet component): a drop-down that picks a year and month.
 */
public class DatePickerPopWindow extends PopupWindow {
    final NumberPicker year;
    final NumberPicker month;

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, String dateText);
    }

    private DatePickerPopWindow(final Builder builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = button(context, builder.cancelText, builder.cancelColor, builder.buttonTextSize);
        Button confirm = button(context, builder.confirmText, builder.confirmColor, builder.buttonTextSize);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        LinearLayout pickers = new LinearLayout(context);
        year = new NumberPicker(context);
        year.setMinValue(builder.minYear);
        year.setMaxValue(builder.maxYear);
        month = new NumberPicker(context);
        month.setMinValue(1);
        month.setMaxValue(12);
        String[] selected = builder.selectedDate == null ? new String[0] : builder.selectedDate.split("-");
        if (selected.length >= 2) {
            year.setValue(Integer.parseInt(selected[0]));
            month.setValue(Integer.parseInt(selected[1]));
        }
        pickers.addView(year, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(month, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(pickers);
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int m = month.getValue();
                builder.listener.onDatePicked(year.getValue(), m, year.getValue() + "-" + (m < 10 ? "0" + m : "" + m));
            }
        });
    }

    private static Button button(Context context, String text, int color, int size) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(size);
        return button;
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String confirmText = "";
        private String cancelText = "";
        private int buttonTextSize = 16;
        private int viewTextSize = 25;
        private int confirmColor = Color.BLACK;
        private int cancelColor = Color.BLACK;
        private int minYear = 1970;
        private int maxYear = 2100;
        private String selectedDate;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setConfirmText(String text) { confirmText = text; return this; }

        public Builder setCancelText(String text) { cancelText = text; return this; }

        public Builder setButtonTextSize(int size) { buttonTextSize = size; return this; }

        public Builder setViewTextSize(int size) { viewTextSize = size; return this; }

        public Builder setConfirmColor(int color) { confirmColor = color; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setMinYear(int year) { minYear = year; return this; }

        public Builder setMaxYear(int year) { maxYear = year; return this; }

        public Builder setSelectedDate(String date) { selectedDate = date; return this; }

        public DatePickerPopWindow build() {
            return new DatePickerPopWindow(this);
        }
    }
}
