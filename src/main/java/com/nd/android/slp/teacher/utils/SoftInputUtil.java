/*
 * Hides the soft keyboard for the focused view of an activity, or asks it to appear for a given
 * view, both through the InputMethodManager system service.
 */
package com.nd.android.slp.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏.
 */
public final class SoftInputUtil {

    private SoftInputUtil() {
    }

    /**
     * Hides the keyboard of the view that has the focus; nothing happens when none has it.
     */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token picks the window whose keyboard is closed; flags 0
            // put no limit on which kind of showing is hidden.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The request is made for this view alone, so it is expected to be the focused view that
        // takes text.
        imm.showSoftInput(view, 0);
    }
}
