package com.nd.schoollife.common.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stand-in (maker's schoollife/forum UI): shows and hides the soft keyboard for a view. */
public class SoftInputHelper {
    private final InputMethodManager manager;

    public SoftInputHelper(Activity activity) {
        manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Puts the focus into the view and shows the keyboard. */
    public void requestInput(View view) {
        showSoftInput(view);
    }

    public void hideSoftInput(View view) {
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
