/*
 * Opens a title-less activity that sets no layout and shows only an alert dialog built from string
 * resources, ending the activity when its positive button is pressed.
 */
package com.nd.slp.student.exam;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

/**
 * Shows a tip dialog about the exam period and closes itself when confirmed.
 */
public class DialogActivity extends Activity {
  public DialogActivity() {
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requested right after super.onCreate and before any content exists, as the platform requires
    // for window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this);
    builder.setMessage(R.string.slp_exam_not_current_period_tip).setTitle(R.string.slp_exam_common_dialog_title)
        .setPositiveButton(R.string.slp_exam_common_dialog_positive, (d, w) -> {
          finish();
        });
    SlpAlertDialog dialog = builder.create();
    dialog.show();
  }
}
