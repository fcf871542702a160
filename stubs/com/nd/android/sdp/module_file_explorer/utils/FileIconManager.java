package com.nd.android.sdp.module_file_explorer.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in (maker's file explorer): a file's icon: a downloaded picture shows itself; any other
 * file the system's generic file icon.
 */
public enum FileIconManager {
    INSTANCE;

    public void setFileIcon(Context context, String uri, String ext, ImageView view) {
        if (uri != null && new File(uri).isFile() && ext != null && ext.matches("(?i)jpe?g|png|gif|bmp")) {
            view.setImageBitmap(BitmapFactory.decodeFile(uri));
        } else {
            view.setImageResource(android.R.drawable.ic_menu_agenda);
        }
    }
}
