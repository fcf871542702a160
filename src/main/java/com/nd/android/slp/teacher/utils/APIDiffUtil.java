package com.nd.android.slp.teacher.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 基于不同API的方法静态封装类
 */
public class APIDiffUtil {

    public APIDiffUtil() {
    }

    /**
     * View 的 setBackground 方法需要 API 16，Android 4.1，直接引用会导致低版本错误
     * @param view view
     * @param drawable drawable
     */
    public static void setBackground(View view, Drawable drawable) {
        // A null view is ignored and nothing is set.
        if (view != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(drawable);
            } else {
                // Below API 16 the older, deprecated call is used for the same effect.
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * MarginLayoutParams 的 setMarginStart 方法需要 API 17，Android 4.2，直接引用会导致低版本错误
     * @param params params
     * @param start start
     */
    public static void setMarginStart(ViewGroup.MarginLayoutParams params, int start) {
        if (params != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                params.setMarginStart(start);
            } else {
                // Below API 17, start is applied as the left margin. setMargins also resets top,
                // right and bottom to 0.
                params.setMargins(start, 0, 0, 0);
            }
        }
    }

    /**
     * MarginLayoutParams 的 setMarginEnd 方法需要 API 17，Android 4.2，直接引用会导致低版本错误
     * @param params params
     * @param end end
     */
    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int end) {
        if (params != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                params.setMarginEnd(end);
            } else {
                // Below API 17, end is applied as the right margin. The other three margins are
                // reset to 0.
                params.setMargins(0, 0, end, 0);
            }
        }
    }

    /**
     * Context 的 getColor 方法需要 API 23，Android 6.0，直接引用会导致低版本错误
     * @param context context
     * @param color color
     * @return int
     */
    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int color) {
        // There is no null check on context, so the caller must pass a non-null context.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(color);
        } else {
            return context.getResources().getColor(color);
        }
    }

    /**
     * API 23 added a setTextAppearance overload without a Context. Older versions need the context
     * overload.
     */
    @SuppressWarnings("deprecation")
    public static void setTextAppearance(TextView textView, Context context, int resid) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(resid);
        } else {
            textView.setTextAppearance(context, resid);
        }
    }
}
