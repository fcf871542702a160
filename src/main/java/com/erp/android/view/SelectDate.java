/*
 * Activity that lets the user pick a date and, unless hidden, an hour and a quarter-hour minute,
 * using three wheels. The date wheel lists days starting 30 days before today, and all wheels are
 * positioned from the required "time" extra. Each wheel change rebuilds a Date from the three
 * selections and shows it in the top text. Confirm returns that text as the "time" result extra,
 * and back just finishes.
 */
package com.erp.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.erp.android.common.BaseActivity;
import com.nd.app.factory.slp.teacher.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import nd.erp.android.control.NDButton;
import nd.erp.android.control.wheel.ArrayWheelAdapter;
import nd.erp.android.control.wheel.OnWheelChangedListener;
import nd.erp.android.control.wheel.WheelView;

//选择时间
public class SelectDate extends BaseActivity {

    private TextView txtShowTime;
    private WheelView dateWheel;
    private WheelView hourWheel;
    private WheelView minuWheel;
    private NDButton btnBack;
    private NDButton btnConfirm;
    private ArrayList<String> datesList;
    private ArrayList<String> hoursList;
    private ArrayList<String> minusList;
    private boolean hideHHMM;

    public SelectDate() {
    }

    @Override
    protected void onBeforeCreate(Bundle savedInstanceState) {
        // initControls fills these three lists, and later lookups index into them by wheel
        // position.
        datesList = new ArrayList<String>();
        hoursList = new ArrayList<String>();
        minusList = new ArrayList<String>();

    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.erp_library_activity_select_date);
        Drawable bgColor = getResources().getDrawable(R.drawable.bgColor);
        getWindow().setBackgroundDrawable(bgColor);

        // findControls must run first so initControls has views to fill and wire.
        findControls();

        initControls();
    }

    /**
     * 查找控件
     */
    private void findControls() {
        txtShowTime = (TextView) findViewById(R.id.selectDate_showTimeBar);
        dateWheel = (WheelView) findViewById(R.id.selectDate_date);
        hourWheel = (WheelView) findViewById(R.id.selectDate_hour);
        minuWheel = (WheelView) findViewById(R.id.selectDate_minu);
        btnBack = (NDButton) findViewById(R.id.selectDate_btnCancel);
        btnConfirm = (NDButton) findViewById(R.id.selectDate_btnConfirm);

        // Both buttons share text color, icon gap and text size; only icon and label differ.
        btnConfirm.setIconResID(R.drawable.erp_library_save_icon);
        btnConfirm.setTextColor(getResources().getColor(R.color.text_color_light));
        btnConfirm.setGap(17.0F);
        btnConfirm.setTextSize(15.0F);
        btnConfirm.setText(getString(R.string.erp_library_confirm));
        btnBack.setIconResID(R.drawable.erp_library_cancel);
        btnBack.setTextColor(getResources().getColor(R.color.text_color_light));
        btnBack.setGap(17.0F);
        btnBack.setTextSize(15.0F);
        btnBack.setText(getString(R.string.erp_library_cancel));
    }

    /**
     * 初始化控件
     */
    private void initControls() {

        //生成日期列表
        Date date = new Date();
        // setDate is lenient, so going 30 days back from an early day of the month rolls into the
        // previous month.
        date.setDate(date.getDate() - 30);
        // 30*12+13 = 373 consecutive days: today minus 30 at i=0, today at i=30, today plus 342 at
        // i=372. Each is formatted yyyy-MM-dd by the sdf field, whose initializer has already run
        // at construction.
        for (int i = 0; i < 30 * 12 + 13; i++) {
            datesList.add(sdf.format(date));
            date.setDate(date.getDate() + 1);
        }
        dateWheel.setCyclic(true);
        dateWheel.setViewAdapter(new DateArrayAdapter(SelectDate.this, datesList.toArray(new String[30 * 12 + 13]), 0));
        dateWheel.addChangingListener(wheelChangedListener);

        //生成小时列表
        DecimalFormat df = new DecimalFormat("00");
        // Two-digit hours 00 to 23, so the df.format lookups in getIntentData find an exact match.
        for (int i = 0; i < 24; i++) {
            hoursList.add(df.format(i));
        }
        hourWheel.setCyclic(true);
        hourWheel.setPadding(6);
        hourWheel.setViewAdapter(new DateArrayAdapter(SelectDate.this, hoursList.toArray(new String[24]), 0));
        hourWheel.addChangingListener(wheelChangedListener);

        //生成分列表
        minusList.add("00");
        minusList.add("15");
        minusList.add("30");
        minusList.add("45");

        minuWheel.setPadding(6);
        // toArray allocates a correctly sized array when the given one is too small, so all four
        // minute entries reach the adapter.
        minuWheel.setViewAdapter(new DateArrayAdapter(SelectDate.this, minusList.toArray(new String[2]), 0));
        minuWheel.addChangingListener(wheelChangedListener);

        btnBack.setOnClickListener(btnBack_onClick);
        btnConfirm.setOnClickListener(btnConfirm_onClick);

        // This must come after the lists are filled, because it looks up indices in them.
        getIntentData();
    }

    /**
     * 获取传递的信息
     */
    private void getIntentData() {
        DecimalFormat df = new DecimalFormat("00");
        Intent intent = getIntent();
        String str = intent.getStringExtra("time");

        // The "time" extra must be present. Dashes are turned into slashes so the Date(String)
        // parser reads text shaped like yyyy/MM/dd HH:mm.
        Date date = new Date(str.replace('-', '/'));

        int index = datesList.indexOf(sdf.format(date));
        // A match at index 0 and a miss (-1, a day outside the 373-day range) both skip
        // setCurrentItem.
        if (index > 0) {
            dateWheel.setCurrentItem(index);
        }

        // Every hour has an entry, but a minute such as 10 has none among 00, 15, 30 and 45, so
        // indexOf returns -1 for it.
        index = hoursList.indexOf(df.format(date.getHours()));
        hourWheel.setCurrentItem(index);

        index = minusList.indexOf(df.format(date.getMinutes()));
        minuWheel.setCurrentItem(index);


        // When true, the containers of the hour and minute wheels are hidden, and display and
        // result become date-only.
        hideHHMM = intent.getBooleanExtra("hideHHMM", false);
        if (hideHHMM) {
            ((View) hourWheel.getParent()).setVisibility(View.GONE);
            ((View) minuWheel.getParent()).setVisibility(View.GONE);
            dateWheel.setBackgroundColor(0);

        }
        // This local sdf shadows the field: yyyy-MM-dd when hidden, otherwise yyyy-MM-dd HH:mm. It
        // formats the parsed extra, not the wheel positions.
        SimpleDateFormat sdf = (hideHHMM) ? this.sdf : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        txtShowTime.setText(sdf.format(date));
    }

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private View.OnClickListener btnBack_onClick = new View.OnClickListener() {
        {
        }

        @Override
        public void onClick(View view) {
            SelectDate.this.finish();
        }
    };
    private View.OnClickListener btnConfirm_onClick = new View.OnClickListener() {
        {
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // The result carries the displayed text, so its format follows hideHHMM.
            intent.putExtra("time", txtShowTime.getText().toString());
            SelectDate.this.setResult(RESULT_OK, intent);
            SelectDate.this.finish();
        }
    };
    private OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        {
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {

            // All three wheels are read whichever one moved. The day text parses to midnight, then
            // hour and minute are overwritten; for example, hour "09" and minute "45" give that
            // day at 09:45.
            Date date = new Date(datesList.get(dateWheel.getCurrentItem()).replace('-', '/'));
            date.setHours(Integer.valueOf(hoursList.get(hourWheel.getCurrentItem())));
            date.setMinutes(Integer.valueOf(minusList.get(minuWheel.getCurrentItem())));

            SimpleDateFormat sdf = (hideHHMM) ? SelectDate.this.sdf : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

            txtShowTime.setText(sdf.format(date));

        }
    };


    /**
     * 时间列表适配器
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {

        int currentItem;
        int currentValue;

        /**
         * Constructor
         *
         * @param context   the current context
         * @param items     the items
         */
        public DateArrayAdapter(Context context, String[] items, int current) {
            // Text size is fixed at 25 for every wheel; each caller here passes 0 for current.
            super(context, items);
            this.currentValue = current;
            setTextSize(25);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // Applied after the base styling, so the sans-serif face overrides any typeface the
            // base adapter sets.
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // currentItem records the index of the most recent item view requested.
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }
}
