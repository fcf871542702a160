/*
 * Static helpers that call the newer Android API when the running SDK level has it and the older
 * call otherwise, for backgrounds, start and end margins, color lookup and text appearance.
 */
package com.nd.sdp.slp.sdk.teacer.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 
 * @Description: 对于低SDK版本，高版本提供的API,将借助该类桥接。
 */
public class APIDiffUtil {

	public static void setBackground(View view, Drawable background) {
		// A null view or params object makes these setters do nothing.
		if (view == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(background);
		} else {
			view.setBackgroundDrawable(background);
		}
	}
	public static void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int start) {
		if (marginLayoutParams == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			marginLayoutParams.setMarginStart(start);
		} else {
			// Before API 17 there is no start side, so the value becomes the left margin and top,
			// right and bottom are reset to 0, overwriting earlier margins.
			marginLayoutParams.setMargins(start, 0, 0, 0);
		}
	}

	public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int end) {
		if (marginLayoutParams == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			marginLayoutParams.setMarginEnd(end);
		} else {
			// Same fallback with the right margin; left, top and bottom become 0.
			marginLayoutParams.setMargins(0, 0, end, 0);
		}
	}

	@SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getColor(colorId);
		} else {
			return context.getResources().getColor(colorId);
		}
	}

	public static void setTextAppearance(TextView tv, Context context, int resId) {
		// 23 is the M level, the same boundary getColor uses.
		if (Build.VERSION.SDK_INT >= 23) {
			tv.setTextAppearance(resId);
		} else {
			tv.setTextAppearance(context,resId);
		}
	}
}
