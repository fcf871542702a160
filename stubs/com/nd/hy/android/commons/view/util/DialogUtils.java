package com.nd.hy.android.commons.view.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in (maker's e-learning commons): shows a dialog fragment once: not again while one with
 * the same tag is shown, and not after the manager saved its state.
 */
public class DialogUtils {

    public interface IDialogBuilder<T extends DialogFragment> {
        T build();
    }

    public static <T extends DialogFragment> void safeShowDialogFragment(FragmentManager fm, IDialogBuilder<T> builder, String tag) {
        if (fm == null || fm.isStateSaved() || fm.findFragmentByTag(tag) != null) {
            return;
        }
        builder.build().show(fm, tag);
    }
}
