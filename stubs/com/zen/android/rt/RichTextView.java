package com.zen.android.rt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in (rich-text renderer library): shows the HTML given through Android's Html, images and
 * formulas as their text; keeps the loading/error drawables and the formula click listener it is
 * given.
 */
public class RichTextView extends TextView {
    private Drawable loading;
    private Drawable error;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHtmlFromString(String html) {
        setHtmlFromString(html, null, false, null);
    }

    public void setHtmlFromString(Config config) {
        setHtmlFromString(config.html, null, false, config.onLatexClickListener);
    }

    protected void setHtmlFromString(String html, @Nullable LoadCallback callback, boolean useLocalDrawables,
                                     OnLatexClickListener onLatexClickListener) {
        setText(html == null ? "" : Html.fromHtml(html));
    }

    public Drawable getLoadingRes() {
        return loading;
    }

    public Drawable getErrorRes() {
        return error;
    }

    public void setImageLoading(Drawable drawable) {
        loading = drawable;
    }

    public void setImageError(Drawable drawable) {
        error = drawable;
    }

    public interface OnLatexClickListener {
        void onLatexClick(String latex);
    }

    /** Told when the images of the content have loaded. */
    public interface LoadCallback {
    }

    public static class Config {
        final String html;
        final OnLatexClickListener onLatexClickListener;

        Config(String html, OnLatexClickListener onLatexClickListener) {
            this.html = html;
            this.onLatexClickListener = onLatexClickListener;
        }

        public static class Builder {
            private String html;
            private OnLatexClickListener onLatexClickListener;

            public Builder setHtml(String html) {
                this.html = html;
                return this;
            }

            public Builder setOnLatexClickListener(OnLatexClickListener listener) {
                this.onLatexClickListener = listener;
                return this;
            }

            public Config build() {
                return new Config(html, onLatexClickListener);
            }
        }
    }
}
