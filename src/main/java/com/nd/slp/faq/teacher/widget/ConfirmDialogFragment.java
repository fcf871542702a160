/*
 * Wraps ConfirmDialog in a DialogFragment, so the fragment manager shows it, built from the
 * fragment's arguments. The listener comes from the host activity when the activity implements
 * IConfirmListener, and otherwise from the listener serialized in the arguments. The message and
 * request code also come from the arguments.
 */
package com.nd.slp.faq.teacher.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ConfirmDialogFragment extends DialogFragment {

    public ConfirmDialogFragment() {
    }

    public static ConfirmDialogFragment newInstance(String message, ConfirmDialog.IConfirmListener confirmListener) {
        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putSerializable("listener",confirmListener);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Stores no listener, so clicks reach only a host activity that implements IConfirmListener.
     */
    public static ConfirmDialogFragment newInstanceOnActivity(String message,int requestCode){
        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message",message);
        args.putInt("request_code",requestCode);
        frag.setArguments(args);
        return frag;
    }

    private ConfirmDialog.IConfirmListener confirmListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ConfirmDialog.IConfirmListener){
            confirmListener = (ConfirmDialog.IConfirmListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (confirmListener != null){
            confirmListener = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // newInstance stores no request code, so dialogs made through it report -1.
        int requestCode = getArguments().getInt("request_code",-1);
        String message = getArguments().getString("message");

        // A listener set by onAttach from the activity takes precedence over the one in the
        // arguments.
        if (confirmListener==null){
            confirmListener = (ConfirmDialog.IConfirmListener) getArguments().getSerializable("listener");
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),confirmListener,requestCode);
        confirmDialog.setMessage(message);
        return confirmDialog.createDialog();
    }
}
