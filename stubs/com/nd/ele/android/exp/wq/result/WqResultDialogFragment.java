package com.nd.ele.android.exp.wq.result;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.nd.hy.android.commons.view.util.DialogUtils;

/**
 * Stand-in (maker's e-learning wrong-question book): says that the answers were handed in;
 * closing it closes the answering screen.
 */
public class WqResultDialogFragment extends DialogFragment {
    static final String TAG = "WqResultDialogFragment";

    public static void showDialog(FragmentManager fm, final WqResultConfig config) {
        DialogUtils.safeShowDialogFragment(fm, new DialogUtils.IDialogBuilder<DialogFragment>() {
            @Override
            public DialogFragment build() {
                WqResultDialogFragment dialog = new WqResultDialogFragment();
                Bundle args = new Bundle();
                args.putSerializable("config", config);
                dialog.setArguments(args);
                return dialog;
            }
        }, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WqResultConfig config = (WqResultConfig) getArguments().getSerializable("config");
        return new AlertDialog.Builder(getActivity())
                .setMessage((config.responseType == 1 ? "举一反三" : "错题重做") + "已提交")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).create();
    }
}
