package com.nd.android.im.filecollection.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.widget.EditText;

/** Stand-in (maker's file collection UI): asks for a new name, starting from the old one. */
public class RenameDialog {
    /** Hears the new name. */
    public interface OnRenameListener {
        void onConfirm(String newName);
    }

    private final AlertDialog dialog;
    private OnRenameListener listener;

    public RenameDialog(Context context, String name) {
        final EditText edit = new EditText(context);
        edit.setText(name);
        dialog = new AlertDialog.Builder(context).setTitle("重命名").setView(edit)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm(edit.getText().toString());
                        }
                    }
                }).setNegativeButton("取消", null).create();
    }

    public void setOnNewFolderListener(OnRenameListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
