/*
 * Base activity that registers itself with ActivityStackManager from onCreate until onDestroy and
 * implements ProgressDialogListener with one OverTimeDialog per activity. The string and
 * resource-id variants of showDefaultDialog all feed the same lazily built dialog, and
 * dismissDefaultDialog closes it if it exists.
 */
package com.nd.slp.exam.teacher.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.nd.sdp.slp.sdk.teacer.ActivityStackManager;
import com.nd.slp.exam.teacher.intf.OverTimeListener;
import com.nd.slp.exam.teacher.intf.ProgressDialogListener;
import com.nd.slp.exam.teacher.widget.dialog.OverTimeDialog;

public class BaseActivity extends Activity implements ProgressDialogListener {

    public BaseActivity() {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with pullActivity in onDestroy, so the manager holds this activity only between
        // creation and destruction.
        ActivityStackManager.putActivity(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.pullActivity(this);
    }

    /**
     * Created on the first showDefaultDialog call and reused afterwards; until then it stays null
     * and dismissal does nothing.
     */
    private OverTimeDialog dialog;

    /**
     * show default dialog when ever.
     */
    @Override public void showDefaultDialog(String message) {
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show();
        dialog.setMessage(message);
    }

    @Override public void showDefaultDialog(int messageId) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message);
    }

    @Override public void dismissDefaultDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override public void showDefaultDialog(String message, OverTimeListener listener) {
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show(listener);
        dialog.setMessage(message);
    }

    @Override public void showDefaultDialog(int messageId, OverTimeListener listener) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message, listener);
    }

}
