/*
 * Wraps ConfirmDialog in a support DialogFragment, passing the message, the request code and an
 * optional listener through the argument Bundle. If the attached activity implements
 * IConfirmListener, it receives the clicks and takes precedence over a listener stored in the
 * arguments.
 */
package com.nd.slp.faq.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * [ConfirmDialogFragment 选择对话框.]
 * <p/>
 */
public class ConfirmDialogFragment extends DialogFragment {
    private ConfirmDialog.IConfirmListener confirmListener;

    public static ConfirmDialogFragment newInstance(String message, ConfirmDialog.IConfirmListener confirmListener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        // The listener is stored as a Serializable argument, so it must be serializable along with
        // what it references.
        bundle.putSerializable("listener", confirmListener);

        fragment.setArguments(bundle);

        return fragment;
    }

    public static ConfirmDialogFragment newInstanceOnActivity(String message, int requestCode) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        // No listener is stored here, so clicks only reach the host activity when it implements
        // IConfirmListener.
        bundle.putInt("request_code", requestCode);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof ConfirmDialog.IConfirmListener) {
            confirmListener = (ConfirmDialog.IConfirmListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (confirmListener != null) {
            // Dropping the activity reference on detach means a later onCreateDialog falls back to
            // the argument listener.
            confirmListener = null;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Instances made by newInstance have no request code, so -1 is reported to the listener.
        int requestCode = getArguments().getInt("request_code", -1);
        String message = getArguments().getString("message");
        if (confirmListener == null) {
            confirmListener = (ConfirmDialog.IConfirmListener) getArguments().getSerializable("listener");
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), confirmListener, requestCode);
        confirmDialog.setMessage(message);
        // Returns the builder-made dialog, so the fragment owns the dialog's showing and
        // dismissal.
        return confirmDialog.createDialog();
    }
}
