/*
 * Two-method contract for showing a DialogFragment under a tag and later dismissing it by that
 * tag.
 */
package com.nd.slp.exam.teacher.widget;

import android.support.v4.app.DialogFragment;

/**
 * Implemented by the host context; dismiss uses the same tag passed to show.
 */
public interface IDialogFragment {

    void showDialogFragment(String tag, DialogFragment dialogFragment);

    void dismissDialogFragment(String tag);
}
