/*
 * Each static method chooses between a newer Android API and its older counterpart by comparing
 * Build.VERSION.SDK_INT with the level where the newer call appeared, so callers make one call on
 * every supported version.
 */
package com.nd.slp.exam.teacher.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 统一处理由于API版本不同，处理接口差异
 */
public class APIDiffUtil {

    public static void setBackground(View v, Drawable drawable) {
        // A null view is ignored; the version branch only decides which setter receives the
        // drawable.
        if(v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackground(drawable);
            } else {
                v.setBackgroundDrawable(drawable);
            }
        }
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams v, int margin) {
        if(v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                v.setMarginStart(margin);
            } else {
                // Before API 17 there is no start margin, so the value goes to the left margin and
                // setMargins also sets top, right and bottom to 0.
                v.setMargins(margin, 0, 0, 0);
            }
        }
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams v, int margin) {
        if(v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                v.setMarginEnd(margin);
            } else {
                // Same fallback as setMarginStart, except the value goes to the right margin and
                // the other three become 0.
                v.setMargins(0, 0, margin, 0);
            }
        }
    }

    public static int getColor(Context context, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(color);
        } else {
            return context.getResources().getColor(color);
        }
    }


    public static void setTextAppearance(TextView textView, Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(context, resId);
        }
    }
}
