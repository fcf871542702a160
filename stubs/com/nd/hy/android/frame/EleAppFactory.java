package com.nd.hy.android.frame;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's e-learning frame): opens a page of the app; when no component of the app
 * serves it, the text given (if any) is shown instead.
 */
public class EleAppFactory {
    private static final EleAppFactory INSTANCE = new EleAppFactory();

    public static EleAppFactory getInstance() {
        return INSTANCE;
    }

    public void goPage(Context context, String pageUrl, String toastText) {
        if (AppFactory.instance().isValidPageUrl(pageUrl)) {
            AppFactory.instance().goPage(context, pageUrl);
        } else if (!TextUtils.isEmpty(toastText)) {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        }
    }
}
