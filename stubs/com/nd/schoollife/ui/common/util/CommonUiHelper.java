package com.nd.schoollife.ui.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.nd.smartcan.content.CsManager;

/** Stand-in (maker's schoollife/forum UI): the error of a failed request, and section pictures. */
public class CommonUiHelper {

    /** Shows why a request failed: the message of its exception, else the default. */
    public static void showRequestError(Context context, Object result, String defaultMessage) {
        String message = result instanceof Throwable ? ((Throwable) result).getMessage() : null;
        Toast.makeText(context, TextUtils.isEmpty(message) ? defaultMessage : message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a section's picture (a content-service entry); nothing when it has none. */
    public static void displaySectionImage(String fid, String imageId, ImageView view) {
        if (!TextUtils.isEmpty(imageId)) {
            Glide.with(view.getContext()).load(CsManager.getDownCsUrlByRangeDen(imageId)).into(view);
        }
    }
}
