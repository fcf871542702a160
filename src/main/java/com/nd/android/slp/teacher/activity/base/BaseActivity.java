/*
 * Every activity built on this class adds itself to ActivityStackManager when created and removes
 * itself when destroyed. It implements the progress-dialog interface with one lazily created
 * OverTimeDialog that all show and dismiss calls share. The int-resource overloads look up the
 * string and pass it to the matching String overloads.
 */
package com.nd.android.slp.teacher.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.nd.sdp.slp.sdk.teacer.ActivityStackManager;
import com.nd.sdp.slp.sdk.teacer.intf.OverTimeListener;
import com.nd.sdp.slp.sdk.teacer.intf.ProgressDialogListener;
import com.nd.sdp.slp.sdk.teacer.widget.OverTimeDialog;

/**
 * 基类
 */
public class BaseActivity extends Activity implements ProgressDialogListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with pullActivity in onDestroy, so a subclass that overrides onCreate or
        // onDestroy must call super to keep the stack balanced.
        ActivityStackManager.putActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.pullActivity(this);
    }

    private OverTimeDialog dialog;

    @Override
    public void showDefaultDialog(String message) {
        // The dialog is built on first use and then reused, so repeated calls show the same
        // instance rather than new ones.
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show();
        dialog.setMessage(message);
    }

    @Override
    public void showDefaultDialog(int messageId) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message);
    }

    @Override
    public void dismissDefaultDialog() {
        // Before any show call the dialog is still null, so dismissing does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showDefaultDialog(String message, OverTimeListener overTimeListener) {
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        // This works like the plain overload, but the listener goes to OverTimeDialog.show.
        dialog.show(overTimeListener);
        dialog.setMessage(message);
    }

    @Override
    public void showDefaultDialog(int messageId, OverTimeListener overTimeListener) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message, overTimeListener);
    }

}
