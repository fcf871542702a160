/*
 * Holds the context and bitmap that SimplifySpanBuild turns into an ImageSpan, and passes a single
 * placeholder character to the base unit as its text. setGravity writes the inherited gravity
 * field and returns this, so calls can be chained.
 */
package com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to put into a text, e.g. a badge before a title.
 */
public class SpecialImageUnit extends BaseSpecialUnit {

    private final Context mContext;
    private final Bitmap mBitmap;

    public SpecialImageUnit(Context context, Bitmap bitmap) {
        // The span covers this one-character text, so the image takes exactly one character's
        // place.
        super("\uFFFC");
        mContext = context;
        mBitmap = bitmap;
    }

    /**
     * @param gravity one of SpecialGravity's values
     */
    public SpecialImageUnit setGravity(int gravity) {
        // Only SpecialGravity.BOTTOM changes how SimplifySpanBuild aligns the image; any other
        // value gives baseline alignment.
        this.gravity = gravity;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
