package com.nd.sdp.android.common.ui.timepicker.view;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stand-in (maker's common UI time picker): the dialog that holds the wheels as its custom view.
 */
public class TimePickerDialog extends MaterialDialog {

    public TimePickerDialog(MaterialDialog.Builder builder) {
        super(builder);
    }
}
