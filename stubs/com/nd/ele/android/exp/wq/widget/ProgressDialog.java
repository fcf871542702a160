package com.nd.ele.android.exp.wq.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Stand-in (maker's e-learning wrong-question book): a waiting dialog with its message; closing
 * it when it is not shown does nothing.
 */
public class ProgressDialog extends DialogFragment {
    public static final String TAG = "WqProgressDialog";

    public static ProgressDialog newInstance(String message) {
        ProgressDialog dialog = new ProgressDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString("message"));
        return dialog;
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }
}
