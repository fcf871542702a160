/*
 * Shows two inline date wheels, one for a start date and one for an end date, and returns both as
 * text when the end is not before the start. Each wheel is a TimePickerDialogFragmentWrap placed
 * in its own container. onCreateImpl seeds the wheels from the launching intent's yyyy-MM-dd
 * extras and reuses any fragments the FragmentManager has restored, so none are added twice.
 * onBtnClick reads both wheels and shows a toast if the end sorts before the start; otherwise it
 * sends both strings back under the same extra keys and finishes.
 */
package com.nd.sdp.slp.sdk.binding.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.ui.timepicker.builder.Builder;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.view.IWheelView;
import com.nd.sdp.android.common.ui.timepicker.view.TimePickerDialog;
import com.nd.sdp.slp.sdk.binding.BR;
import com.nd.sdp.slp.sdk.binding.base.SlpBaseDatabindingActivity;
import com.nd.sdp.slp.sdk.binding.base.SlpBaseViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 此Activity包括2个日期选择器：开始日期选择器 和结束日期选择器。
 * mStartDatePicker用于选择开始时间， mEndDatePicker用于选择结束时间, 如果结束时间早于开始时间，Toast报错信息
 */
public class MultiDatePickerActivity extends SlpBaseDatabindingActivity {

    /**
     * Extra key used both for the incoming start date (yyyy-MM-dd) and for the start date string
     * in the result intent; INTENT_KEY_END_DATE does the same for the end date.
     */
    public static final String INTENT_KEY_START_DATE = "INTENT_KEY_START_DATE";
    public static final String INTENT_KEY_END_DATE = "INTENT_KEY_END_DATE";

    /**
     * Set in onCreateImpl and read in onBtnClick; each is either a newly added fragment or the one
     * already restored into its container.
     */
    private TimePickerDialogFragmentWrap mStartDatePicker;
    private TimePickerDialogFragmentWrap mEndDatePicker;

    public MultiDatePickerActivity() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {

        setCommonTitle(R.string.slp_sdk_binding_date_picker_title);

        String startDate = this.getIntent().getStringExtra(INTENT_KEY_START_DATE);
        String endtDate = this.getIntent().getStringExtra(INTENT_KEY_END_DATE);
        // Both extras must match this pattern; a string that fails to parse is logged and leaves
        // that picker on its default of the current date.
        SimpleDateFormat  sdf  =   new SimpleDateFormat("yyyy-MM-dd");

        //显示开始日期
        TimePickerDialogFragmentWrap restoredStart = findPicker(R.id.fragment_container);
        // After a recreation the FragmentManager has already restored the fragment into its
        // container, so it is reused rather than stacking a second one on top of it.
        mStartDatePicker = restoredStart != null ? restoredStart : new TimePickerDialogFragmentWrap();
        if (startDate != null){
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(startDate));
                // Only stores the date on the fragment; the wheel is built from it later, in the
                // fragment's onCreateView.
                mStartDatePicker.setCurrentDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Adding only when nothing was restored keeps exactly one picker per container.
        if (restoredStart == null) {
            addFragment(R.id.fragment_container, mStartDatePicker);
        }


        //显示结束日期
        TimePickerDialogFragmentWrap restoredEnd = findPicker(R.id.fragment_container2);
        mEndDatePicker = restoredEnd != null ? restoredEnd : new TimePickerDialogFragmentWrap();
        if (endtDate != null){
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(endtDate));
                mEndDatePicker.setCurrentDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (restoredEnd == null) {
            addFragment(R.id.fragment_container2, mEndDatePicker);
        }

    }

    @Override
    protected SlpBaseViewModel createViewModel() {
        return new SlpBaseViewModel() {
            {
            }

            @Override
            protected int getVariableId() {
                return 0;
            }
        };
    }

    /**
     * Returns the fragment in the given container only when it is a picker wrapper, otherwise
     * null, which tells onCreateImpl to create and add a new one.
     */
    private TimePickerDialogFragmentWrap findPicker(int containerViewId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerViewId);
        return fragment instanceof TimePickerDialogFragmentWrap ? (TimePickerDialogFragmentWrap) fragment : null;
    }

    /**
     * The commit runs asynchronously, so the fragment's view, and the dialog it reads results
     * from, exist only once the transaction has executed.
     */
    private void addFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    public void onBtnClick(View view) {

        TimePickerResult startDateResult = mStartDatePicker.getTimePickerResult();
        TimePickerResult endtDateResult = mEndDatePicker.getTimePickerResult();

        // Compares the two result strings case-insensitively, character by character, not as
        // parsed dates; a negative value means the end text sorts before the start text, which is
        // rejected with a toast and keeps the activity open, while equal strings pass.
        if (endtDateResult.getResultString().compareToIgnoreCase(startDateResult.getResultString()) < 0){
            Toast.makeText(this, R.string.slp_sdk_binding_date_picker_tip, Toast.LENGTH_SHORT).show();
        }else {
            // Results go back under the same keys the activity was started with.
            Intent data = new Intent();
            data.putExtra(INTENT_KEY_START_DATE, startDateResult.getResultString());
            data.putExtra(INTENT_KEY_END_DATE, endtDateResult.getResultString());
            setResult(RESULT_OK, data);
            finish();
        }


    }

    /**
     * Finishes without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    public void onCancelClikc() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_activity_wrong_center_multi_date_picker;
    }

    @Override
    public int getVariableId() {
        return com.nd.sdp.slp.sdk.binding.BR.activity;
    }

    /**
     * 封装日期选择器TimePickerDialog, 供外部使用
     */
    public static class TimePickerDialogFragmentWrap extends Fragment {
        //时间选择器
        private TimePickerDialog mDialog;
        // 默认值为当前日期
        private Calendar mCurrentDate = Calendar.getInstance();

        public TimePickerDialogFragmentWrap() {
        }

        /**
         * 获取用户选择的日期
         *
         * @return 用户选择的日期对象
         */
        public TimePickerResult getTimePickerResult() {
            // mDialog is created in onCreateView, so this is meant to be called only after the
            // fragment's view exists; null is returned when the dialog's custom view is not a
            // wheel view.
            View view = mDialog.getCustomView();
            if (view instanceof IWheelView) {
                return ((IWheelView) view).getDateResult();
            }
            return null;
        }


        /**
         * Takes effect only if called before onCreateView, because that is where the dialog is
         * built from mCurrentDate.
         */
        public void setCurrentDate(Calendar calendar){
            mCurrentDate = calendar;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            //创建日期选择器
            mDialog = Builder.withDate()
                    .setCurrentDate(mCurrentDate)
                    .buildDialog(getActivity());
            if (mDialog != null) {
                //重置Dialog参数
                Window dialogWindow = mDialog.getWindow();
                // A transparent window background lets the embedded content blend into the
                // activity's layout.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                //重置Dialog按钮
                mDialog.setActionButton(DialogAction.POSITIVE, "");
                // Both action buttons get empty labels; the selection is read back through
                // getTimePickerResult instead.
                mDialog.setActionButton(DialogAction.NEGATIVE, "");

                View yearView = mDialog.findViewById(R.id.wv_year);
                // The cast assumes each wheel sits in a LinearLayout; the top margin is zeroed for
                // year, month and day alike so the three wheels line up flush at the top.
                LinearLayout.LayoutParams yeayParms = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                yeayParms.topMargin = 0;
                yearView.setLayoutParams(yeayParms);

                View monthView = mDialog.findViewById(R.id.wv_month_of_year);
                LinearLayout.LayoutParams monthParms = (LinearLayout.LayoutParams) monthView.getLayoutParams();
                monthParms.topMargin = 0;
                monthView.setLayoutParams(monthParms);

                View dayView = mDialog.findViewById(R.id.wv_day_of_month);
                LinearLayout.LayoutParams dayParms = (LinearLayout.LayoutParams) dayView.getLayoutParams();
                dayParms.topMargin = 0;
                dayView.setLayoutParams(dayParms);

                // The dialog is never shown; its window's decor view is returned as this
                // fragment's view, so the wheels appear inline in the activity layout.
                Window window = mDialog.getWindow();
                return window.getDecorView();
            }
            //如果Dialog创建失败，则调用父类
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

}
