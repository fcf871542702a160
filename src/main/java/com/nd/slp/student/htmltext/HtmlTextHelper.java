/*
 * Parses HTML into spans for a TextView, shows every image as the same placeholder drawable sized
 * to the requested width, and makes each image tappable. All image sources are collected from the
 * span array, and a tap on image i opens the picture browser on that list at index i. Link
 * movement is turned on only when there is at least one image, since only then are clickable spans
 * added.
 */
package com.nd.slp.student.htmltext;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.util.BaseIntentHelp;

import java.util.ArrayList;

/**
 * Shows HTML in a text view with its images as pictures that open in the picture viewer (the
 * "light box") when tapped, all images of the text in order.
 */
public final class HtmlTextHelper {

    private HtmlTextHelper() {
    }

    /**
     * imageWidth: width of the image pictures in pixels, 0 for the picture's own size.
     */
    public static void setHtmlTextAndImageLightBox(TextView textView, final int imageWidth, String html,
                                                   final Activity activity) {
        // Null HTML is treated as empty text. The tag handler is null, so tags that Html does not
        // know get no special handling.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Every image gets the placeholder. The source URL is not loaded here; it is only
                // kept for the picture browser.
                Drawable drawable = activity.getResources().getDrawable(R.drawable.slp_ic_thumbnail_place_holder);
                int width = imageWidth > 0 ? imageWidth : drawable.getIntrinsicWidth();
                // The height keeps the placeholder's aspect ratio: a 40x30 placeholder with
                // imageWidth 200 gives 30*200/40 = 150. Testing the intrinsic width first avoids a
                // division by zero.
                int height = imageWidth > 0 && drawable.getIntrinsicWidth() > 0
                        ? drawable.getIntrinsicHeight() * imageWidth / drawable.getIntrinsicWidth()
                        : drawable.getIntrinsicHeight();
                // Bounds are at least 1x1, because a drawable with no intrinsic size reports -1
                // and would otherwise get empty or negative bounds.
                drawable.setBounds(0, 0, Math.max(width, 1), Math.max(height, 1));
                return drawable;
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final ArrayList<String> urls = new ArrayList<String>();
        // The URL list and the click indices come from the same array, so index i in a click
        // always points at the source of that same image.
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int index = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseIntentHelp.toPictureBrowse(activity, urls, index);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        if (images.length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
