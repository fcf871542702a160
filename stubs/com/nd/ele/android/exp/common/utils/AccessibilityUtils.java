package com.nd.ele.android.exp.common.utils;

import android.view.View;

/**
 * Stand-in (maker's e-learning exam player): what screen readers say of a view.
 */
public class AccessibilityUtils {
    public static void setNoAccessibility(View view) {
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void setBtnContentDescription(View view, int textId) {
        view.setContentDescription(view.getContext().getString(textId));
    }
}
