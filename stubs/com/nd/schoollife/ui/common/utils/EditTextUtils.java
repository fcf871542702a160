package com.nd.schoollife.ui.common.utils;

import android.app.Activity;
import android.widget.EditText;

/** Stand-in (maker's schoollife/forum UI): puts a mention tag where the cursor is. */
public class EditTextUtils {
    public static void insertAtTag(Activity activity, String tag, EditText editText) {
        int at = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(at, tag);
    }
}
