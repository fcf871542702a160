/*
 * Builds dialogs from app resources. createLoadingDialog returns a dialog with the dialog style
 * and progress layout that is not yet shown; the caller shows and dismisses it.
 */
package com.nd.sdp.slp.sdk.view.utils;

import android.app.Dialog;
import android.content.Context;

import com.nd.app.factory.slp.teacher.R;

/**
 * Dialogs shared by the SLP screens.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** A loading dialog (not shown yet): the running figure in a small box. */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_progress);
        return dialog;
    }
}
