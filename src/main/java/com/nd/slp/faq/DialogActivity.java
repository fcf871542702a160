/*
 * Shows a one-button alert saying the content is outside the current period, as the only content
 * of an activity. Pressing the button closes the activity.
 */
package com.nd.slp.faq;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

public class DialogActivity extends Activity {
    public DialogActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window feature requests before any content is added to the window,
        // so this call has to come before the dialog is built and shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this);
        builder.setMessage(R.string.slp_not_current_period_tip)
                .setTitle(R.string.slp_common_dialog_title)
                .setPositiveButton(R.string.slp_common_dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the activity, not just the dialog, means the untitled activity
                        // window is never left open behind the dialog.
                        finish();
                    }
                });
        SlpAlertDialog dialog = builder.create();
        dialog.show();
    }
}
