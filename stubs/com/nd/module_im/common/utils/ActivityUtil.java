package com.nd.module_im.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/** Stand-in (maker's IM component): a cancelable progress dialog, reusing the one given. */
public class ActivityUtil {
    public static ProgressDialog showProgressDialogCancelable(Activity activity, ProgressDialog dialog, String title, String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
