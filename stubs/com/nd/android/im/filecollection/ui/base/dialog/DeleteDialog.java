package com.nd.android.im.filecollection.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;

/** Stand-in (maker's file collection UI): asks to confirm a deletion. */
public class DeleteDialog {
    /** Hears the confirmation. */
    public interface OnDeleteListener {
        void onConfirm();
    }

    private final AlertDialog dialog;
    private OnDeleteListener listener;

    public DeleteDialog(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("确定删除？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                }).setNegativeButton("取消", null).create();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
