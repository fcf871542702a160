package com.nd.schoollife.ui.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/** Stand-in (maker's schoollife/forum UI): turns typed emotion codes into pictures; no emotion packs here, so the text stays. */
public class CustomCommentFilter implements InputFilter {
    public CustomCommentFilter(Context context, float textSize) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
