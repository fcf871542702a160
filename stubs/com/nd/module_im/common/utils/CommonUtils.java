package com.nd.module_im.common.utils;

import android.content.Context;

import com.nd.smartcan.commons.util.security.MD5;

import java.io.File;

/** Stand-in (maker's IM component): where downloads go, and the system bars' heights. */
public class CommonUtils {
    /** The file an address is downloaded to (it may not be there yet). */
    public static File getDownloadFile(Context context, String url) {
        return new File(new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "im_download"),
                MD5.getMD5(url));
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
