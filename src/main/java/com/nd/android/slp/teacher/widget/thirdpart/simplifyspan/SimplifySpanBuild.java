/*
 * Builds one Spannable by appending, in call order, plain strings and image units, where each
 * image is a span laid over its unit's placeholder text. A single SpannableStringBuilder holds all
 * state, and build() hands out that same object rather than a snapshot.
 */
package com.nd.android.slp.teacher.widget.thirdpart.simplifyspan;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other.SpecialGravity;
import com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.unit.SpecialImageUnit;

/**
 * Builds a text out of plain parts and images, in the order they are appended.
 */
public class SimplifySpanBuild {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    /**
     * An image unit with no bitmap is dropped whole: neither its placeholder text nor a span is
     * added.
     */
    public SimplifySpanBuild append(SpecialImageUnit unit) {
        if (unit.getBitmap() == null) {
            return this;
        }
        // The span has to start where the placeholder begins. For example, after "Hi" the length
        // is 2, so a one-character placeholder gives a span from 2 to 3.
        int start = mBuilder.length();
        mBuilder.append(unit.getText());
        // Only SpecialGravity.BOTTOM aligns the image to the line bottom; every other gravity
        // value falls back to baseline alignment.
        int align = unit.getGravity() == SpecialGravity.BOTTOM
                ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE;
        // With EXCLUSIVE_EXCLUSIVE, text appended later right at either edge stays outside the
        // image span.
        mBuilder.setSpan(new ImageSpan(unit.getContext(), unit.getBitmap(), align), start, mBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * This returns the live builder, so anything appended after build() also shows up in the
     * returned Spannable.
     */
    public Spannable build() {
        return mBuilder;
    }
}
