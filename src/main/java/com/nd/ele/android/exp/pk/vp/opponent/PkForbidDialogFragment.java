/*
 * Builds a dismiss-only alert whose message is the PK name followed by a fixed suffix. The values
 * travel in the fragment arguments, which the framework restores when it recreates the fragment.
 */
package com.nd.ele.android.exp.pk.vp.opponent;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * E-learning PK module, written from its callers: tells the user that his chances in a PK are used
 * up.
 */
public class PkForbidDialogFragment extends DialogFragment {

    public static PkForbidDialogFragment newInstance(String pkId, String name) {
        PkForbidDialogFragment fragment = new PkForbidDialogFragment();
        Bundle args = new Bundle();
        args.putString("pk_id", pkId);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing name becomes an empty prefix, so only the suffix shows.
        String name = getArguments().getString("name");
        return new AlertDialog.Builder(getActivity())
                .setMessage((name == null ? "" : name) + "的挑战次数已用完")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
