/*
 * A RichTextView that uses a monospace typeface and falls back to bundled loading and error
 * drawables only when none are already set. It rewrites every HTML string with SpanConvert, using
 * the view's current default text color, before the base class renders it.
 */
package com.nd.hy.android.ele.exam.media.view.richtext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.nd.hy.ele.exam.media.R;
import com.nd.sdp.slp.sdk.view.htmlview.SpanConvert;
import com.zen.android.rt.RichTextView;

/**
 * 考试媒体信息的 Rich Text View
 *
 * @see RichTextView
 */
public class MediaRichTextView extends RichTextView {

    public MediaRichTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MediaRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaRichTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setTypeface(Typeface.MONOSPACE);

        // A loading or error drawable that is already set is kept; only a null one gets the
        // bundled default.
        if (getLoadingRes() == null) {
            setImageLoading(getResources().getDrawable(R.drawable.rtv_image_loading));
        }
        if (getErrorRes() == null) {
            setImageError(getResources().getDrawable(R.drawable.rtv_image_error));
        }
    }

    @Override
    protected void setHtmlFromString(String html, @Nullable LoadCallback callback, boolean useLocalDrawables, OnLatexClickListener onLatexClickListener) {
        // The color is read at each call, so a later change of text color affects only HTML set
        // after the change.
        String contentFormatHtml = transferFormat(html, getTextColors());
        super.setHtmlFromString(contentFormatHtml, callback, useLocalDrawables, onLatexClickListener);
    }

    private String transferFormat(String contentHtml, ColorStateList textColors) {
        // getDefaultColor returns the color for the default state and ignores pressed or focused
        // variants of the ColorStateList.
        return SpanConvert.format(contentHtml, textColors.getDefaultColor());
    }
}
