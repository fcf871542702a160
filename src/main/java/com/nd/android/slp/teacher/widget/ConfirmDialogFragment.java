/*
 * Wraps ConfirmDialog in a DialogFragment that rebuilds the dialog from its arguments. The
 * listener comes from the host activity when it implements IConfirmListener, and otherwise from
 * the serialized listener in the arguments. The message and request code are read from the
 * arguments in onCreateDialog.
 */
package com.nd.android.slp.teacher.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ConfirmDialogFragment extends DialogFragment {

    private ConfirmDialog.IConfirmListener confirmListener;

    public static ConfirmDialogFragment newInstance(String message, ConfirmDialog.IConfirmListener confirmListener) {

        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putSerializable("listener", confirmListener);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Stores no listener, so unless the host activity implements IConfirmListener, the buttons
     * only dismiss the dialog.
     */
    public static ConfirmDialogFragment newInstanceOnActivity(String message, int requestCode) {
        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("request_code", requestCode);
        frag.setArguments(args);
        return frag;
    }

    public ConfirmDialogFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ConfirmDialog.IConfirmListener)
        {
            confirmListener = (ConfirmDialog.IConfirmListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (confirmListener != null)
        {
            confirmListener = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to -1 for instances made by newInstance, which store no request code.
        int requestCode = getArguments().getInt("request_code", -1);
        String message = getArguments().getString("message");
        // The attached activity takes priority over the listener from the arguments.
        if(confirmListener==null){
            confirmListener = (ConfirmDialog.IConfirmListener) getArguments().getSerializable("listener");
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), confirmListener, requestCode);
        confirmDialog.setMessage(message);

        return confirmDialog.createDialog();
    }
}
