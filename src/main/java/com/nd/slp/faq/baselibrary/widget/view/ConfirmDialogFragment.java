/*
 * Hosts a ConfirmDialog in a DialogFragment, so the confirmation is rebuilt from fragment
 * arguments. The message, the request code and an optional serializable listener travel in the
 * arguments Bundle, and onCreateDialog reads them back and returns the window built by
 * ConfirmDialog.createDialog().
 */
package com.nd.slp.faq.baselibrary.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.nd.slp.faq.baselibrary.widget.view.ConfirmDialog.IConfirmListener;

public class ConfirmDialogFragment extends DialogFragment {

    private IConfirmListener confirmListener;


    public static ConfirmDialogFragment newInstance(String message, IConfirmListener
            confirmListener) {
        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        // The listener must be Serializable to go into the Bundle, and it is used only when the
        // hosting activity is not itself an IConfirmListener.
        args.putSerializable("listener", confirmListener);
        frag.setArguments(args);
        return frag;
    }

    /**
     * 这个方法新建了一个fragment，处理的回调要在activity里面，所以适用于当需要在页面上其他地方弹出弹窗的时候用此方法
     *
     * @param message     提示内容
     * @param requestCode 请求号
     * @return fragment实例
     */
    public static ConfirmDialogFragment newInstanceOnActivity(String message, int requestCode) {
        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("request_code", requestCode);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that implements IConfirmListener wins over any listener in the arguments,
        // because onCreateDialog falls back to the arguments only while this field is still null.
        if (activity instanceof IConfirmListener) {
            confirmListener = (IConfirmListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (confirmListener != null) {
            confirmListener = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Instances made by newInstance carry no request code, so they report -1.
        int requestCode = getArguments().getInt("request_code", -1);
        String message = getArguments().getString("message");
        if (confirmListener == null) {
            confirmListener = (IConfirmListener) getArguments().getSerializable("listener");
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), confirmListener,
                requestCode);
        confirmDialog.setMessage(message);

        return confirmDialog.createDialog();
    }
}
