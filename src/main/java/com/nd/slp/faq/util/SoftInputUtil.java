/*
 * Static helpers for the on-screen keyboard: hide it for an activity's focused window, request it
 * for a given view, and test whether an activity's window leaves its soft-input mode unspecified.
 */
package com.nd.slp.faq.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {

    public SoftInputUtil() {
    }

    /**
     * 隐藏软键盘
     *
     */
    public static void hideSoftInput(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            // getCurrentFocus may return null when nothing has focus; any exception from that or
            // from hiding is swallowed, so the call then does nothing.
            try {
                inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 显示软键盘
     *
     */
    public static void showSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }


    /**
     * 窗口的软键盘模式是否为未指定
     */
    public static boolean existsSoftInput(Activity context) {
        int softInputMode = context.getWindow().getAttributes().softInputMode;

        boolean value = false;

        // The whole mode value is compared, so an adjust flag set alongside an unspecified state
        // makes this false.
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            value = true;
        }

        return value;
    }

}
