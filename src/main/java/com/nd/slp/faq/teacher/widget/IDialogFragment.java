/*
 * Lets callers show or dismiss a DialogFragment registered under a string tag.
 */
package com.nd.slp.faq.teacher.widget;

import android.support.v4.app.DialogFragment;

public interface IDialogFragment {

    void showDialogFragment(String tag,DialogFragment dialogFragment);
    void dismissDialogFragment(String tag);
}
